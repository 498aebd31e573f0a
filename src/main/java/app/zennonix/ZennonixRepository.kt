package app.zennonix

import android.content.Context
import android.content.SharedPreferences
import app.zennonix.init.ZennonixDatabase
import app.zennonix.init.ZennonixStorage
import app.zennonix.network.ApiCall
import flags.FeatureFlag

/**
 * The SDK's token refresher: what refreshing a stored JWT reads (the app context, the database
 * holding the token rows, the network caller, the SDK preferences) and the storage it clears
 * when the server refuses the device's data.
 *
 * @property featureFlag Feature-flag provider, accepted but not stored.
 */
internal class ZennonixRepository(
    val context: Context,
    val zennonixDb: ZennonixDatabase,
    featureFlag: FeatureFlag,
    val network: ApiCall,
    val preferences: SharedPreferences,
    val resetManager: ZennonixStorage
)
