package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Stand-in for Hilt's FragmentComponentManager: the fragment's component, built from its activity's. */
public final class f_2 {
    /** Entry point of the activity component that builds fragment components. */
    public interface a_2 {
        FragmentComponentBuilder a();
    }

    private final Fragment fragment;
    private Object component;

    public f_2(Fragment fragment) {
        this.fragment = fragment;
    }

    /** generatedComponent. */
    public Object i() {
        if (component == null) {
            Object activityComponent = ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
            component = ((a_2) activityComponent).a().fragment(fragment).build();
        }
        return component;
    }
}
