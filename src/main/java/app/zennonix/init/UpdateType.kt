package app.zennonix.init

/**
 * The analytics SDK's modules as the updates request and reply name them: moduleId is the id sent
 * in "moduleids", key the reply's section holding that module's data. A module that has no
 * section of its own in the reply has moduleId -1.
 */
enum class UpdateType(val moduleId: Int, val key: String) {
    // Keys of modules that have no updates section follow their names (no reply carries them).
    ANALYTICS(-1, "analytics"),
    CRASH_TRACKER(-1, "crashtracker"),
    QUARTZ(-1, "quartz"),
    IN_APP_FEEDBACK(-1, "feedback"),
    IN_APP_UPDATE(3, "appupdate"),
    IN_APP_RATING(1, "rateus"),
    REMOTE_CONFIG(2, "remoteconfig"),
    CROSS_PROMOTION(7, "crosspromo"),
    LOGGER(-1, "logger"),
    PUSH_NOTIFICATION(-1, "pushnotification")
}
