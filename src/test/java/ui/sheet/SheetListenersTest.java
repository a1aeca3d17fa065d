/*
 * Drives SheetStateListener against a BottomSheetBehavior under Robolectric: perform should set
 * the behavior's state, and once the main looper has run, the sheet background drawable's
 * interpolation should be 0 after state 3 and 1 after state 5.
 */
package ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    final BottomSheetBehavior behavior = new BottomSheetBehavior();
    final View sheet = new View(RuntimeEnvironment.getApplication());

    @Test
    public void stateCommandsMoveTheSheetAndTheSlideReshapesItsBackground() {
        behavior.materialShapeDrawable = new MaterialShapeDrawable(new ShapeAppearanceModel(16f));
        assertTrue(new SheetStateListener(behavior, 3).perform(sheet, null));
        assertEquals(3, behavior.state);
        // Runs the tasks posted or delayed on the main looper within one second of virtual time,
        // so whatever the state change scheduled has run before the interpolation is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, behavior.materialShapeDrawable.interpolation, 0f);
        new SheetStateListener(behavior, 5).perform(sheet, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, behavior.materialShapeDrawable.interpolation, 0f);
    }
}
