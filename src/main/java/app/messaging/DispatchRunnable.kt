/*
 * One Runnable class that runs one of several unrelated UI or background jobs, chosen by an
 * integer kind. Each branch casts the shared target to the type that kind expects and acts on it.
 * Any kind not listed does nothing. The caller must pair kind and target correctly, because a
 * mismatched target makes the cast throw ClassCastException when run() executes.
 */
package app.messaging

import app.autolock.AutoLockManager
import app.dialogs.AnimatedDialogFragment
import app.auth.flow.AccountSessionHelper
import totp.PeriodicTask
import app.tpa.AccountViewHolder
import app.tpa.SecretEntryFragment
import app.vault.callbacks.CountResultHandler
import app.vault2.SecretHolder

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatEditText

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.carousel.CarouselLayoutManager
import com.zoho.sdk.vault.providers.VaultKeyStore

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val executor = target as ExecutorService
                // The private key store is set up before the vault master key is ensured, and the
                // executor is shut down on success and on failure alike, so it accepts no further
                // tasks either way.
                try {
                    AccountSessionHelper.initPrivateKeyStore()
                    // The vault's key store: its master key in the Android Keystore, made once.
                    VaultKeyStore("_zoho_vault_security_master_key_", "vault_keys_map_pref").ensureKey()

                    executor.shutdown()
                } catch (e: Exception) {
                    Log.e("DispatchRunnable", "Key store initialisation failed", e)
                    executor.shutdown()
                }
            }
            8 -> {
                val ticker = target as PeriodicTask

                // While the initial delay is still positive, each run reports a countdown value
                // and subtracts one step; once it reaches zero or below, the action fires.
                val remaining = ticker.initialDelay
                when {
                    remaining > 0L -> {
                        val step = ticker.periodMillis
                        // For example, with 5000 ms remaining and a 1000 ms step, the callback
                        // gets 6000 and the delay drops to 4000.
                        val elapsed = remaining + step
                        ticker.callback.invoke(elapsed)
                        ticker.initialDelay -= step
                    }
                    else -> {
                        ticker.action.invoke()

                        // Values under 1000 are read as seconds and scaled to milliseconds, so 30
                        // becomes 30000; values of 1000 or more are used as they stand.
                        val interval = ticker.periodSeconds.let { raw ->
                            (if (raw < 1000) raw * 1000 else raw).toLong()
                        }

                        // This aligns the next run to the wall-clock period boundary: with a 30000
                        // ms interval and the clock at 12000 ms past a boundary, the delay becomes
                        // 18000.
                        ticker.initialDelay = interval - (System.currentTimeMillis() % interval)
                        ticker.start()
                    }
                }
            }
            11 -> {
                val ongoing = target as Future<*>
                // Passing true lets a running task be interrupted, not just skipped if it has not
                // started yet.
                ongoing.cancel(true)
            }
            16 -> {
                // The score summary's confetti: stopped, then hidden.
                val confettoView = target as LottieAnimationView
                confettoView.cancelAnimation()
                confettoView.visibility = View.GONE
            }
            17 -> {
                val onBackInvokedCallback = target as CountResultHandler
                onBackInvokedCallback.invoke()
            }
            18 -> {
                val forceCloseAlertDialog = target as AnimatedDialogFragment
                // If no listener is set, the !! throws here and the dialog is not dismissed;
                // dismissing with state loss allowed avoids an exception after the host's state is
                // saved.
                forceCloseAlertDialog.listener!!.onSuccess()
                forceCloseAlertDialog.dismissAllowingStateLoss()
            }
            19 -> {
                val locker = target as AutoLockManager
                locker.onSessionTimeout("autoLockRunnable")
            }
            20 -> {
                (target as CarouselLayoutManager).notifyItemSizeChanged()
            }
            23 -> {
                (target as SecretHolder).let { it.setStep(it.getSecret().hashCode()) }
            }
            24 -> {
                val fragment = target as SecretEntryFragment
                // The form's scroll view (id 2131361891) is not one of the binding's fields.
                fragment.parentView.root.findViewById<ScrollView>(2131361891).let {
                    // Scrolling to the first child's full height moves to the bottom, because
                    // ScrollView clamps the offset to its scroll range.
                    it.scrollTo(0, it.getChildAt(0).height)
                }
            }
            25 -> {
                val progressBar = target as AccountViewHolder
                val width = progressBar.binding.statusText.width
                val viewBinding = progressBar.binding
                val height = viewBinding.statusText.height
                val progressWheel = viewBinding.success
                val layoutParams = progressWheel.layoutParams
                // The success view becomes a square twice the status text's larger side, so 40 by
                // 24 gives 80 by 80.
                layoutParams.width = Math.max(width, height) * 2
                layoutParams.height = layoutParams.width
                progressWheel.layoutParams = layoutParams
            }
            26 -> {
                val editText = target as AppCompatEditText

                // The field takes focus first because the input method shows the keyboard only for
                // the focused view; SHOW_IMPLICIT asks for it without forcing it.
                editText.requestFocus()
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
