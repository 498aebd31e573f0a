/*
 * Registers the shake detector for accelerometer events at normal rate when the app starts, but
 * only if shake-for-feedback is enabled, and unregisters it when the app stops.
 */
package com.zoho.apptics.feedback

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

import com.zoho.zennonix.core.lifecycle.AppLifeCycleEvents
import com.zoho.zennonix.core.lifecycle.AppLifeCycleListener

internal class FeedbackAppLifeCycle(private val context: Context, private val shakeDetector: ShakeDetector) : AppLifeCycleListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    override fun onLifeCycleEvent(event: AppLifeCycleEvents) {
        when(event) {
            AppLifeCycleEvents.ON_START -> {
                if(ZennonixFeedback.isShakeForFeedbackEnabled) {
                    sensorManager.registerListener(shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
                }
            }
            AppLifeCycleEvents.ON_STOP -> {
                // Runs regardless of the enabled flag, so a listener registered before the flag
                // was turned off is still removed.
                sensorManager.unregisterListener(shakeDetector)
            }
            else -> {}
        }
    }
}
