package builders;

import android.app.Activity;

/** Stand-in for Hilt's ActivityComponentBuilder (hilt-android, an AAR only). */
public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    Object build();
}
