package androidx.navigation;

import android.os.Bundle;

/** Stand-in for AndroidX Navigation's NavDirections (an AAR only): an action to follow and its arguments. */
public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
