/*
 * Registers the shake detector with the system sensor service, but only when a shared preference
 * flag allows it.
 */
package zennonix.feedback

import android.content.Context
import android.hardware.SensorManager
import helpers.CacheHelper

class ShakeFeedbackManager(
    val context: Context,
    @JvmField val shakeDetector: ShakeDetector
) {
    @JvmField var sensorManager: SensorManager? = null

    /** The detector, under the name ShakeLifecycleObserver unregisters it by. */
    @JvmField val shakeListener: ShakeDetector = shakeDetector

    fun registerShakeListener() {
        // The default is true, so registration is skipped only once the flag has been stored as
        // false.
        if (AppShareHelper.module.getSharedPreferences().getBoolean(
                "dontShowShakePopUp",
                true
            )
        ) {
            // The sensor manager is fetched once and reused on later calls, so the field stays
            // null until registration first runs.
            if (this.sensorManager == null) {
                this.sensorManager =
                    this.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            }
            this.sensorManager!!.registerListener(
                this.shakeDetector,
                this.sensorManager!!.getDefaultSensor(
                    1
                ), 3
            )
            CacheHelper.sync()
        }
    }
}
