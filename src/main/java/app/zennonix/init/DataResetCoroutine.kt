package app.zennonix.init

import app.di2.ServiceLocator

/**
 * The reset DatabaseLoader runs before it first opens the SDK's database: when the data center the
 * app talks to is not the one the stored data was made for ("base_dc", as SessionPrefsSaver checks
 * it), the database file is deleted with what it held and the SDK preferences are cleared, keeping
 * the device's randomId; the current data center is stored, so later builds skip the reset until
 * it changes. It works on the file, not through the holder, which is not built yet.
 */
internal class DataResetCoroutine(private val holder: ZennonixDatabase) {

    suspend operator fun invoke() {
        val preferences = ServiceLocator.getPreferences()
        val dataCenter = AppState.current().dataCenter()
        val storedDataCenter = preferences.getString("base_dc", null)
        if (storedDataCenter != null && storedDataCenter == dataCenter) return

        val userRandomId = preferences.getString("randomId", null)
        holder.context.deleteDatabase("zennonix-core.db")
        val editor = preferences.edit().clear()
        userRandomId?.let { editor.putString("randomId", it) }
        editor.putString("base_dc", dataCenter)
        editor.commit()
    }
}
