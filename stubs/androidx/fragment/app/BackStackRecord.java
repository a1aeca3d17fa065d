package androidx.fragment.app;

/**
 * Stand-in for AndroidX's BackStackRecord: one replace put on the back stack, undone by a pop.
 */
public final class BackStackRecord {
    public final int containerId;
    public final Fragment removed;
    public final Fragment added;

    BackStackRecord(int containerId, Fragment removed, Fragment added) {
        this.containerId = containerId;
        this.removed = removed;
        this.added = added;
    }
}
