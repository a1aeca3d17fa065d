/*
 * Contract for injecting members into the application object.
 */
package app.di;

import com.none.tom.exiferaser.ExifEraserApplication;

public interface ApplicationInjector {
    void injectApplication(ExifEraserApplication application);
}
