package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The vibrations the app gives as feedback.
 */
object HapticEffects {

    /**
     * A short buzz (100 ms at the default strength) when a code is scanned.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun scanFeedback(): VibrationEffect =
        VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
}
