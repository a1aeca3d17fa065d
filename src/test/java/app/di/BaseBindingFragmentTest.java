package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingFragmentTest {

    @Test
    public void navigateToIgnoresAnActionTheDestinationLacks() {
        NavTestActivity activity = Robolectric.buildActivity(NavTestActivity.class).setup().get();
        activity.screen().navigateTo(new ActionOnlyNavDirections(NavTestActivity.SECOND));
        assertEquals(NavTestActivity.START, activity.controller().f().l);
        assertEquals(1, activity.controller().g());
    }

    @Test
    public void applyTransitionsSetsTheMotionDurationAndClearsMaskedOnes() {
        NavTestActivity activity = Robolectric.buildActivity(NavTestActivity.class).setup().get();
        i3.b_2 enter = new i3.b_2();
        i3.b_2 exit = new i3.b_2();
        BaseBindingFragment.applyTransitions(activity.screen(), enter, exit, new i3.b_2(), new i3.b_2(), 12, null);
        Fragment.AnimationInfo info = activity.screen().A();
        assertSame(enter, info.i);
        assertSame(exit, info.k);
        assertNull(info.j);
        assertNull(info.l);
        assertEquals(300, enter.getDuration());
    }
}
