/*
 * Tests the SnackbarKt helpers under Robolectric. The snackbar tests check where the bar is
 * placed, that a second bar replaces the first, and that the bar is removed when its activity is
 * destroyed. They also check that nothing is shown without a lifecycle owner and that a view with
 * no parent is refused. Further tests check that window insets are added to the padding first
 * recorded, and cover the URI and image MIME type filters.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Insets;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.none.tom.exiferaser.R;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SnackbarKtTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets up a real activity and tags its decor view with the activity as lifecycle owner. The
     * lifecycle tests rely on that tag; without it nothing is shown.
     */
    private static ActivityController<ComponentActivity> showing(View content) {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        controller.get().setContentView(content);
        controller.get().getWindow().getDecorView().setTag(R.id.view_tree_lifecycle_owner, controller.get());
        return controller;
    }

    /**
     * A snackbar's first child is its content layout, which holds the message view.
     */
    private static String message(View bar) {
        return ((SnackbarContentLayout) ((ViewGroup) bar).getChildAt(0)).getMessageView().getText().toString();
    }

    @Test
    public void snackbarIsReplacedAndGoesWithItsLifecycle() {
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        TextView view = new TextView(context);
        coordinator.addView(view);
        ActivityController<ComponentActivity> controller = showing(coordinator);

        // The bar is added to the coordinator after the text view, so it sits at index 1.
        SnackbarKt.showSnackbar(view, null, android.R.string.ok, 0, 0x5);
        assertEquals("OK", message(coordinator.getChildAt(1)));
        SnackbarKt.showSnackbar(view, null, android.R.string.cancel, 0, 0x5);
        // The second call replaces the first bar, so the count stays at 2.
        assertEquals(2, coordinator.getChildCount());
        assertEquals("Cancel", message(coordinator.getChildAt(1)));

        controller.destroy();
        // Destroying the activity removes the bar again.
        assertEquals(1, coordinator.getChildCount());
    }

    @Test
    public void theContentFrameEndsTheSearch() {
        FrameLayout frame = new FrameLayout(context);
        TextView view = new TextView(context);
        frame.addView(view);
        // The frame is the activity's content view, so it sits at index 0 of android.R.id.content.
        ViewGroup content = showing(frame).get().findViewById(android.R.id.content);

        SnackbarKt.showSnackbar(view, null, android.R.string.ok, 0, 0x5);
        // A plain FrameLayout does not get the bar; it goes into the content frame after the
        // frame, at index 1.
        assertEquals(1, frame.getChildCount());
        assertEquals("OK", message(content.getChildAt(1)));
    }

    @Test
    public void withoutLifecycleOwnerNothingIsShown() {
        FrameLayout frame = new FrameLayout(context);
        TextView view = new TextView(context);
        frame.addView(view);
        // showing is not called, so there is no lifecycle owner and the frame keeps its one child.
        SnackbarKt.showSnackbar(view, null, android.R.string.ok, 0, 0x5);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void aViewWithoutFrameParentIsRefused() {
        // A view with no parent layout makes the call throw.
        assertThrows(IllegalArgumentException.class,
                () -> SnackbarKt.showSnackbar(new TextView(context), null, android.R.string.ok, 0, 0x5));
    }

    /**
     * The IME inset of 500 lets the test check that only the status and navigation bar insets are
     * used.
     */
    private static WindowInsets insets(int top, int bottom) {
        return new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, bottom))
                .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 500))
                .build();
    }

    @Test
    public void windowInsetsPadOverTheFirstPadding() {
        View view = new View(context);
        view.setPadding(1, 2, 3, 4);
        SnackbarKt.applyWindowInsets(view);
        view.dispatchApplyWindowInsets(insets(20, 30));
        // Top is 2 + 20 = 22 and bottom is 4 + 30 = 34. The IME's 500 is left out.
        assertEquals(Arrays.asList(1, 22, 3, 34), padding(view));

        // Applied again, it keeps the padding recorded first.
        SnackbarKt.applyWindowInsets(view);
        view.dispatchApplyWindowInsets(insets(5, 0));
        // Top is 2 + 5 = 7 and bottom is 4 + 0 = 4, counted from the first padding of 2 and 4
        // rather than from 22 and 34.
        assertEquals(Arrays.asList(1, 7, 3, 4), padding(view));
    }

    private static java.util.List<Integer> padding(View view) {
        return Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @Test
    public void uriRules() {
        Uri a = Uri.parse("content://images/1");
        Uri b = Uri.parse("content://images/2");
        // Null and Uri.EMPTY both count as invalid.
        assertFalse(SnackbarKt.isValidUri(null));
        assertFalse(SnackbarKt.isValidUri(Uri.EMPTY));

        ClipData clip = new ClipData("drop", new String[] {"image/*"}, new ClipData.Item(a));
        clip.addItem(new ClipData.Item(Uri.EMPTY));
        clip.addItem(new ClipData.Item("text"));
        clip.addItem(new ClipData.Item(b));
        clip.addItem(new ClipData.Item(a));
        LinkedHashSet<Uri> uris = new LinkedHashSet<>();
        SnackbarKt.collectImageUris(clip, uris);
        // The empty URI and the text item are skipped, and the second a adds nothing to the set,
        // so the first-seen order a, b remains.
        assertEquals(Arrays.asList(a, b), Arrays.asList(uris.toArray()));
    }

    @Test
    public void imageMimeTypes() {
        assertTrue(SnackbarKt.hasImageMimeType(new ClipDescription("", new String[] {"image/*", "image/png"})));
        assertFalse(SnackbarKt.hasImageMimeType(new ClipDescription("", new String[] {"image/jpeg", "image/gif"})));
        // An empty MIME type list counts as images.
        assertTrue(SnackbarKt.hasImageMimeType(new ClipDescription("", new String[0])));
    }
}
