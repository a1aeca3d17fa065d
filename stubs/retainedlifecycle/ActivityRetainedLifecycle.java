package retainedlifecycle;

/** Stand-in for Hilt's ActivityRetainedLifecycle: the lifecycle of an activity's retained component. */
public interface ActivityRetainedLifecycle {
}
