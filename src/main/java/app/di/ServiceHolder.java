package app.di;

import L6.P4_2;

import kotlin.Lazy;

/**
 * Static holders of the services built by ServiceFactory. Field order matters: preferencesStore
 * and config come first because the other factories read them.
 */
public abstract class ServiceHolder {
    public static final Lazy preferencesStore = P4_2.c(ServiceFactory.PREFERENCES);
    public static final Lazy config = P4_2.c(ServiceFactory.CONFIG);
    public static final Lazy networkClient = P4_2.c(ServiceFactory.NETWORK);
    public static final Lazy repository;
    public static final Lazy analyticsReporter;

    static {
        // The session-tracker and notifier holders are created but not stored in any field.
        P4_2.c(ServiceFactory.SESSION_TRACKER);
        repository = P4_2.c(ServiceFactory.REPOSITORY);
        analyticsReporter = P4_2.c(ServiceFactory.ANALYTICS);
        P4_2.c(ServiceFactory.NOTIFIER);
    }
}
