package androidx.navigation;

import android.os.Bundle;

/** Stand-in for AndroidX Navigation's ActionOnlyNavDirections (an AAR only): an action with no arguments. */
public final class ActionOnlyNavDirections implements NavDirections {
    private final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
