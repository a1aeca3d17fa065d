package androidx.navigation;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AndroidX Navigation's NavDestination (an AAR only): a screen of a navigation graph,
 * with its id {@code l}, the fragment class shown for it, its graph {@code f} and the actions that
 * lead away from it. Obfuscated members keep the names the app calls.
 */
public class NavDestination {
    /** What a deep link matched: the destination {@code e} and its arguments {@code f}. */
    public static final class DeepLinkMatch {
        public NavDestination e;
        public Bundle f;
    }

    /** The id. */
    public final int l;
    /** The graph holding it; null for the root graph. */
    public NavGraph f;
    public final String className;
    private final Map<Integer, NavAction> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        l = id;
        this.className = className;
    }

    public final void putAction(int actionId, int destinationId) {
        actions.put(actionId, new NavAction(destinationId));
    }

    /** getAction: its own action, else one its graphs hold for all their destinations; null if none. */
    public final NavAction m(int actionId) {
        NavAction action = actions.get(actionId);
        return action == null && f != null ? f.m(actionId) : action;
    }

    /** addInDefaultArgs: the arguments with the destination's defaults; the graphs declare none. */
    public final Bundle j(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
