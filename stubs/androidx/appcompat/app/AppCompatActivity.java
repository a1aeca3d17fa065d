package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppCompat's AppCompatActivity (an AAR only): a fragment activity with a delegate,
 * whose configuration follows AppCompatDelegate's night mode.
 */
public class AppCompatActivity extends FragmentActivity {
    private static final List<AppCompatActivity> ACTIVE = new ArrayList<>();
    private AppCompatDelegate delegate;

    /** getDelegate. */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context base) {
        int mode = AppCompatDelegate.defaultNightMode;
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            Configuration configuration = new Configuration(base.getResources().getConfiguration());
            int night = mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            configuration.uiMode = night | (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Activities of another application instance belong to an ended process (an earlier test).
        ACTIVE.removeIf(activity -> activity.getApplication() != getApplication());
        ACTIVE.add(this);
    }

    @Override
    protected void onStop() {
        ACTIVE.remove(this);
        super.onStop();
    }

    /**
     * Only activities between onStart and onStop are recreated here; in AppCompat a night mode
     * change reaches every activity whose delegate was created.
     */
    static void recreateAll() {
        for (AppCompatActivity activity : new ArrayList<>(ACTIVE)) {
            activity.recreate();
        }
    }
}
