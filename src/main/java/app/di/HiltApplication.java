/*
 * Application base that owns the root component manager and injects the application in onCreate().
 * The manager's supplier builds an AppComponent around this application when the component is
 * first needed. Injection runs before super.onCreate(), so it comes ahead of the superclass's
 * start-up.
 */
package app.di;

import android.app.Application;

import com.none.tom.exiferaser.ExifEraserApplication;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new hiltmodules.ApplicationContextModule(HiltApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
      return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((ExifEraserApplication) this);
        super.onCreate();
    }
}
