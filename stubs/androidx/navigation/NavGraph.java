package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX Navigation's NavGraph (an AAR only): a destination holding destinations and
 * nested graphs, entered at the start destination.
 */
public class NavGraph extends NavDestination {
    /** The start destination's id. */
    public int startDestId;
    private final List<NavDestination> nodes = new ArrayList<>();

    public NavGraph(int id) {
        super(id, null);
    }

    public final void addDestination(NavDestination node) {
        node.parent = this;
        nodes.add(node);
    }

    /** This graph or the destination with the id among its nodes and nested graphs; null if none. */
    public final NavDestination find(int id) {
        if (this.id == id) {
            return this;
        }
        for (NavDestination node : nodes) {
            NavDestination found = node instanceof NavGraph ? ((NavGraph) node).find(id) : node.id == id ? node : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The destination whose URI deep link the request matches; the graphs declare none. */
    public final DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        return null;
    }

    /** The start destination, through the starts of nested graphs. */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination start = graph;
        while (start instanceof NavGraph) {
            start = ((NavGraph) start).find(((NavGraph) start).startDestId);
        }
        return start;
    }
}
