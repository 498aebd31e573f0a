package app.zennonix.init

/**
 * The reset DatabaseReset runs once it has closed the SDK's database, when the data center the
 * app talks to has changed: the closed database is dropped from the holder (the next use builds it
 * again) and deleted with what it held, and the SDK preferences are cleared. SessionPrefsSaver
 * keeps the device's randomId across it.
 */
internal class ClearPreferencesCoroutine(private val owner: ZennonixStorage) {

    suspend operator fun invoke() {
        ZennonixDatabase.database = null
        owner.context.deleteDatabase("zennonix-core.db")
        owner.preferences.edit().clear().commit()
    }
}
