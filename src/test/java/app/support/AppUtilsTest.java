/*
 * Drives AppUtils' helpers one by one against Robolectric's Android classes and checks their
 * return values or the Android objects they change. The tests cover permission-and-op codes, the
 * bounds order of clamp, unclamped lerp, the checks and their messages, bitmap byte sizes and
 * config defaults, error logging gated by logger level, how NavOptions are built from a route or
 * an id, hint propagation into EditorInfo, and fragment result delivery. Each test builds its own
 * views, fragments and bitmaps, so no state passes between tests.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;

import e2.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The permission grant and the app-op mode set in one test stay on this application object for
     * that test only, because Robolectric supplies a new application for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A layout that supplies its fields' hint. */
    private static final class HintLayout extends FrameLayout implements WithHint {
        HintLayout(Context context) {
            super(context);
        }

        @Override
        public CharSequence getHint() {
            return "Name";
        }
    }

    @Test
    public void checkPermissionAndOpReportsADeniedPermissionOrOp() {
        // The result codes are -1 while the permission is not granted, 0 once it is granted, and
        // -2 when it is granted but the camera app-op is set to ignored for this uid and package.
        assertEquals(-1, AppUtils.checkPermissionAndOp(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, AppUtils.checkPermissionAndOp(app, Manifest.permission.CAMERA));
        app.getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, AppUtils.checkPermissionAndOp(app, Manifest.permission.CAMERA));
    }

    @Test
    public void clampTestsTheLowerBoundFirst() {
        // clamp(12, 0, 10) gives 10. With the bounds reversed, clamp(5, 10, 0) gives 10, not 0: 5
        // is below the lower bound 10, and that test runs first.
        assertEquals(3, AppUtils.clamp(3, 0, 10));
        assertEquals(10, AppUtils.clamp(12, 0, 10));
        assertEquals(10, AppUtils.clamp(5, 10, 0));
    }

    @Test
    public void lerpIsNotClampedAndDistanceIsEuclidean() {
        // lerp(10, 20, 0.25) = 10 + 0.25 × 10 = 12.5, and a t of 1.5 gives 25, outside the range.
        // distance from (0,0) to (3,4) is √(9 + 16) = 5.
        assertEquals(12.5f, AppUtils.lerp(10, 20, 0.25f), 0);
        assertEquals(25f, AppUtils.lerp(10, 20, 1.5f), 0);
        assertEquals(5f, AppUtils.distance(0, 0, 3, 4), 0);
    }

    @Test
    public void checksThrowWithTheirMessages() {
        // A null message becomes the text "null". checkNonNegative returns its argument when that
        // is allowed, so 0 passes and comes back as 0.
        assertEquals("null", assertThrows(IllegalArgumentException.class, () -> AppUtils.checkArgument(false, null)).getMessage());
        assertEquals(0, AppUtils.checkNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkNonNegative(-1));
        assertEquals("n", assertThrows(IllegalArgumentException.class, () -> AppUtils.checkNonNegative(-1, "n")).getMessage());
        assertEquals("m", assertThrows(NullPointerException.class, () -> AppUtils.requireNonNull(null, "m")).getMessage());
        assertEquals("s", assertThrows(IllegalStateException.class, () -> AppUtils.checkState(false, "s")).getMessage());
    }

    @Test
    public void bitmapSizeFailsWhenRecycledAndConfigsDefaultToArgb8888() {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.RGB_565);
        // RGB_565 uses 2 bytes per pixel, so 100 × 50 × 2 = 10000. After recycle() the same call
        // throws IllegalStateException.
        assertEquals(10000, AppUtils.getBitmapSizeInBytes(bitmap));
        assertEquals(Bitmap.Config.RGB_565, AppUtils.getConfigOrDefault(bitmap));
        bitmap.recycle();
        assertThrows(IllegalStateException.class, () -> AppUtils.getBitmapSizeInBytes(bitmap));

        assertEquals(Bitmap.Config.RGB_565, AppUtils.sanitizeConfig(Bitmap.Config.RGB_565));
        // HARDWARE and null both fall back to ARGB_8888, while a plain config such as RGB_565
        // passes through unchanged.
        assertEquals(Bitmap.Config.ARGB_8888, AppUtils.sanitizeConfig(Bitmap.Config.HARDWARE));
        assertEquals(Bitmap.Config.ARGB_8888, AppUtils.sanitizeConfig(null));
    }

    @Test
    public void logErrorLogsOnlyWhenTheLoggersLevelAllowsErrors() {
        // A logger built with 7, above Log.ERROR's 6, drops the error. One built with Log.VERBOSE
        // writes it at ERROR level under the given tag.
        AppUtils.logError(new Logger(7), "quiet", new RuntimeException("x"));
        AppUtils.logError(new Logger(Log.VERBOSE), "loud", new RuntimeException("x"));
        assertTrue(ShadowLog.getLogsForTag("quiet").isEmpty());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("loud").get(0).type);
    }

    @Test
    public void buildOptionsPopsUpToTheRouteElseToTheDestination() {
        // Although an id is also set, the route wins and popUpToId comes out -1. saveState ends up
        // as popUpToSaveState. A restoreState set straight on the builder is not kept in the
        // result.
        NavOptions byRoute = AppUtils.buildOptions(options -> {
            options.launchSingleTop = true;
            options.popUpToRoute = "main";
            options.popUpToId = 3;
            options.saveState = true;
            options.builder.restoreState = true;
            return Unit.INSTANCE;
        });
        assertTrue(byRoute.launchSingleTop);
        assertFalse(byRoute.restoreState);
        assertEquals("main", byRoute.popUpToRoute);
        assertEquals(-1, byRoute.popUpToId);
        assertTrue(byRoute.popUpToSaveState);

        NavOptions byId = AppUtils.buildOptions(options -> {
            options.popUpToId = 3;
            options.builder.popUpToInclusive = true;
            return Unit.INSTANCE;
        });
        // Without a route the id 3 is used. Here too, popUpToInclusive set straight on the builder
        // does not survive the build.
        assertNull(byId.popUpToRoute);
        assertEquals(3, byId.popUpToId);
        assertFalse(byId.popUpToInclusive);
    }

    @Test
    public void attachHintTextFillsOnlyAMissingHintFromTheNearestWithHint() {
        // The WithHint layout sits two levels above the EditText, with a plain FrameLayout in
        // between, so the lookup has to climb past a parent that supplies no hint.
        HintLayout layout = new HintLayout(app);
        FrameLayout inner = new FrameLayout(app);
        EditText text = new EditText(app);
        layout.addView(inner);
        inner.addView(text);
        InputConnection conn = new BaseInputConnection(text, false);

        EditorInfo info = new EditorInfo();
        // The same connection comes back and the empty hint is filled. The second call, made after
        // setting "Own", leaves that hint in place.
        assertSame(conn, AppUtils.attachHintText(conn, info, text));
        assertEquals("Name", info.hintText);
        info.hintText = "Own";
        AppUtils.attachHintText(conn, info, text);
        assertEquals("Own", info.hintText);
    }

    @Test
    public void setFragmentResultListenerPassesTheResultToTheBlock() {
        // The fragment is added with container 0, so it has no view and is attached only so that
        // getParentFragmentManager has a manager whose results reach the listener.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().add(0, fragment);
        List<Object> got = new ArrayList<>();
        AppUtils.setFragmentResultListener(fragment, "pick", (key, result) -> {
            got.add(key);
            got.add(result.getString("uri"));
            return Unit.INSTANCE;
        });

        Bundle result = new Bundle();
        result.putString("uri", "content://a");
        fragment.getParentFragmentManager().setFragmentResult("pick", result);
        // The block gets the key first and then the bundle, as the order in the list shows.
        assertEquals(List.of("pick", "content://a"), got);
    }
}
