package app.di;

import static app.di.NavTestActivity.ROOT;
import static app.di.NavTestActivity.SECOND;
import static app.di.NavTestActivity.START;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    @Test
    public void backArrowLeadsBackToTheScreenNavigatedFrom() {
        NavTestActivity activity = Robolectric.buildActivity(NavTestActivity.class).setup().get();
        assertNull(((Toolbar) activity.screen().requireView()).getNavigationIcon());
        activity.screen().navigateTo(new ActionOnlyNavDirections(NavTestActivity.TO_SECOND));
        assertEquals(SECOND, activity.controller().f().l);

        Toolbar toolbar = (Toolbar) activity.screen().requireView();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(START, activity.controller().f().l);
        assertEquals(1, activity.controller().g());
    }

    @Test
    public void upFromADeepLinkRelaunchesTheTaskAtItsParent() {
        Intent deepLink = new Intent().putExtra(NavController.KEY_DEEP_LINK_IDS, new int[] {ROOT, SECOND});
        NavTestActivity activity = Robolectric.buildActivity(NavTestActivity.class, deepLink).setup().get();
        assertEquals(1, activity.controller().g());

        new ClickDispatcher(activity.screen()).onClick(null);
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new int[] {ROOT}, relaunch.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.getFlags());
        NavTestActivity relaunched = Robolectric.buildActivity(NavTestActivity.class, relaunch).setup().get();
        assertEquals(START, relaunched.controller().f().l);
    }

    @Test
    public void upOnTheStartScreenDoesNothing() {
        NavTestActivity activity = Robolectric.buildActivity(NavTestActivity.class).setup().get();
        new ClickDispatcher(activity.screen()).onClick(null);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(START, activity.controller().f().l);
    }
}
