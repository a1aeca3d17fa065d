package providers;

import javax.inject.Provider;

/** Stand-in for Dagger's DoubleCheck (its constructor is private there): a provider that builds once. */
public final class DoubleCheck<T> implements Provider<T> {
    private final Provider<T> provider;
    private volatile Object instance;
    private boolean done;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    instance = provider.get();
                    done = true;
                }
            }
        }
        return (T) instance;
    }
}
