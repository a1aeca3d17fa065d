package ui.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import c3.f_2;
import c3.i_2;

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
        behavior.i = new f_2(new i_2(16f));
        assertTrue(new SheetStateListener(behavior, 3).a(sheet, null));
        assertEquals(3, behavior.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, behavior.i.interpolation, 0f);
        new SheetStateListener(behavior, 5).a(sheet, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, behavior.i.interpolation, 0f);
    }
}
