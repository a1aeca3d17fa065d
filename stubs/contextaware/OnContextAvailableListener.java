package contextaware;

import android.content.Context;

/** Stand-in for AndroidX Activity's OnContextAvailableListener: told once the activity has a context. */
public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}
