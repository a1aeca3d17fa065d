package dagger.hilt.android.internal.managers;

/** Stand-in for Hilt's ApplicationComponentManager: the application's one component, built on first use. */
public final class d_2 {
    private final e_2 supplier;
    private volatile Object component;

    public d_2(e_2 supplier) {
        this.supplier = supplier;
    }

    /** generatedComponent. */
    public Object i() {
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
