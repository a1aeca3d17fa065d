/*
 * Combines the activity injector with Hilt's fragment-builder entry point for activity components.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase
    implements
        ActivityInjector,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
