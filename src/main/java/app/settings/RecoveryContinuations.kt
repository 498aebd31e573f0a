package app.settings

import app.oauth.ActivityCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity

/** The account the recovery screen works on. */
fun RecoveryActivity.currentUser(): ZohoUser = zohoUser

/**
 * A user without any recovery yet sets the first one up without being asked to verify again;
 * changing an existing recovery needs the sensitive-action authentication.
 */
fun ZohoUser.canSkipAuthentication(): Boolean = !isRecoveryAdded()

/*
 * The main-thread steps after RecoveryActivity's TPA fetch (recoveryPrimaryCoroutine and
 * recoveryAlternateCoroutine): the fetch returns null when it went through and the error message
 * otherwise. The message goes to the callback's failure path, which dismisses the loader and shows
 * it; a completed fetch reports success, which refreshes the recovery status.
 */

fun RecoveryActivity.primaryRecoveryCoroutine(callback: ActivityCallback, message: String) {
    callback.onFailure(message)
}

fun RecoveryActivity.successCallbackCoroutine(callback: ActivityCallback) {
    callback.onSuccess()
}

fun RecoveryActivity.alternateRecoveryCoroutine(callback: ActivityCallback, message: String) {
    callback.onFailure(message)
}

fun RecoveryActivity.alternateFailureCoroutine(callback: ActivityCallback) {
    callback.onSuccess()
}
