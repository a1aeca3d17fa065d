package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX Navigation's NavDeepLinkBuilder (an AAR only): an intent that starts the
 * controller's activity in a new, cleared task at its destinations, each named in the deep-link ids by
 * its graphs' ids and its own. Obfuscated members keep the names the app calls.
 */
public final class NavDeepLinkBuilder {
    /** A destination to link to, with its arguments. */
    public static final class DeepLinkDestination {
        final int id;
        final Bundle args;

        public DeepLinkDestination(int id, Bundle args) {
            this.id = id;
            this.args = args;
        }
    }

    private final Activity activity;
    /** The intent. */
    public final Intent b;
    /** The graph. */
    public final NavGraph c;
    /** The destinations, in order. */
    public final List<DeepLinkDestination> d = new ArrayList<>();

    public NavDeepLinkBuilder(NavController controller) {
        activity = controller.b;
        b = new Intent(activity, activity.getClass());
        c = controller.c_4;
    }

    /** setDestination, where mask bit 2 leaves out the arguments: the one destination to link to. */
    public static NavDeepLinkBuilder c(NavDeepLinkBuilder builder, int destId, Bundle args, int mask) {
        builder.d.clear();
        builder.d.add(new DeepLinkDestination(destId, (mask & 2) != 0 ? null : args));
        if (builder.c != null) {
            builder.d();
        }
        return builder;
    }

    /** Checks that the graph holds each destination. */
    public void d() {
        for (DeepLinkDestination destination : d) {
            if (c.find(destination.id) == null) {
                throw new IllegalArgumentException("Navigation destination " + destination.id + " cannot be found in the navigation graph");
            }
        }
    }

    /** createTaskStackBuilder. */
    public TaskStackBuilder a() {
        List<Integer> ids = new ArrayList<>();
        ArrayList<Bundle> args = new ArrayList<>();
        for (DeepLinkDestination destination : d) {
            int at = ids.size();
            for (NavDestination node = c.find(destination.id); node != null; node = node.f) {
                ids.add(at, node.l);
                args.add(at, node.l == destination.id ? destination.args : null);
            }
        }
        b.putExtra(NavController.KEY_DEEP_LINK_IDS, ids.stream().mapToInt(Integer::intValue).toArray());
        b.putParcelableArrayListExtra(NavController.KEY_DEEP_LINK_ARGS, args);
        b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return new TaskStackBuilder(activity, b);
    }
}
