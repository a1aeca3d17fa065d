/*
 * A main method that runs the app under Robolectric outside a test suite. main hands the optional
 * image path to the test through a system property, runs Launch with JUnitCore, prints any
 * failures' stack traces and exits with 0 on success or 1 otherwise. Launch mounts the
 * external-storage documents provider before starting the activity, so the document and tree URIs
 * it builds resolve to real files. After each step it idles the main looper in a fixed loop, then
 * reads the results back from the folder, the view tree and a rendered bitmap.
 */
package com.none.tom.exiferaser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.externalstorage.ExternalStorageProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * README's start command: launches the app under Robolectric as a launcher would (the manifest's
 * application, then ExifEraserActivity with MAIN/LAUNCHER), prints the texts on the screen and
 * writes target/start.png. Given an image file's path, it sends that image with ACTION_SEND instead,
 * answers the save folder picker with the device storage's folder ExifEraser, and lists what is saved.
 */
public final class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // JUnitCore runs the class without arguments, so the path travels in a system
            // property, made absolute first so the working directory does not matter later.
            System.setProperty("start.image", new File(args[0]).getAbsolutePath());
        }
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        // Exits with 0 only if every test passed, so a shell can check the run's status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Launch {
        @Test
        public void launch() throws Exception {
            String image = System.getProperty("start.image");
            // Creating the provider with its info registers it under its authority, so the
            // document and tree URIs built below resolve to files on the device storage.
            Robolectric.buildContentProvider(ExternalStorageProvider.class).create(ExternalStorageProvider.info());
            File folder = new File(Environment.getExternalStorageDirectory(), "ExifEraser");
            folder.mkdirs();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            if (image != null) {
                // Shared as a gallery shares it: a content URI of the device's storage.
                File shared = new File(Environment.getExternalStorageDirectory(), new File(image).getName());
                // Files.copy without REPLACE_EXISTING throws if a file of that name is already in
                // the storage root.
                Files.copy(new File(image).toPath(), shared.toPath());
                // The document id is "primary:" followed by the file name, pointing at the copy in
                // the storage root.
                intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM,
                        DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + shared.getName()));
            }
            intent.setComponent(new ComponentName("com.none.tom.exiferaser", ExifEraserActivity.class.getName()));
            ExifEraserActivity activity = Robolectric.buildActivity(ExifEraserActivity.class, intent).setup().get();
            settle();
            // This is null when nothing was started for a result, as on the plain launcher path,
            // and then no folder answer is sent.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            if (picker != null) {
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                        DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:ExifEraser")));
                settle();
            }
            // Prints each file in the folder with its EXIF make, which is null when the tag is
            // absent.
            for (File saved : folder.listFiles()) {
                System.out.println("Saved: " + saved + ", EXIF make: "
                        + new ExifInterface(saved.getPath()).getAttribute(ExifInterface.TAG_MAKE));
            }
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // The window is measured exactly at 1080 × 1920 and laid out to match the bitmap, so
            // the drawing fills it. The class's NATIVE graphics mode makes the draw produce real
            // pixels.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // The path is relative to the working directory, so the write fails if there is no
            // target folder there.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }

        private static void settle() throws InterruptedException {
            // A hundred rounds of 20 ms, about two seconds in all, give background work time to
            // post its results, and each idle runs what reached the main looper.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        }

        private static void printTexts(View view) {
            // Skips a view that is not visible, together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Only text views with non-empty text are printed, in tree order.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
