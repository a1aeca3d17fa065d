package androidx.navigation;

/** Stand-in for AndroidX Navigation's NavAction (an AAR only): where an action leads. */
public final class NavAction {
    public final int destinationId;

    public NavAction(int destinationId) {
        this.destinationId = destinationId;
    }
}
