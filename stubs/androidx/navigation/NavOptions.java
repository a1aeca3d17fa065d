package androidx.navigation;

/**
 * Stand-in for AndroidX Navigation's NavOptions (an AAR only): how a navigation changes the back
 * stack, as its builder sets it: pop up to the route, or else to the destination id (-1: none).
 */
public final class NavOptions {
    public final boolean launchSingleTop;
    public final boolean restoreState;
    public final String popUpToRoute;
    public final int popUpToId;
    public final boolean popUpToInclusive;
    public final boolean popUpToSaveState;

    private NavOptions(Builder builder) {
        launchSingleTop = builder.launchSingleTop;
        restoreState = builder.restoreState;
        popUpToRoute = builder.popUpToRoute;
        popUpToId = builder.popUpToId;
        popUpToInclusive = builder.popUpToInclusive;
        popUpToSaveState = builder.popUpToSaveState;
    }

    public static final class Builder {
        public boolean launchSingleTop;
        public boolean restoreState;
        public String popUpToRoute;
        public int popUpToId = -1;
        public boolean popUpToInclusive;
        public boolean popUpToSaveState;

        /** Pops up to the destination, not to a route. */
        public Builder setPopUpTo(int destinationId, boolean inclusive, boolean saveState) {
            popUpToRoute = null;
            popUpToId = destinationId;
            this.popUpToInclusive = inclusive;
            popUpToSaveState = saveState;
            return this;
        }

        public NavOptions build() {
            return new NavOptions(this);
        }
    }
}
