/*
 * Each wrapper builds its step object from the arguments plus a trailing null, casts that object
 * to a suspend function with a CoroutineScope receiver, and calls it with the current scope. The
 * step therefore runs inside the caller's coroutine, and the caller suspends until the step
 * returns. Its result is the wrapper's result.
 */
package app.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import host.ActivityHost
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread steps the migration checks continue with, each run in the caller's scope by its
 * coroutine class.
 */
internal suspend fun CoroutineScope.secretsSuccessCoroutine(
    dialog: AutoDismissDialogFragment,
    listener: ResponseCallback,
    fragment: MigrationFragment
) = (SecretsSuccessCoroutine(dialog, listener, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * The activity is cast to ActivityHost, so an activity that does not implement it throws
 * ClassCastException before the step starts.
 */
internal suspend fun CoroutineScope.secretsFailureCoroutine(
    dialog: AutoDismissDialogFragment,
    activity: AppCompatActivity,
    message: String,
    button: AppCompatButton
) = (SecretsFailureCoroutine(dialog, activity as ActivityHost, message, button, null) as suspend CoroutineScope.() -> Unit)(this)

internal suspend fun CoroutineScope.forgotPassphraseSuccessCoroutine(
    callback: ResponseCallback,
    fragment: MigrationFragment
) = (ForgotPassphraseSuccessCoroutine(callback, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * Takes the same arguments as the success wrapper above; only the class it builds differs.
 */
internal suspend fun CoroutineScope.forgotPassphraseFailCoroutine(
    callback: ResponseCallback,
    fragment: MigrationFragment
) = (ForgotPassphraseFailCoroutine(callback, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

internal suspend fun CoroutineScope.migrationSuccessCoroutine(
    activity: AppCompatActivity,
    user: ZohoUser,
    callback: ResponseCallback,
    fragment: MigrationFragment
) = (MigrationSuccessCoroutine(activity, user, callback, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * Here the message comes first, unlike the secrets failure wrapper, where it follows the dialog
 * and activity.
 */
internal suspend fun CoroutineScope.tpaPostFailCoroutine(
    message: String,
    callback: ResponseCallback,
    fragment: MigrationFragment
) = (TpaPostFailCoroutine(message, callback, fragment, null) as suspend CoroutineScope.() -> Unit)(this)
