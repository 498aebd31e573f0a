package app.auth.flow

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder

import accounts.AccountClickHandler
import accounts.AccountClickListener
import accounts.AccountsFragment
import accounts.ManagedAccountClickListener
import accounts.ManagedAccountsFragment
import app.tpa.GroupViewModel
import app.tpa.GsonHolder
import app.tpa.GuestPassphraseFragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.wearable.Wearable
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.R

import model.Account


/**
 * Single function object whose behaviour is picked by caseIndex; captured holds the case's state
 * and must match the cast that case performs, or invoke throws ClassCastException.
 */
class LambdaDispatcher(
    val captured: Any?,   // captured data (may be null)
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Parses the incoming text as a number and falls back to 30 when it is null or not
                // a valid Int, e.g. "45" gives 45, "abc" or null gives 30.
                val hintCallback = captured as ReminderCheckLambda
                val value = p1 as String?

                if (value != null) {
                    try {
                        hintCallback.invoke(value.toInt())
                    } catch (e: java.lang.Exception) {
                        hintCallback.invoke(30)
                    }
                } else {
                    hintCallback.invoke(30)
                }
                return Unit
            }

            1 -> {
                // Forwards to another dispatcher, so p1 must be a String or null for the inner
                // case.
                val callback = captured as LambdaDispatcher
                callback.invoke(p1 as String?)
                return Unit
            }

            16 -> {
                val request = p1 as HttpMessageBuilder
                // Content-Type is set first, then every captured header is copied, so a captured
                // Content-Type entry is also added.
                request.header("Content-Type", ContentType.Application.Json)
                // here we copy all headers
                @Suppress("UNCHECKED_CAST")
                val copy = captured as HashMap<Any?, Any?>
                for ((key, value) in copy) {
                    request.header(key as String, value)
                }
                return Unit
            }

            17 -> {
                // captured = timeout in ms used for the first two settings
                val defaultMs = captured as Long?
                val config = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // First two timeouts use the captured value, which may be null; the third is fixed
                // at 30000 ms.
                config.requestTimeoutMillis = defaultMs
                config.connectTimeoutMillis = defaultMs
                config.socketTimeoutMillis = 30_000L
                return Unit
            }

            21 -> {
                // After the TOTP changes reached the watch: clears the watch's deleted entries and
                // marks its TOTPs synced before reading accounts.
                LannoVoDBHandler.clearDeletedFromWatchDb()
                LannoVoDBHandler.markAllWatchTotpsSynced()

                val decryptedAccountList = LannoVoDBHandler.getZuidEmailPairList()

                val sender = captured as GroupViewModel
                // Sends the decrypted account list as UTF-8 JSON to the captured node on the
                // "/data_account_list" path; nodeId must not be null.
                Wearable.getMessageClient(sender.application).sendMessage(
                    sender.nodeId!!,
                    "/data_account_list",
                    GsonHolder.gson
                        .toJson(decryptedAccountList).toByteArray(Charsets.UTF_8)
                )
                return Unit
            }

            22 -> {
                val position = p1 as Int
                val clicked = captured as AccountClickHandler
                val action = clicked.action as Z6.p0_2
                val user = clicked.adapter.items[position] as Account
                val data = clicked.selection as J9.d_2?
                val pos = data?.d ?: -1
                when (action.a) {
                    // Action 27 opens the sheet for managed accounts and keeps it on the fragment;
                    // other actions use a local dialog on AccountsFragment.
                    27 -> {
                        val frag = action.d as ManagedAccountsFragment
                        frag.mBottomSheetDialog = BottomSheetDialog(
                            frag.requireActivity(),
                            R.style.TITLE_SUB1_THEME_AUTO_SIZE
                        )
                        val view = frag.layoutInflater.inflate(
                            R.layout.enterprise_managed_oms_acc_dialog,
                            null
                        )
                        frag.mBottomSheetDialog.setContentView(view)
                        frag.mBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Shows the primary label, else the secondary one, and hides the field
                        // when both are blank.
                        if (!user.primaryLabel().isBlank()) {
                            view.findViewById<TextView>(R.id.user_id)
                                .setText(user.primaryLabel())
                        } else if (!user.secondaryLabel().isBlank()) {
                            view.findViewById<TextView>(R.id.user_id)
                                .text =
                                user.secondaryLabel()
                        } else {
                            view.findViewById<TextView>(R.id.user_id).visibility =
                                View.GONE
                        }
                        // Tag 0 is passed for the close button and 1 for the open button.
                        view.findViewById<LinearLayout>(R.id.close_acc_btn)
                            .setOnClickListener(
                                ManagedAccountClickListener(
                                    frag,
                                    user,
                                    position,
                                    pos,
                                    0
                                )
                            )
                        view.findViewById<LinearLayout>(R.id.open_acc_btn)
                            .setOnClickListener(
                                ManagedAccountClickListener(
                                    frag,
                                    user,
                                    position,
                                    pos,
                                    1
                                )
                            )
                        // Skips showing the sheet when the activity is finishing.
                        if (!frag.requireActivity().isFinishing) {
                            frag.mBottomSheetDialog.show()
                        }
                    }

                    else -> {
                        val frag = action.d as AccountsFragment
                        Ra.f_2.b(frag.requireActivity())
                        val dialog = BottomSheetDialog(
                            frag.requireActivity(),
                            R.style.TITLE_SUB1_THEME_AUTO_SIZE
                        )
                        val view = frag.layoutInflater.inflate(
                            R.layout.enterprise_managed_oms_acc_dialog,
                            null
                        )
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.setContentView(view)
                        view.findViewById<AppCompatTextView>(R.id.user_id).text =
                            user.secondaryLabel()
                        view.findViewById<LinearLayout>(R.id.close_acc_btn)
                            .setOnClickListener(AccountClickListener(user, frag, dialog, 0))
                        view.findViewById<LinearLayout>(R.id.open_acc_btn)
                            .setOnClickListener(AccountClickListener(user, frag, dialog, 1))
                        if (!frag.requireActivity().isFinishing) {
                            dialog.show()
                        }
                    }
                }
                return Unit
            }

            23 -> {
                // Validates the confirm field only when p1 is false.
                if (!(p1 as Boolean)) {
                    val fragment = captured as GuestPassphraseFragment
                    fragment.showPassphraseUi(fragment.confirmPassphrase)
                }
                return Unit
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
