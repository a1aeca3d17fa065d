package dagger.hilt.android.internal.managers;

/** Stand-in for Hilt's ComponentSupplier (hilt-android, an AAR only): builds the application's component. */
public interface ComponentSupplier {
    Object get();
}
