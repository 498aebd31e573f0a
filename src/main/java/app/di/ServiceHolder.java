/*
 * Holds process-wide lazy services, each wrapping one ServiceFactory constant; Kotlin's default
 * lazy is synchronized, so each factory runs at most once, on the first getValue, and later reads
 * return that same object.
 */
package app.di;


import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceHolder {
    public static final Lazy preferencesStore = LazyKt.lazy(ServiceFactory.PREFERENCES);
    public static final Lazy config = LazyKt.lazy(ServiceFactory.CONFIG);
    public static final Lazy networkClient = LazyKt.lazy(ServiceFactory.NETWORK);
    public static final Lazy repository;
    public static final Lazy analyticsReporter;

    static {
        LazyKt.lazy(ServiceFactory.SESSION_TRACKER);
        repository = LazyKt.lazy(ServiceFactory.REPOSITORY);
        analyticsReporter = LazyKt.lazy(ServiceFactory.ANALYTICS);
        LazyKt.lazy(ServiceFactory.NOTIFIER);
    }
}
