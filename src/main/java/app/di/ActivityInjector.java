/*
 * Contract for injecting members into the app's single activity type.
 */
package app.di;

import com.none.tom.exiferaser.ExifEraserActivity;

public interface ActivityInjector {

  void injectActivity(ExifEraserActivity activity);
}
