package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX Activity's ActivityResultContract: the intent for an input, and the output of a result. */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
