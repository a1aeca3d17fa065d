// Stand-in for Hilt's ApplicationContextModule (hilt-android, an AAR): holds the application context.
package hiltmodules;

import android.content.Context;

public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
