package util

/**
 * Names the analytics SDK's modules share.
 */
object ModuleConfig {
    /**
     * The remote config's preferences file, where the last fetched config is kept ("rc_data"); the
     * same file ZennonixRemoteConfig reads.
     */
    const val RC_SP_NAME = "rc_settings"
}
