package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's AppCompatDelegate (an AAR only): the action bar from a toolbar, and the
 * app-wide night mode that AppCompatActivity applies to each activity's configuration.
 */
public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    static int defaultNightMode = MODE_NIGHT_FOLLOW_SYSTEM;
    private final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /** Sets the night mode; started AppCompat activities are recreated to apply it. */
    public static void setDefaultNightMode(int mode) {
        if (defaultNightMode != mode) {
            defaultNightMode = mode;
            AppCompatActivity.recreateAll();
        }
    }
}
