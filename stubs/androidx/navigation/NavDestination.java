package androidx.navigation;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX Navigation's NavDestination (an AAR only): a screen of a navigation graph,
 * with its id, the fragment class shown for it, its graph and the actions that lead away from it.
 */
public class NavDestination {
    /** What a deep link matched: the destination and its arguments. */
    public static final class DeepLinkMatch {
        public NavDestination destination;
        public Bundle matchingArgs;
    }

    public final int id;
    /** The graph holding it; null for the root graph. */
    public NavGraph parent;
    public final String className;
    private final Map<Integer, NavAction> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public final void putAction(int actionId, int destinationId) {
        actions.put(actionId, new NavAction(destinationId));
    }

    /** Its own action, else one its graphs hold for all their destinations; null if none. */
    public final NavAction getAction(int actionId) {
        NavAction action = actions.get(actionId);
        return action == null && parent != null ? parent.getAction(actionId) : action;
    }

    /** The arguments with the destination's defaults; the graphs declare none. */
    public final Bundle addInDefaultArgs(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
