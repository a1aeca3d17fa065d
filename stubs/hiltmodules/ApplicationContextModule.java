package hiltmodules;

import android.content.Context;

/** Stand-in for Hilt's ApplicationContextModule: holds the application context for the component. */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
