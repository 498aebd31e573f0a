/*
 * A single function object that runs one of several unrelated callbacks, chosen by caseIndex and
 * given the captured value plus the call's argument. Each branch casts captured and p1 to the
 * types it expects, so the dispatcher must be built with a matching pair, or the cast throws
 * ClassCastException. The branches parse a number with a fallback, forward to another dispatcher,
 * set Ktor headers and timeouts, send the account list to the watch, report an adapter long press
 * and show the passphrase screen. Every branch returns Unit, and an index with no branch throws
 * NoWhenBranchMatchedException.
 */
package app.auth.flow

import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder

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

import app.tpa.BrandListAdapter
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets


class LambdaDispatcher(
    val captured: Any?,   // captured data (may be null)
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val hintCallback = captured as ReminderCheckLambda
                val value = p1 as String?

                if (value != null) {
                    // toInt throws NumberFormatException for input such as "abc" or "", so bad
                    // text ends up at 30 just as null does.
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
                // The inner dispatcher must accept a String? argument, since the same p1 is passed
                // straight on.
                val callback = captured as LambdaDispatcher
                callback.invoke(p1 as String?)
                return Unit
            }

            16 -> {
                val request = p1 as HttpMessageBuilder
                // The captured headers are added after this one, so a captured Content-Type is
                // added beside the JSON value instead of taking its place.
                request.header("Content-Type", ContentType.Application.Json)
                // here we copy all headers
                @Suppress("UNCHECKED_CAST")
                val copy = captured as HashMap<Any?, Any?>
                for ((key, value) in copy) {
                    // A key that is not a String throws ClassCastException here.
                    request.header(key as String, value)
                }
                return Unit
            }

            17 -> {
                // captured = timeout in ms used for the first two settings
                val defaultMs = captured as Long?
                val config = p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // A null captured value leaves the request and connect timeouts unset, while the
                // socket timeout is always fixed at 30 000 ms.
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
                // nodeId must be set before this runs, or !! throws. The account list goes as
                // UTF-8 JSON bytes on the /data_account_list path.
                Wearable.getMessageClient(sender.application).sendMessage(
                    sender.nodeId!!,
                    "/data_account_list",
                    GsonHolder.gson
                        .toJson(decryptedAccountList).toByteArray(Charsets.UTF_8)
                )
                return Unit
            }

            22 -> {
                // Long press on an account row: the row's item, its position and the position of
                // its group go to the adapter's listener; -1 when the list is not in a group.
                val position = p1 as Int
                val adapter = captured as BrandListAdapter
                // position must be inside currentList, and the item there must be a TPASecrets.
                val item = adapter.currentList[position] as TPASecrets
                adapter.listener.onAuthLongPressed(item, position, adapter.brandRepository?.getPosition() ?: -1)
                return Unit
            }

            23 -> {
                // Only false shows the passphrase UI, using the fragment's confirmPassphrase; true
                // does nothing.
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
