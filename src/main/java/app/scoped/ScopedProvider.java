/*
 * Wraps a provider so its first result is cached. wrap returns an existing ScopedProvider
 * unchanged and otherwise builds one in the UNINITIALIZED state. get computes the value under the
 * instance lock, stores it and drops the delegate.
 */
package app.scoped;

public final class ScopedProvider implements ScopedProviderContract {
    /**
     * A sentinel unequal to any delegate result, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value;
    public volatile ScopedProviderContract delegate;

    public static ScopedProviderContract wrap(ScopedProviderContract provider) {
        // Avoids nesting a second cache and lock around one that already exists.
        if (provider instanceof ScopedProvider) return provider;
        ScopedProvider scoped = new ScopedProvider();
        scoped.value = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    // Double-checked locking: the delegate is asked once, then released.
    @Override
    public final Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-read after the call because delegate.get() may re-enter this get on the
                    // same thread, which the reentrant lock allows. A stored value that differs
                    // from this result means a cycle.
                    Object prev = value;
                    if (prev != UNINITIALIZED && prev != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                            + "different results: " + prev + " & " + result
                            + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Later calls take the fast path on the volatile value and never need the
                    // delegate again.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
