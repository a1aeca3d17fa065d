/*
 * Runs member injection for an activity the first time a context becomes available. It looks up
 * the activity's component, casts it to ActivityInjector and passes in the activity, using the
 * activity's shared injected flag as the guard.
 */
package app.di;

import android.content.Context;

import com.none.tom.exiferaser.ExifEraserActivity;

import contextaware.OnContextAvailableListener;

public class ActivityContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity target = activity;
        // Inject only once, on the first context callback
        if (!target.injected) {
            target.injected = true;
            ((ActivityInjector) target.generatedComponent()).injectActivity((ExifEraserActivity) target);
        }
    }
}
