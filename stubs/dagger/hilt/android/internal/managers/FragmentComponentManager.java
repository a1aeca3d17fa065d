package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Stand-in for Hilt's FragmentComponentManager: the fragment's component, built from its activity's. */
public final class FragmentComponentManager {
    /** Entry point of the activity component that builds fragment components. */
    public interface FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder fragmentComponentBuilder();
    }

    private final Fragment fragment;
    private Object component;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Object generatedComponent() {
        if (component == null) {
            Object activityComponent = ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
            component = ((FragmentComponentBuilderEntryPoint) activityComponent).fragmentComponentBuilder().fragment(fragment).build();
        }
        return component;
    }
}
