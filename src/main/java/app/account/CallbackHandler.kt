package app.account

import model.OldSecretValues
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AppShortcuts
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.callbacks2.ActionListener
import app.callbacks2.ErrorListener
import app.callbacks2.IamAuthListener
import app.callbacks2.PairListener
import app.notification.getAuthenticatorFragment
import app.notification.showToast
import app.prefs.PrefsHelper
import app.tpa.SecretEntryFragment
import app.tpa.ViewAction
import app.verification.VerificationCallback
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.lannovo.v2.ui.backupcode.EnableRecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.zennonix.crash.ZennonixNonFatals
import androidx.fragment.app.Fragment
import android.content.Context
import android.content.RestrictionsManager
import android.os.Build
import android.widget.Toast
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * One object serves several listener interfaces at once. Each callback casts target to the one
 * screen type that callback expects, so an instance must be built with a matching target. A wrong
 * target fails with a cast exception, and a null target fails as well.
 */
class CallbackHandler(var target: Any?) :
    ErrorListener, PairListener, IamAuthListener, BiometricCallback, ActionListener,
    VerificationCallback {

    /**
     * Leaves target null, so any callback here that casts target fails if it is reached through
     * this instance; onAuthenticationFailed and onShow are the ones that never touch target.
     */
    constructor() : this(null)

    override fun navigateIfSignedIn() {
        val str = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
        val secret = LannoVoDbHelper.findTpaSecretByZuid(str ?: "")
        // The coach mark appears only when a stored secret exists for that user; otherwise nothing
        // happens and target is never cast.
        if (secret != null) {
            val parent1 = target as LandingPageActivity
            parent1.showTpaCoachMark()
        }
    }

    override fun onDone() {
        val parent2 = target as EnableRecoveryActivity
        // The static helper receives the activity explicitly, and only then are the result set and
        // the activity finished.
        EnableRecoveryActivity.onRecoveryEnabled(parent2)
        parent2.setResult(0xFFFFFFFF.toInt())
        parent2.finish()
    }

    override fun onCancelled() {
        val parent1 = target as GuestUserSync2FAActivity
        val b1 = parent1.loadingDialog
        // Showing the dialog only when it is not yet added keeps FragmentManager from rejecting a
        // second add of the same fragment.
        if (!b1.isAdded) {
            b1.show(parent1.supportFragmentManager, "GU_LOADING_DIALOG")
        }
        // The flag is stored first, then the application singleton starts its modules and
        // background tasks.
        PrefsHelper.putBoolean(PrefsHelper.getPrefs(parent1), "pp_accepted", true)
        val application = LannoVoApplication.getInstance()
        application.initZennonixModules()
        application.initBackgroundTasks()
    }

    override fun onMessage(folder: String) {
        val parent1 = target as SecretEntryFragment
        val zUser = parent1.userZuid
        // The group id is the current epoch time in milliseconds written as a decimal string, so
        // two folders created in the same millisecond get the same id.
        val uniqueId = System.currentTimeMillis().toString()
        val newGroup = TPAGroup(uniqueId, "-1")
        newGroup.cloudSync = 1
        newGroup.groupName = folder
        newGroup.zuid = zUser
        parent1.group = newGroup
        parent1.isNewGroup = true
        // The new group goes to the authenticator fragment before the edit-mode snapshot is
        // adjusted, matching the position shift described below.
        parent1.getAuthenticatorFragment().onData(parent1.group)
        if (parent1.isEditMode) {
            val p = parent1.arguments
            // On SDK levels above 33 the class-typed getParcelable overload is used, otherwise the
            // untyped one; in both paths a missing bundle or missing oldValues entry makes the
            // cast throw.
            val snapshot = if (Build.VERSION.SDK_INT > 33)
                p?.getParcelable("oldValues", OldSecretValues::class.java) as OldSecretValues
            else
                p?.getParcelable<OldSecretValues>("oldValues") as OldSecretValues
            // The new folder goes in at the top (onData), so the edited account's folder moves one
            // place down; that is written back so the save finds it there.
            val moved = snapshot.copy(oldGroupPosition = snapshot.oldGroupPosition + 1)
            parent1.arguments?.putParcelable("oldValues", moved)
        }
        Toast.makeText(
            parent1.requireContext(),
            parent1.getString(R.string.group_successfully_added, folder),
            Toast.LENGTH_SHORT
        ).show()
        // Exceptions from analytics are caught and reported here, so the label, groupName and
        // currentGroup updates after the block still run.
        try {
            AnalyticsEventLogger.trackEventAndGroup("CREATE_NEW_FOLDER_SUCCESSFULLY-V3_TPA_PAGE", null)
            AnalyticsLogger.logEventProtocol("CREATE_NEW_FOLDER_SUCCESSFULLY-V3_TPA_PAGE")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        parent1.parentView.labelThree.text = folder
        parent1.groupName = folder
        // currentGroup is set to the new group's id, so later readers of the arguments see the
        // folder that was just created.
        if (parent1.arguments != null) {
            parent1.arguments?.putString("currentGroup", parent1.group.groupId)
        }
    }

    /**
     * A successful check and a skipped check both run the same ViewAction, while
     * onAuthenticationFailed does nothing.
     */
    override fun onAuthenticationSuccess() {
        (target as ViewAction).invoke()
    }

    override fun onAuthenticationSkipped() {
        (target as ViewAction).invoke()
    }

    override fun onHide() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("SIGN_UP_FROM_BACK_SECRETS_FLOW-GUEST_USER", null)
            AnalyticsLogger.logEventProtocol("SIGN_UP_FROM_BACK_SECRETS_FLOW-GUEST_USER")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val parent1 = target as Fragment
        // The restriction is read from the app's managed configuration, and a null service or null
        // restrictions bundle yields a null string.
        val restrictions = parent1.requireContext().getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager?
        val mdmPasswordLogin = restrictions?.applicationRestrictions?.getString("mdm_restrict_login")
        // Any non-empty mdm_restrict_login value counts as restricted. A missing or empty value
        // gives false, so the call becomes startCredentialRequest(false, true).
        val disble_passowrd = !mdmPasswordLogin.isNullOrEmpty()
        // The two branches differ only in the first argument, which always equals disble_passowrd.
        if (disble_passowrd) {
            (parent1.activity as GuestUserFlowActivity).startCredentialRequest(
                true, true
            )
        } else {
            (parent1.activity as GuestUserFlowActivity).startCredentialRequest(
                false, true
            )
        }
    }

    override fun onAuthenticationFailed() {
    }

    override fun onStarted() {
        try {
            AnalyticsEventLogger.trackEventAndGroup("GOOGLE_NATIVE_SIGN_IN_SUCCESS-NATIVE_SIGN_IN", null)
            AnalyticsLogger.logEventProtocol("GOOGLE_NATIVE_SIGN_IN_SUCCESS-NATIVE_SIGN_IN")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val parent1 = target as GuestUserSync2FAActivity
        val dialog = parent1.loadingDialog
        // The dialog is dismissed only when visible, and dismissAllowingStateLoss lets the
        // dismissal go ahead even after the activity's state has been saved.
        if (dialog.isVisible) {
            dialog.dismissAllowingStateLoss()
        }
        // The guest flow state is reset and the sign-in is marked done before the code picks the
        // next screen.
        GuestUserSync2FAActivity.resetGuestFlowState(parent1)
        parent1.signInCompleted = true
        parent1.updateIndicatorColors()
        // When fromGuSignIn is 1, a reminder flag keyed by the user id is cleared and the app goes
        // to landing; for example, zuid 42 gives key reminder_push_zero_day42. Any other value
        // shows step two.
        if (parent1.fromGuSignIn == 1) {
            val preferences = PrefsHelper.getPrefs(parent1)
            val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
            PrefsHelper.putBoolean(
                preferences,
                "reminder_push_zero_day" + (zuid ?: ""),
                false
            )
            parent1.navigateToLanding(false)
        } else {
            parent1.showStepTwo()
        }
    }

    override fun onError(errorMessage: String?, iamErrorCodes: IAMErrorCodes) {
        val loggedErrDes = iamErrorCodes.description
        // If errorMessage is null, string concatenation writes the text null into the feedback
        // log.
        AppShortcuts.appendFeedbackLog("GU Secure SignIn => Google native login failure with message : " + errorMessage + " and error code : " + iamErrorCodes.description)
        val parent1 = target as GuestUserSync2FAActivity
        val g5 = parent1.loadingDialog
        if (g5.isVisible) {
            g5.dismissAllowingStateLoss()
        }
        try {
            AnalyticsEventLogger.trackEventAndGroup("GOOGLE_NATIVE_SIGN_IN_FAILURE-NATIVE_SIGN_IN", null)
            AnalyticsLogger.logEventProtocol("GOOGLE_NATIVE_SIGN_IN_FAILURE-NATIVE_SIGN_IN")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        // The dialog is closed and the failure recorded before the activity-specific error
        // handling runs.
        AppShortcuts.handleSignInError(parent1, iamErrorCodes)
    }

    /**
     * Not part of any listener interface; analytics exceptions are swallowed, and target must be a
     * DeviceListActivity whose loading dialog is dismissed before the toast.
     */
    fun showDeviceDeleteError(errorTitle: String?) {
        try {
            AnalyticsEventLogger.trackEvent("PRIMARY_DEVICE_DELETE_FAIL", "UNINSTALLED_DEVICES", null)
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
        }
        val activity = target as DeviceListActivity
        activity.loadingDialog.dismiss()
        activity.showToast(errorTitle)
    }

    /**
     * No action is taken when shown.
     */
    override fun onShow() {
    }
}
