/*
 * Joins application injection with the context-fix and retained-component-builder entry points.
 */
package app.di;

import contextfix.ContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseSingleton implements 
    ApplicationInjector, 
    ContextFix.EntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
