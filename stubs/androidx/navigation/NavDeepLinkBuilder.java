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
 * its graphs' ids and its own.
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
    public final Intent intent;
    public final NavGraph graph;
    /** The destinations, in order. */
    public final List<DeepLinkDestination> destinations = new ArrayList<>();

    public NavDeepLinkBuilder(NavController controller) {
        activity = controller.activity;
        intent = new Intent(activity, activity.getClass());
        graph = controller._graph;
    }

    /** Where mask bit 2 leaves out the arguments: the one destination to link to. */
    public static NavDeepLinkBuilder setDestination(NavDeepLinkBuilder builder, int destId, Bundle args, int mask) {
        builder.destinations.clear();
        builder.destinations.add(new DeepLinkDestination(destId, (mask & 2) != 0 ? null : args));
        if (builder.graph != null) {
            builder.fillInIntent();
        }
        return builder;
    }

    /** Checks that the graph holds each destination. */
    public void fillInIntent() {
        for (DeepLinkDestination destination : destinations) {
            if (graph.find(destination.id) == null) {
                throw new IllegalArgumentException("Navigation destination " + destination.id + " cannot be found in the navigation graph");
            }
        }
    }

    public TaskStackBuilder createTaskStackBuilder() {
        List<Integer> ids = new ArrayList<>();
        ArrayList<Bundle> args = new ArrayList<>();
        for (DeepLinkDestination destination : destinations) {
            int at = ids.size();
            for (NavDestination node = graph.find(destination.id); node != null; node = node.parent) {
                ids.add(at, node.id);
                args.add(at, node.id == destination.id ? destination.args : null);
            }
        }
        intent.putExtra(NavController.KEY_DEEP_LINK_IDS, ids.stream().mapToInt(Integer::intValue).toArray());
        intent.putParcelableArrayListExtra(NavController.KEY_DEEP_LINK_ARGS, args);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return new TaskStackBuilder(activity, intent);
    }
}
