/*
 * Handles the buttons on the guest passphrase screen, chosen by the action code, and logs an
 * analytics event before each one. Action 0 submits the passphrase. In create mode it validates
 * both fields and, on a match, shows a loading dialog and starts a user-data fetch with the
 * passphrase and sync flag; otherwise it shows the dialog and verifies the entered passphrase.
 * Action 1 opens a choice dialog for a forgotten passphrase. Any other code opens a help page in a
 * web view when a network is available.
 */
package app.tpa

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.config.WebViewActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.dialogs.AnimatedDialogFragment
import app.core.DialogController
import app.analytics.AnalyticsEventLogger
import app.account.TaggedAdapter
import app.secret.TpaSecretHelper
import app.notification.showToast
import app.notification.showToastIfNotBlank

class PassphraseClickListener(val fragment: GuestPassphraseFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                trackEvent("ENABLE_PASSPHRASE_AND_SYNC_CLICKED-GUEST_USER")
                if (fragment.isCreateMode) {
                    val passphrase = fragment.createPassphrase.text.toString()
                    val confirmPassphrase = fragment.confirmPassphrase.text.toString()
                    // Checks run in order and the first failure wins. An empty create field is
                    // reported before an empty confirm field, and only two non-blank values reach
                    // the equality test. Whitespace-only input counts as blank.
                    when {
                        passphrase.isBlank() -> {
                            fragment.showFieldError(
                                fragment.createPassphraseLayout,
                                R.string.enter_passphrase_txt
                            )
                        }
                        confirmPassphrase.isBlank() -> {
                            fragment.showFieldError(
                                fragment.confirmPassphraseLayout,
                                R.string.confirm_passphrase_mp_txt
                            )
                        }
                        // Compares the raw text without trimming, so "abc" and "abc " count as
                        // different and end in the mismatch toast. On a match, the confirm field's
                        // untrimmed text is sent.
                        fragment.createPassphrase.text.toString() == fragment.confirmPassphrase.text.toString() -> {
                            val activity = fragment.requireActivity() as AppCompatActivity
                            val loadingString = fragment.getString(R.string.loading_txt)
                            // The dialog is shown before the fetch starts and is passed to
                            // PassphraseAddCallback together with the fragment.
                            val dialog = AnimatedDialogFragment()
                            val args = Bundle()
                            args.putString(dialog.title, "")
                            args.putString(
                                dialog.description,
                                loadingString
                            )
                            dialog.arguments = args
                            dialog.show(activity.supportFragmentManager, "Loading success")
                            // currentUser must be non-null here; the !! throws otherwise.
                            TpaManager().fetchUserDataWithFlags(
                                fragment.requireActivity(),
                                PassphraseAddCallback(
                                    fragment,
                                    dialog
                                ),
                                fragment.confirmPassphrase.text.toString(),
                                fragment.currentUser!!.zuid,
                                fragment.syncEnabled,
                                false
                            )
                        }
                        else -> {
                            fragment.showToastIfNotBlank(
                                fragment.getString(R.string.passphrase_does_not_match_txt)
                            )
                        }
                    }
                } else {
                    // Outside create mode only the confirm field is used. If it is blank the tap
                    // does nothing, and no field error is shown.
                    if (!fragment.confirmPassphrase.text.toString().isBlank()) {
                        val activity = fragment.requireActivity() as AppCompatActivity
                        val loadingString = fragment.getString(R.string.loading_txt)
                        val dialog = AnimatedDialogFragment()
                        val args = Bundle()
                        args.putString(dialog.title, "")
                        args.putString(
                            dialog.description,
                            loadingString
                        )
                        dialog.arguments = args
                        dialog.show(activity.supportFragmentManager, "Loading success")
                        // Unlike the create path, the passphrase is trimmed before it is checked,
                        // so surrounding spaces are ignored.
                        TpaSecretHelper().checkPassphrase(
                            fragment.activity as AppCompatActivity,
                            fragment.confirmPassphrase.text.toString().trim(),
                            fragment.currentUser!!, PassphraseAddCallback(
                                dialog, fragment,
                                0
                            ), null
                        )
                    }
                }

            }
            1 -> {
                trackEvent("FORGOT_PASSPHRASE_CLICKED-GUEST_USER")
                DialogController('\u0000', 26).showChoiceDialog(
                    fragment.activity,
                    TaggedAdapter(fragment, 7)
                )
            }
            else -> {
                trackEvent("KNOW_MORE_ABOUT_PASSPHRASE_CLICKED-GUEST_USER")
                val tpaManager = TpaManager()
                // Checks connectivity first, so the web view opens only when a network is
                // available; otherwise a toast reports it.
                if (tpaManager.isNetworkAvailable(fragment.requireActivity())) {
                    val resultUrl = fragment.getString(R.string.passphrase_know_more_url)
                    val intent = Intent(fragment.requireActivity(), WebViewActivity::class.java)
                    // The help URL travels to WebViewActivity under the EXTRA_URL key.
                    intent.putExtra("EXTRA_URL", resultUrl)
                    fragment.startActivity(intent)
                } else {
                    fragment.requireActivity().showToast(
                        fragment.requireActivity().getString(R.string.network_unavailable_txt)
                    )
                }
            }
        }
    }

    /**
     * Analytics failures are caught and reported so they never stop the button's action. An
     * exception in the first call skips the second.
     */
    private fun trackEvent(event: String) {
        try {
            AnalyticsEventLogger.trackEventAndGroup(event, null)
            AnalyticsLogger.trackEvent(event)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }
}
