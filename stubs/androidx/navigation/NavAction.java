package androidx.navigation;

/** Stand-in for AndroidX Navigation's NavAction (an AAR only): where an action leads, {@code a}. */
public final class NavAction {
    /** The destination's id. */
    public final int a;

    public NavAction(int destinationId) {
        a = destinationId;
    }
}
