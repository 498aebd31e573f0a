/*
 * Ticks a once-per-second OTP countdown and shares two integer refs with its launcher.
 * remainingSeconds bounds the whole run, and countdownSeconds counts down to the next code. When
 * countdownSeconds runs out, a fresh TOTP is generated from the secrets and the counter resets to
 * their duration.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.notification.generateTotp
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import totp.TotpConfig

class OtpCountdownCoroutine(
    val remainingSeconds: Ref.IntRef,
    val countdownSeconds: Ref.IntRef,
    val onValueChange: (String) -> Unit,
    val secrets: TPASecrets,
    val onFinish: () -> Unit,
    val countdownText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (remainingSeconds.element <= 0) {
            onFinish()
            return
        }
        delay(1000L)
        while (true) {
            remainingSeconds.element--
            if (--countdownSeconds.element <= 0) {
                val totpGenerator = TotpConfig()
                val newOtpCode = generateTotp(totpGenerator, secrets)
                onValueChange(newOtpCode)
                countdownSeconds.element = secrets.durations
            }
            countdownText.value = countdownSeconds.element.toString()
            if (remainingSeconds.element <= 0) {
                onFinish()
                return
            }
            delay(1000L)
        }
    }
}
