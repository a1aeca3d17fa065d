package com.none.tom.exiferaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher starts the app; the main screen shows the four image-source cards. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The last launch's activity, whose get() is its current activity after a recreation. */
    public static ActivityController<ExifEraserActivity> launched;

    /** Launches the app from the launcher and waits for the stores to be read. */
    public static ExifEraserActivity launch(Intent intent) throws InterruptedException {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), ExifEraserActivity.class));
        launched = Robolectric.buildActivity(ExifEraserActivity.class, intent).setup();
        idle();
        return launched.get();
    }

    /** Lets background work finish and its results reach the main thread. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The cards' titles, top to bottom. */
    public static List<String> cardTitles(ExifEraserActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view_recycler_row);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildAt(i));
        }
        cards.sort(Comparator.comparingInt(View::getTop));
        List<String> titles = new ArrayList<>();
        for (View card : cards) {
            titles.add(((TextView) card.findViewById(R.id.title_card)).getText().toString());
        }
        return titles;
    }

    @Test
    public void launcherShowsTheFourImageSources() throws Exception {
        ExifEraserActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExifEraserApplication);
        assertEquals(List.of("Image file", "Image files", "Image directory", "Camera"), cardTitles(activity));
        assertEquals("ExifEraser", activity.getActionBar().getTitle().toString());
    }
}
