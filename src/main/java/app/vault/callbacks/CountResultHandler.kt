/*
 * Runs one of several small actions picked by kind on a single untyped target, so one class can
 * serve as many different zero-argument callbacks. Each branch casts target to the type it needs,
 * so a kind paired with the wrong target throws ClassCastException. Most branches act for their
 * side effect and return Unit. Kinds 8 and 9 build message strings, 22 creates a Job, 15 throws
 * the target, and kinds with no branch return target unchanged.
 */
package app.vault.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.sdk.vault.providers.PassphraseReset
import app.callbacks2.ResponseCallback
import com.zoho.sdk.vault.providers.VaultFileStore
import errors.VaultError
import kotlinx.coroutines.Job
import app.security.ClipboardCopier
import tasks.PendingAction
import app.autolock.HandlerAutoLockTimer
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

class CountResultHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 5 and 7 behave the same; kinds such as 1 or 6 fall to else.
     */
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val cleaner = target as ClipboardCopier
                val clipboard =
                    (cleaner.context as LannoVoApplication)
                        .getSystemService("clipboard") as ClipboardManager
                // When there is no primary clip, the else branch overwrites the clipboard with
                // empty text.
                val primaryClip = clipboard.getPrimaryClip()
                if (primaryClip != null) {
                    val itemCount = primaryClip.getItemCount()
                    if (itemCount > 0) {
                        // The clip is read a second time here; if it has become null, itemAt is
                        // null and nothing is cleared.
                        val primaryClip2 = clipboard.getPrimaryClip()
                        val itemAt =
                            primaryClip2?.getItemAt(0)
                        if ((itemAt?.getText()) != null) {
                            val text = itemAt.getText()
                            // Clears only when the clipboard still holds the text this copier
                            // placed, compared with equals, so any other text stays.
                            if (text == cleaner.copiedText as CharSequence?) clipboard.setPrimaryClip(
                                ClipData.newPlainText(
                                    null as CharSequence?,
                                    ""
                                )
                            )
                        }
                    }
                    // Runs whenever a clip existed, even an empty one or one holding other text,
                    // so the copier forgets its text either way.
                    cleaner.copiedText = null
                } else {
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            null as CharSequence?,
                            ""
                        )
                    )
                }
                return Unit
            }

            3 -> {
                (target as CountDownLatch).countDown()
                return Unit
            }

            4 -> {
                val unit = Unit
                (target as Continuation<Unit>).resumeWith(Result.success(unit))
                return unit
            }

            5 -> {
                (target as ResponseCallback).onSuccess()
                return Unit
            }

            7 -> {
                (target as ResponseCallback).onSuccess()
                return Unit
            }

            // A null target gives "cached passkeys: null"; 3 gives "cached passkeys: 3".
            8 -> return "cached passkeys: " + (target as Int?)
            9 -> return "Failed to recall open vault while inserting secrets: " +
                (target as VaultError).message

            10 -> {
                val reset = target as PassphraseReset
                reset.account.passphraseLastModifiedTime = 0L
                reset.account.passphraseCreationTime = 0L
                reset.database.passphraseSetTimeForSecretsInDb = 0L
                return Unit
            }

            11 -> {
                // A null action is skipped rather than treated as an error.
                val action = target as PendingAction?
                action?.perform()
                return Unit
            }

            12 -> {
                val provider = target as VaultFileStore
                // The Boolean from deleteRecursively is ignored, so a partial delete still returns
                // Unit.
                provider.storage.location().deleteRecursively()
                return Unit
            }

            15 -> throw target as Throwable
            16 -> {
                val timer = target as HandlerAutoLockTimer
                // Only a pending task is removed; handlerTask itself stays set.
                val pendingTask = timer.handlerTask
                if (pendingTask != null) {
                    (timer.handler.value as Handler).removeCallbacks(pendingTask)
                }
                return Unit
            }

            22 -> {
                // The Job has no parent, so cancelling a caller's scope does not cancel it.
                val job = Job()
                return job
            }

            // Kind 23 hands its target back.
            else -> return target
        }
    }
}

