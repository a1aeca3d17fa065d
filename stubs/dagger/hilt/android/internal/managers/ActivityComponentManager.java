package dagger.hilt.android.internal.managers;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import builders.ActivityComponentBuilder;

/** Stand-in for Hilt's ActivityComponentManager: the activity's component, built from its retained component. */
public final class ActivityComponentManager {
    /** Entry point of the retained component that builds activity components. */
    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }

    private final Activity activity;
    private final ActivityRetainedComponentManager retained;
    private Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
        this.retained = new ActivityRetainedComponentManager((ComponentActivity) activity);
    }

    public Object generatedComponent() {
        if (component == null) {
            component = ((ActivityComponentBuilderEntryPoint) retained.generatedComponent()).activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}
