package app.dispatch5

import account.ErrorResponse
import android.widget.Toast
import app.auth.flow.AccountSessionHelper
import app.callbacks2.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zoho.sdk.vault.preference.LockConfigPref
import com.zoho.sdk.vault.providers.GeoRangeState
import com.zoho.sdk.vault.providers.VaultKeyStore
import events.EventRelay
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import app.auth2.ZohoAuthFragment
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks2.MessageListener
import app.callbacks2.PairListener
import app.callbacks2.VoidListener
import android.app.Activity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.network.LoginHelperHandleInactiveRefreshTokenClosure
import app.dialogs.AutoDismissDialogFragment
import app.sessions.SessionListFragment
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile
import com.zoho.accounts.lannovo.v2.model.Session
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback

/**
 * One callback class for several screens; kind selects what each method does and what first and
 * second must hold:
 * 4: SessionListFragment and the Session the user confirmed to close (confirm dialog listener).
 * 5: RecoveryActivity and the RecoveryMobile the user confirmed to delete (confirm dialog listener).
 * 10: the loader dialog and the ZohoAuthFragment that asked LoginHelper for the current user.
 * 13: RecoveryActivity and the ResultCallback of a recovery number's delete (the request's reply).
 * 22: the migration's activity and the inc_token of an inactive refresh token (re-sign-in prompt).
 */
class CallbackHolder(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    PairListener, MessageListener, VoidListener, Callback<Any?> {

    // What a holder carries beside first and second (the geo-range holder's relay, the lock
    // flags' key store).
    @JvmField var target: Any? = null

    /**
     * The vault's auto-lock flags (AutoLockManager.closeVault clears both): first the auto-lock
     * flag, second the "lock on exit paused" flag (AutoLockManager takes it once with
     * compareAndSet), target the vault's key store.
     */
    constructor(lockConfigPref: LockConfigPref, keyStore: VaultKeyStore) :
        this(KIND_LOCK_FLAGS, AtomicBoolean(false), AtomicBoolean(false)) {
        target = keyStore
    }

    /**
     * The vault's geo-range state, starting from the stored state code: target is the relay that
     * PasswordPolicyStore publishes each new GeoRangeState to, second the state flow that
     * VaultStateCollector collects.
     */
    constructor(geoRangeStateCode: Int) : this(
        KIND_GEO_RANGE, geoRangeStateCode, MutableStateFlow(GeoRangeState(geoRangeStateCode, System.currentTimeMillis()))
    ) {
        target = EventRelay(second as MutableStateFlow<Any?>)
    }

    /**
     * The OK button of the migration's re-sign-in prompt (ResponseHandler: the token refresh found
     * the refresh token inactive and the server sent an inc_token): target is the migration's
     * listener. The migration's login helper is not needed here; the v2 LoginHelper does the step.
     */
    constructor(activity: Activity, incToken: String, helper: app.login.LoginHelper, listener: CommonListener) :
        this(KIND_INACTIVE_TOKEN, activity, incToken) {
        target = listener
    }

    /**
     * Kind 22, the prompt's OK: the sign-in SDK's inactive-refresh-token page opens, as
     * LoginHelper.handleInactiveRefreshToken does; a completed sign-in syncs again for the
     * listener, a failed one reports the server error to it.
     */
    override fun cancel() {
        if (kind == KIND_INACTIVE_TOKEN) {
            LoginHelperHandleInactiveRefreshTokenClosure(first as Activity, second as String, LoginHelper(), target as CommonListener)
                .onClicked()
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
        when (kind) {
            4 -> {
                // As ActiveSessionsActivity does for its own list: the loader is shown, then the
                // user must pass the biometric check before the session is closed; MultiHandler
                // kind 4 goes on after the check or dismisses the loader when it fails.
                val fragment = first as SessionListFragment
                val session = second as Session
                fragment.loadingDialog.show(fragment.childFragmentManager, "loader")
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                    .getString("current_user_zuid", "")
                (fragment.requireActivity() as BaseBiometricActivity).dynamicAuthentication(
                    biometricCallback = MultiHandler(4, fragment, session) as BiometricCallback,
                    action = AuthEventType.SESSION_DELETE,
                    zuid = zuid ?: ""
                )
            }
            5 -> {
                val activity = first as RecoveryActivity
                val mobile = second as RecoveryMobile
                // fetchUserDetails shows the loader once the check passes.
                activity.dynamicAuthentication(
                    biometricCallback = MultiHandler(5, activity, mobile) as BiometricCallback,
                    action = AuthEventType.BACKUP_MOBILE_DELETE,
                    zuid = mobile.zuid ?: ""
                )
            }
        }
    }

    // Kind 10: the current user was fetched; the loader closes and the fragment's actions follow
    // the fresh user.
    override fun onReset() {
        (first as AutoDismissDialogFragment).dismiss()
        (second as ZohoAuthFragment).updateActionsVisibility()
    }

    // Kind 10: the fetch failed; an empty message falls back to the invalid-user text.
    override fun onInput(string: String) {
        (first as AutoDismissDialogFragment).dismiss()
        val fragment = second as ZohoAuthFragment
        val message = if (string.isEmpty()) fragment.getString(R.string.oa_invalid_user_msg) else string
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Kind 13, the reply to deleting a recovery number (FieldNode): a reply the server accepts runs the
     * ResultCallback, which drops the number and reloads the list; a refused one shows the server's message.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body() as ErrorResponse?
        if (AccountSessionHelper().handleAuthError(first as RecoveryActivity, body, "")) {
            (second as ResponseCallback).onSuccess()
        } else {
            showDeleteError(body?.message)
        }
    }

    // Kind 13: the request failed; the generic message is shown.
    override fun onFailure(call: Call<Any?>, t: Throwable) = showDeleteError(null)

    private fun showDeleteError(message: String?) {
        val activity = first as RecoveryActivity
        activity.dismissLoader()
        val text = if (message.isNullOrEmpty()) activity.getString(2131951797) else message
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val KIND_LOCK_FLAGS = 20
        const val KIND_GEO_RANGE = 21
        const val KIND_INACTIVE_TOKEN = 22
    }
}
