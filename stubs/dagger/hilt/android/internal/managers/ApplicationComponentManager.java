/*
 * Builds the application component once, on first call, double-checked.
 */
package dagger.hilt.android.internal.managers;

/** Stand-in for Hilt's ApplicationComponentManager: the application's one component, built on first use. */
public final class ApplicationComponentManager {
    private final ComponentSupplier supplier;
    private volatile Object component;

    public ApplicationComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
