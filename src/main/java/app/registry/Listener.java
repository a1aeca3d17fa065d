package app.registry;

/** What ListenerRegistry holds. */
public interface Listener {
}
