/*
 * Keeps one shared registry whose listener set is a synchronized HashSet view; iterating it still
 * requires holding the set's lock.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {

    public static final ListenerRegistry instance = new ListenerRegistry();

    public final Set<Listener> listeners =
            Collections.synchronizedSet(new HashSet<>());

    public ListenerRegistry() {
        Collections.synchronizedSet(new HashSet<>());
    }

}
