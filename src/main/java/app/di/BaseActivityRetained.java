/*
 * Joins the retained component with Hilt's activity-builder and retained-lifecycle entry points.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di.ActivityRetainedComponent;

public abstract class BaseActivityRetained implements 
    ActivityRetainedComponent, 
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}
