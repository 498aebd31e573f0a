package zennonix.device

import android.content.Context
import android.content.SharedPreferences
import app.handler.NotificationRegistrar
import app.zennonix.init.ZennonixDatabase
import com.zoho.zennonix.core.device.ZennonixDeviceTrackingStateImpl

/**
 * The device's tracking state as ServiceLocator's settings holder serves it: the tracking state of
 * ZennonixDeviceTrackingStateImpl, reading the SDK database through the storage holder.
 */
internal class DeviceTrackingState(
    context: Context,
    preferences: SharedPreferences,
    database: ZennonixDatabase
) : ZennonixDeviceTrackingStateImpl(context, preferences, database::getDatabase) {

    /**
     * The push registrar, set when NotificationRegistrar is built.
     */
    var registrar: NotificationRegistrar? = null
}
