package appticsconfig

/**
 * The analytics SDK's modules, one entry a module. LannoVoApplication loads each entry's module by
 * its class name; an entry whose class is not part of the app is skipped there.
 */
enum class ZennonixModuleType {
    ANALYTICS,
    CRASH_TRACKER,
    QUARTZ,
    IN_APP_FEEDBACK,
    IN_APP_UPDATE,
    IN_APP_RATING,
    REMOTE_CONFIG,
    CROSS_PROMOTION,
    LOGGER,
    PUSH_NOTIFICATION
}
