package dagger.hilt.android.internal.managers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import builders.ActivityComponentBuilder;

/** Stand-in for Hilt's ActivityComponentManager: the activity's component, built from its retained component. */
public final class a_2 {
    /** Entry point of the retained component that builds activity components. */
    public interface a_3 {
        ActivityComponentBuilder a();
    }

    private final Activity activity;
    private final c_2 retained;
    private Object component;

    public a_2(Activity activity) {
        this.activity = activity;
        this.retained = new c_2((ComponentActivity) activity);
    }

    /** generatedComponent. */
    public Object i() {
        if (component == null) {
            component = ((a_3) retained.i()).a().activity(activity).build();
        }
        return component;
    }
}
