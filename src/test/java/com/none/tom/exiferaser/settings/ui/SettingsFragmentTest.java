/*
 * Opens the settings screen on a fresh launch, changes one setting through its row, then opens it
 * again on a new launch to check the value is read back. Each row is found by its container id,
 * then its inner view; click waits five idles, because the first save can take longer than one
 * idle. Dialog-based settings are driven through Robolectric's latest alert dialog. The tests
 * cover the check boxes, a failed save, choosing and clearing folders, the name suffix and night
 * mode.
 */
package com.none.tom.exiferaser.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;

import com.none.tom.exiferaser.AppStartTest;
import com.none.tom.exiferaser.ExifEraserActivity;
import com.none.tom.exiferaser.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each setting changed on the settings screen is in force after a new launch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ExifEraserActivity activity;

    private void open() throws InterruptedException {
        // Every open is a new launch, so the values shown come from storage, not from the previous
        // screen.
        activity = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host))
                .getNavController().navigate(R.id.action_main_to_settings, null, null);
        AppStartTest.idle();
    }

    /** Clicks and waits for a save, which may take longer than one idle while the store is cold. */
    private void click(int row, int view) throws InterruptedException {
        activity.findViewById(row).findViewById(view).performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            AppStartTest.idle();
        }
    }

    private String text(int row, int view) {
        return ((TextView) activity.findViewById(row).findViewById(view)).getText().toString();
    }

    private AlertDialog dialog(int row) throws InterruptedException {
        // Clicking the row itself opens its dialog.
        click(row, row);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void checkBoxesAreKept() throws Exception {
        open();
        click(R.id.preserve_orientation_preference, R.id.on_off);
        click(R.id.share_by_default_preference, R.id.on_off);
        open();
        // One click each must have turned both boxes from off to on.
        assertTrue(((CheckBox) activity.findViewById(R.id.preserve_orientation_preference).findViewById(R.id.on_off)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.share_by_default_preference).findViewById(R.id.on_off)).isChecked());
    }

    @Test
    public void aFailedSaveShowsTheStoredValue() throws Exception {
        open();
        // A directory at the store's temporary file path makes the next write fail.
        new File(activity.getFilesDir(), "datastore/history.preferences_pb.tmp").mkdirs();
        click(R.id.share_by_default_preference, R.id.on_off);
        // After the failed write, the box shows the stored value, off, not the clicked one.
        assertFalse(((CheckBox) activity.findViewById(R.id.share_by_default_preference).findViewById(R.id.on_off)).isChecked());
    }

    @Test
    public void pathsAreChosenKeptAndCleared() throws Exception {
        open();
        // Both folder rows receive the same tree through the picker.
        for (int row : new int[] {R.id.path_open_preference, R.id.path_save_preference}) {
            click(row, row);
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures")));
        }
        settle();
        // Both rows chose the same URI, so one persisted permission covers both.
        assertEquals(1, activity.getContentResolver().getPersistedUriPermissions().size());
        assertEquals("Clear", text(R.id.path_open_preference, R.id.clear));
        click(R.id.path_open_preference, R.id.clear);
        open();
        // Clear empties only the open-folder row; the save-folder row still shows the document id.
        assertEquals("", text(R.id.path_open_preference, R.id.summary_preference_fs));
        assertEquals("primary:Pictures", text(R.id.path_save_preference, R.id.summary_preference_fs));
    }

    @Test
    public void suffixIsKeptAndAnEmptyEntryClearsIt() throws Exception {
        open();
        AlertDialog dialog = dialog(R.id.preference_container);
        ((EditText) shadowOf(dialog).getView()).setText("_clean");
        // The positive button stores the entered suffix.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        open();
        assertEquals("_clean", text(R.id.preference_container, R.id.summary_preference));
        dialog = dialog(R.id.preference_container);
        ((EditText) shadowOf(dialog).getView()).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        open();
        // Confirming an empty entry clears the stored suffix.
        assertEquals("", text(R.id.preference_container, R.id.summary_preference));
    }

    @Test
    public void nightModeAppliesAtOnceAndIsKept() throws Exception {
        open();
        // Item 2 is the dark choice, which must set the app-wide mode to night at once.
        shadowOf(dialog(R.id.night_mode_preference)).clickOnItem(2);
        settle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Changing the mode recreates the activity, so the current instance is fetched again
        // before reading the row.
        activity = AppStartTest.launched.get();
        assertEquals("Dark", text(R.id.night_mode_preference, R.id.summary_preference));
        // Resets the process-wide default so later tests start from following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
