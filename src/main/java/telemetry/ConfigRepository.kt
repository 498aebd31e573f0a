package telemetry

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import appcontext.AppContextProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.configStore: DataStore<Preferences> by preferencesDataStore(name = "telemetry_config")

/**
 * The audit session's settings (the stored session config, the session counter), kept in a
 * preferences DataStore; the String and Long emitters beside it write the same keys. A key never
 * written reads as null.
 */
object ConfigRepository {
    private val store: DataStore<Preferences>
        get() = AppContextProvider.getContext().configStore

    suspend fun getString(key: String): String? =
        store.data.map { it[stringPreferencesKey(key)] }.first()

    suspend fun putString(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun getLong(key: String): Long? =
        store.data.map { it[longPreferencesKey(key)] }.first()

    suspend fun putLong(key: String, value: Long) {
        store.edit { it[longPreferencesKey(key)] = value }
    }
}
