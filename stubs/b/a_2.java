package b;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX Activity's ActivityResultContract: the intent for an input, and the output of a result. */
public abstract class a_2 {
    /** createIntent. */
    public abstract Intent a(Context context, Object input);

    /** parseResult. */
    public abstract Object c(int resultCode, Intent intent);
}
