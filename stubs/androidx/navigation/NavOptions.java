package androidx.navigation;

/**
 * Stand-in for AndroidX Navigation's NavOptions (an AAR only): how a navigation changes the back
 * stack, as its builder sets it: {@code partial} launch single top, {@code cacheable} restore state,
 * pop up to the route {@code key} or else the destination id {@code defaultValue} (-1: none),
 * {@code inclusive}, and {@code second} save the popped state. Obfuscated members keep the names
 * the app calls.
 */
public final class NavOptions {
    public final boolean partial;
    public final boolean cacheable;
    public final String key;
    public final int defaultValue;
    public final boolean inclusive;
    public final boolean second;

    private NavOptions(Builder builder) {
        partial = builder.partial;
        cacheable = builder.cacheable;
        key = builder.key;
        defaultValue = builder.defaultValue;
        inclusive = builder.inclusive;
        second = builder.second;
    }

    public static final class Builder {
        public boolean partial;
        public boolean cacheable;
        public String key;
        public int defaultValue = -1;
        public boolean inclusive;
        public boolean second;

        /** setPopUpTo(destinationId, inclusive, saveState): pops up to the destination, not to a route. */
        public Builder setDefault(int destinationId, boolean inclusive, boolean saveState) {
            key = null;
            defaultValue = destinationId;
            this.inclusive = inclusive;
            second = saveState;
            return this;
        }

        public NavOptions build() {
            return new NavOptions(this);
        }
    }
}
