package app.di;

import L6.P4_2;

import nd.r_2;

/**
 * Static holders of the services built by ServiceFactory. Field order matters: preferencesStore
 * and config come first because the other factories read them.
 */
public abstract class ServiceHolder {
    public static final r_2 preferencesStore = P4_2.c(ServiceFactory.PREFERENCES);
    public static final r_2 config = P4_2.c(ServiceFactory.CONFIG);
    public static final r_2 networkClient = P4_2.c(ServiceFactory.NETWORK);
    public static final r_2 repository;
    public static final r_2 analyticsReporter;

    static {
        // The session-tracker and notifier holders are created but not stored in any field.
        P4_2.c(ServiceFactory.SESSION_TRACKER);
        repository = P4_2.c(ServiceFactory.REPOSITORY);
        analyticsReporter = P4_2.c(ServiceFactory.ANALYTICS);
        P4_2.c(ServiceFactory.NOTIFIER);
    }
}
