package modules;

import android.content.Context;

import hiltmodules.ApplicationContextModule;

/** Provides the application context that the module holds. */
public final class ContextModule {
    public static Context provideContext(ApplicationContextModule module) {
        return module.applicationContext;
    }
}
