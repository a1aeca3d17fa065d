package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX Navigation's NavController (an AAR only): the graph, the back stack of the
 * destinations shown with their arguments, and the activity whose intent may carry a deep link. Each
 * destination is shown as its fragment in the host fragment's container, through the host's child
 * FragmentManager.
 */
public class NavController {
    public static final String KEY_DEEP_LINK_IDS = "android-support-nav:controller:deepLinkIds";
    public static final String KEY_DEEP_LINK_ARGS = "android-support-nav:controller:deepLinkArgs";
    public static final String KEY_DEEP_LINK_EXTRAS = "android-support-nav:controller:deepLinkExtras";
    private static final String KEY_GRAPH_ID = "android-support-nav:controller:graphId";
    private static final String KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds";
    private static final String KEY_BACK_STACK_ARGS = "android-support-nav:controller:backStackArgs";
    private static final String KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled";

    /** The activity. */
    public Activity activity;
    /** The graph; null until set. */
    public NavGraph _graph;
    /** Whether the destinations shown came from a deep link in the activity's intent. */
    public boolean deepLinkHandled;
    private final Fragment host;
    private final int containerId;
    private final List<NavDestination> backStack = new ArrayList<>();
    private final ArrayList<Bundle> backStackArgs = new ArrayList<>();
    private int graphResId;

    public NavController(Fragment host, int containerId) {
        this.host = host;
        this.containerId = containerId;
        activity = host.requireActivity();
    }

    public final void setGraph(int graphResId) {
        this.graphResId = graphResId;
        setGraph(new NavInflater(activity).inflate(graphResId));
    }

    /** saveState: the graph's resource, the back stack's destinations with their arguments, and whether a deep link was shown. */
    public final Bundle saveState() {
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = backStack.get(i).id;
        }
        Bundle state = new Bundle();
        state.putInt(KEY_GRAPH_ID, graphResId);
        state.putIntArray(KEY_BACK_STACK_IDS, ids);
        state.putParcelableArrayList(KEY_BACK_STACK_ARGS, backStackArgs);
        state.putBoolean(KEY_DEEP_LINK_HANDLED, deepLinkHandled);
        return state;
    }

    /** restoreState: the graph and back stack saveState saved; their fragments come back with the host's child FragmentManager. */
    public final void restoreState(Bundle state) {
        graphResId = state.getInt(KEY_GRAPH_ID);
        _graph = new NavInflater(activity).inflate(graphResId);
        for (int id : state.getIntArray(KEY_BACK_STACK_IDS)) {
            backStack.add(_graph.find(id));
        }
        backStackArgs.addAll(state.<Bundle>getParcelableArrayList(KEY_BACK_STACK_ARGS));
        deepLinkHandled = state.getBoolean(KEY_DEEP_LINK_HANDLED);
    }

    /**
     * Sets the graph and shows the deep link in the activity's intent: the destinations it names in a
     * new task (FLAG_ACTIVITY_NEW_TASK), else only its last one; without a deep link the start one.
     */
    public final void setGraph(NavGraph graph) {
        _graph = graph;
        Intent intent = activity.getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        int[] ids = extras == null ? null : extras.getIntArray(KEY_DEEP_LINK_IDS);
        if (ids == null) {
            navigate(graph, null);
            return;
        }
        ArrayList<Bundle> args = extras.getParcelableArrayList(KEY_DEEP_LINK_ARGS);
        boolean newTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        for (int i = newTask ? 0 : ids.length - 1; i < ids.length; i++) {
            NavDestination destination = graph.find(ids[i]);
            if (destination == null) {
                throw new IllegalStateException("Deep link to an unknown destination " + ids[i]);
            }
            if (destination instanceof NavGraph) {
                destination = NavGraph.findStartDestination((NavGraph) destination);
            }
            // A graph's start is shown once though the deep link names the graph and the start.
            if (destination != getCurrentDestination()) {
                Bundle destinationArgs = new Bundle();
                if (extras.getBundle(KEY_DEEP_LINK_EXTRAS) != null) {
                    destinationArgs.putAll(extras.getBundle(KEY_DEEP_LINK_EXTRAS));
                }
                if (args != null && args.get(i) != null) {
                    destinationArgs.putAll(args.get(i));
                }
                navigate(destination, destinationArgs);
            }
        }
        deepLinkHandled = true;
    }

    /** Null before the graph is set. */
    public final NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** The number of destinations on the back stack. */
    public final int getDestinationCountOnBackStack() {
        return backStack.size();
    }

    public final NavGraph getGraph() {
        return _graph;
    }

    /** The destination with the id in the graph. */
    public final NavDestination findDestination(NavGraph graph, int id) {
        return graph.find(id);
    }

    /** Along the current destination's action with the id, else to the destination with it. */
    public final void navigate(int resId, Bundle args, NavOptions navOptions) {
        NavDestination current = getCurrentDestination();
        NavAction action = current == null ? null : current.getAction(resId);
        int destinationId = action != null ? action.destinationId : resId;
        NavDestination destination = _graph.find(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        navigate(destination, args);
    }

    /** Back to the previous destination; false on the first one. */
    public final boolean popBackStack() {
        // The destination changes before the fragments do, as the shown fragment's view reads it.
        if (host.getChildFragmentManager().mBackStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
        return host.getChildFragmentManager().popBackStack();
    }

    private void navigate(NavDestination destination, Bundle args) {
        if (destination instanceof NavGraph) {
            destination = NavGraph.findStartDestination((NavGraph) destination);
        }
        Fragment fragment = Fragment.instantiate(activity, destination.className, args);
        boolean addToBackStack = !backStack.isEmpty();
        backStack.add(destination);
        backStackArgs.add(args);
        host.getChildFragmentManager().replace(containerId, fragment, addToBackStack);
    }
}
