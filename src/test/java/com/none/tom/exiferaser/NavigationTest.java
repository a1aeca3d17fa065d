/*
 * Tests navigation in the running app: up through the toolbar's back arrow, navigateTo ignoring an
 * action the current destination lacks, a snackbar that goes away with its screen, up from a deep
 * link, and applyTransitions. Each test launches the app through AppStartTest.launch. It takes the
 * shown screen from the nav host's child fragments and reads the destination id from the
 * NavController found by the host's container id.
 */
package com.none.tom.exiferaser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.util.ArrayList;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.transition.MaterialVisibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.BaseBindingFragment;
import app.di.ClickDispatcher;
import app.support.LoaderUtils;

/** Navigating up from the app's screens, and navigateTo's and applyTransitions' rules. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Takes the first child fragment of the nav host as the shown screen, which holds only while
     * the host lists one fragment.
     */
    private static BaseBindingFragment<?> screen(ExifEraserActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return (BaseBindingFragment<?>) host.getChildFragmentManager().getFragments().get(0);
    }

    private static int destination(ExifEraserActivity activity) {
        return LoaderUtils.findNavController(activity, R.id.nav_host).getCurrentDestination().id;
    }

    @Test
    public void backArrowLeadsBackAndMissingActionsAreIgnored() throws Exception {
        ExifEraserActivity activity = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        // The start screen's toolbar has no navigation icon, so there is no back arrow to press
        // there.
        assertNull(activity.<Toolbar>findViewById(R.id.toolbar_recycler_row).getNavigationIcon());
        // The main screen has no report-to-details action, and navigateTo ignores it instead of
        // throwing, so the destination stays main.
        screen(activity).navigateTo(new ActionOnlyNavDirections(R.id.action_report_to_details));
        assertEquals(R.id.main_fragment, destination(activity));

        screen(activity).navigateTo(new ActionOnlyNavDirections(R.id.action_main_to_settings));
        assertEquals(R.id.settings_fragment, destination(activity));
        // The settings screen's toolbar is toolbar_container; clicking its back arrow returns to
        // main.
        up(activity.findViewById(R.id.toolbar_container));
        assertEquals(R.id.main_fragment, destination(activity));
    }

    /** Clicks the toolbar's back arrow. */
    private static void up(Toolbar toolbar) {
        // Clicks every ImageButton child, which includes the navigation button that
        // android.widget.Toolbar creates for its icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static int shown(ExifEraserActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Counts the views anywhere in the window whose text matches the string.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    @Test
    public void aSnackbarShowsForAnOutcomeAndGoesWithItsScreen() throws Exception {
        ExifEraserActivity activity = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        // Going to selection with nothing selected shows one "Nothing to process" snackbar once
        // the posted work has been idled. After going up, none is left.
        screen(activity).navigateTo(new ActionOnlyNavDirections(R.id.action_main_to_selection));
        AppStartTest.idle();
        assertEquals(1, shown(activity, "Nothing to process"));
        up(activity.findViewById(R.id.toolbar_progress_screen));
        AppStartTest.idle();
        assertEquals(R.id.main_fragment, destination(activity));
        assertEquals(0, shown(activity, "Nothing to process"));
    }

    @Test
    public void upFromADeepLinkRelaunchesTheTaskAtItsParent() throws Exception {
        // The deep-link ids are the graph and then settings, so the launch lands straight on
        // settings.
        ExifEraserActivity activity = AppStartTest.launch(new Intent().putExtra(
                NavController.KEY_DEEP_LINK_IDS, new int[] {R.id.nav_graph, R.id.settings_fragment}));
        assertEquals(R.id.settings_fragment, destination(activity));

        // Up from a deep-linked screen finishes this activity and starts a new one. Its deep-link
        // ids shrink to the graph alone, and launching that intent lands on main.
        new ClickDispatcher(screen(activity)).onClick(null);
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new int[] {R.id.nav_graph}, relaunch.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS));
        assertEquals(R.id.main_fragment, destination(AppStartTest.launch(relaunch)));
    }

    @Test
    public void applyTransitionsSetsTheMotionDurationAndClearsMaskedOnes() throws Exception {
        BaseBindingFragment<?> main = screen(AppStartTest.launch(new Intent(Intent.ACTION_MAIN)));
        MaterialVisibility enter = new MaterialVisibility();
        MaterialVisibility exit = new MaterialVisibility();
        // The enter and exit transitions are set as given, and enter's duration ends 300, not the
        // 12 passed. The reenter transition, though supplied, ends unset.
        BaseBindingFragment.applyTransitions(main, enter, exit, new MaterialVisibility(), new MaterialVisibility(), 12, null);
        assertSame(enter, main.ensureAnimationInfo().mEnterTransition);
        assertSame(exit, main.ensureAnimationInfo().mExitTransition);
        assertNull(main.ensureAnimationInfo().mReenterTransition);
        assertEquals(300, enter.getDuration());
    }
}
