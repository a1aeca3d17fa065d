package contexts;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/** Stand-in for Hilt's Contexts: the Application behind a context, or null. */
public final class Contexts {
    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        // Returns null where Hilt's Contexts throws IllegalStateException.
        return null;
    }
}
