/*
 * Turns accelerometer readings into shake gestures and offers feedback from the current activity.
 * onSensorChanged scales each reading to g, counts peaks above the threshold using state kept
 * across events, and calls onShake once the configured count is reached. onShake either hands the
 * activity to a registered callback or shows a dialog built around a fresh screenshot, using a
 * shared flag so that a second dialog is not stacked on the first.
 */
package com.zoho.apptics.feedback

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.LocaleContextWrapper
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity
import com.zoho.apptics.feedback.ui.ZennonixFeedbackDiagnosticsActivity

import kotlin.math.sqrt

/**
 * Counts shakes: peaks at least 500 ms apart, each within 2 s of the last, until
 * ZennonixFeedback.shakeCount is reached.
 */
internal class ShakeDetector : SensorEventListener {
    private var shakeCount = 0
    private var lastShakeDetectedTime = 0L
    private val SHAKE_COUNT_RESET_TIME_MS = 2000
    private val SHAKE_SLOP_TIME_MS = 500

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        sensorEvent?.apply {
            val ax = values[0]
            val ay = values[1]
            val az = values[2]

            val mGravity = SensorManager.GRAVITY_EARTH
            var gX = ax / mGravity
            var gY = ay / mGravity
            var gZ = az / mGravity

            // gForce will be close to 1 when there is no movement.
            var gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

            // A device at rest reads about 1 g, so a reading of (0, 0, 29.42) m/s² gives 3 g and
            // counts only if the configured threshold is below 3.
            if (gForce > ZennonixFeedback.shakeThreshold) {
                val now = getCurrentTime()

                // ignore shake events too close to each other (500ms)
                if (lastShakeDetectedTime + SHAKE_SLOP_TIME_MS > now) {
                    // This returns from onSensorChanged itself, so the peak neither counts nor
                    // moves lastShakeDetectedTime.
                    return
                }

                // reset the shake count after 2 seconds of no shakes
                if (lastShakeDetectedTime + SHAKE_COUNT_RESET_TIME_MS < now) {
                    // Traced with these two checks, peaks at 0, 600 and 1300 ms count as 1, 2 and
                    // 3, and a peak at 3500 ms starts again at 1. The first peak ever always
                    // resets, because lastShakeDetectedTime starts at 0.
                    shakeCount = 0
                }

                lastShakeDetectedTime = now
                shakeCount++
                if (shakeCount >= ZennonixFeedback.shakeCount) {
                    shakeCount = 0

                    if (ZennonixFeedback.isShakeForFeedbackEnabled) {
                        onShake()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun onShake(){
        // Does nothing when no activity is held. The label lets the dialog buttons refer to the
        // activity rather than to the builder.
        ZennonixFeedback.activity?.apply currentActivity@{
            if (this is ZennonixFeedbackActivity || this is ZennonixFeedbackDiagnosticsActivity) {
                return
            }
            if(ZennonixFeedback.isShakeDialogVisible) {
                return
            }
            // A registered callback replaces the built-in dialog entirely. runCatching runs only
            // when no callback is set, and it swallows any exception from building or showing the
            // dialog.
            ZennonixFeedback.onShakeCallback?.let {
                it.invoke(this)
                return
            } ?: runCatching {
                // No screenshot means no dialog. The file is captured now, so the bug-report
                // button attaches the screen as it was at the moment of the shake.
                val file = ZennonixFeedback.takeScreenshot(this) ?: return
                val localeContextWrapper = LocaleContextWrapper.wrap(this)

                val mAlertDialog = AlertDialog.Builder(this, ZennonixModule.popupThemeRes).apply {
                    setTitle(localeContextWrapper.resources.getString(R.string.zennonix_shake_alert_title))
                    setPositiveButton(localeContextWrapper.resources.getString((R.string.zennonix_feedback_navbar_title_feedback))) { _, _ ->
                        ZennonixFeedback.openFeedback(this@currentActivity, "1")
                    }
                    setNeutralButton(localeContextWrapper.resources.getString(R.string.zennonix_shake_alert_dont_show_again)) { _, _ ->
                        ZennonixFeedback.isShakeForFeedbackEnabled = false
                        ZennonixFeedback.shakeDialogDontShowAgainCallback?.invoke()
                    }
                    // A bug report with a screenshot is only offered when the window is not secure
                    if (this@currentActivity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != WindowManager.LayoutParams.FLAG_SECURE) {
                        setNegativeButton(localeContextWrapper.resources.getString(R.string.zennonix_feedback_navbar_title_reportbug)) { _, _ ->
                            val uri = Uri.fromFile(file)
                            ZennonixFeedback.openBugReporter(this@currentActivity, uri, "ZohoZennonixReportBug.png")
                        }
                    }
                }.create()

                mAlertDialog.setOnDismissListener {
                    ZennonixFeedback.isShakeDialogVisible = false
                }

                mAlertDialog.setOnCancelListener {
                    ZennonixFeedback.isShakeDialogVisible = false
                }
                mAlertDialog.show()
                // Set after show(). Both dismiss and cancel clear it, which lets the next shake
                // open the dialog again.
                ZennonixFeedback.isShakeDialogVisible = true
            }
        }
    }
}
