package androidx.core.app;

import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX Core's TaskStackBuilder (an AAR only): intents started together as a task. */
public final class TaskStackBuilder {
    private final Context context;
    private final Intent[] intents;

    public TaskStackBuilder(Context context, Intent... intents) {
        this.context = context;
        this.intents = intents;
    }

    public void startActivities() {
        context.startActivities(intents);
    }
}
