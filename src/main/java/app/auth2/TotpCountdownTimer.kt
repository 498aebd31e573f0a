/*
 * Ticks every 60 ms to move the TOTP dialog's progress bar and recolour it as the period runs out.
 * On finish it regenerates the code and restarts the countdown, a loop that lasts until the dialog
 * cancels the timer.
 */
package app.auth2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import com.zoho.accounts.lannovo.v2.utils.totp.LannoVoUtilV2

class TotpCountdownTimer(private val dialog: TotpDialogFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 60L) {

    override fun onTick(remainingTime: Long) {
        with(dialog) {
            progressBar.progress = remainingTime.toInt()
            // Above 15000 ms only the progress moves. For example, 10000 ms gets the fixed warning
            // colour, while 5000 ms, being at most 7500, gets red.
            if (remainingTime > 15000L) {
                return
            }
            if (remainingTime <= 7500L) {
                val gradientDrawable = (layerDrawable.findDrawableByLayerId(R.id.gradient) as GradientDrawable)
                gradientDrawable.setColor(Color.RED)
                progressBar.progressDrawable = layerDrawable
                return
            }
            val gradientDrawable = (layerDrawable.findDrawableByLayerId(R.id.gradient) as GradientDrawable)
            gradientDrawable.setColor(Color.argb(255, 255, 165, 0))
            progressBar.progressDrawable = layerDrawable
        }
    }

    override fun onFinish() {
        dialog.code = LannoVoUtilV2.generateTOTPCodeV2(dialog.user)
        dialog.startCountdown()
    }

}
