package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.di.ActivityRetainedComponent;

/**
 * Supertype of ActivityRetainedComponentImpl, which supplies the activity builder and the
 * lifecycle.
 */
public abstract class BaseActivityRetained implements 
    ActivityRetainedComponent, 
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3,
    GeneratedComponent {
}
