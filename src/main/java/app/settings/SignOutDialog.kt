/*
 * Shows either a sign-out confirmation or, when the argument "is_disable_mfa_and_sign_out" is
 * true, a message about disabling MFA. onCreateDialog reads the arguments before onCreateView
 * builds the view. It loads the user by "zuid" and reads the showEmail flag. While the view
 * exists, the dialog listens for local "launch_sync" broadcasts, registering in onCreateView and
 * unregistering in onDestroyView. signOut locks the primary button, shows progress and fetches
 * user data, and the result goes to UserDataCallback.
 */
package app.settings

import android.app.Dialog
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.biometric.BaseBiometricFragment
import app.callbacks.UserDataCallback
import app.callbacks2.ResponseCallback
import app.databinding.SwitchRowViewHolder
import app.dialogs.AutoDismissDialogFragment
import app.login.LoginHelper
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.oauth.MultiModeBroadcastReceiver
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals

class SignOutDialog : BaseBiometricFragment() {

    private lateinit var rootView: SwitchRowViewHolder

    /**
     * This stays null unless a caller assigns it or a "zuid" argument is found. signOut
     * dereferences it with !!, so it must be set by then.
     */
    @JvmField var zohoUser: ZohoUser? = null
    var showEmail = false
    var responseCallback: ResponseCallback? = null
    private lateinit var broadcastReceiver: MultiModeBroadcastReceiver
    private var broadcastManager: LocalBroadcastManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BiometricDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (arguments != null) {
            arguments?.let {
                val zuid = it.getString("zuid")
                if (null != zuid) {
                    zohoUser = LannoVoDbHelper.findUserByZuid(zuid)
                }
                // Passing the current value as the default keeps a caller-set showEmail when the
                // argument key is absent.
                showEmail = it.getBoolean("showEmail", showEmail)
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = SwitchRowViewHolder.inflate(inflater)

        AutoDismissDialogFragment()
        // The receiver holds this fragment and index 1, and it is registered below for
        // "launch_sync" only.
        broadcastReceiver = MultiModeBroadcastReceiver(this, 1)
        broadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Registration happens on every view creation and is paired with the unregister in
        // onDestroyView, so a recreated view does not leave a second receiver registered.
        broadcastManager?.registerReceiver(
            broadcastReceiver,
            IntentFilter("launch_sync")
        )

        // requireArguments throws IllegalStateException when no arguments were set, unlike the
        // null-checked read in onCreateDialog.
        if (requireArguments().getBoolean("is_disable_mfa_and_sign_out")) {
            var isOnlyMfaSignInPolicyEnabled: Boolean =
                false

            val currentZohoUser = zohoUser

            // Sign-in policy types "11" and "12" restrict the account to MFA sign-in only
            if (currentZohoUser?.isMfaEnabled == true) {
                // Any missing link in this chain yields null, which the elvis below turns into
                // false. For example, allowed_modes "11" gives true and "13" gives false.
                val serverPolicyEntity = currentZohoUser.syncData?.policies?.mfaPolicy?.allowed_modes
                isOnlyMfaSignInPolicyEnabled =
                    serverPolicyEntity?.let {
                        it.equals("11", false) ||
                                it.equals("12", false)
                    } ?: false
            }

            if (isOnlyMfaSignInPolicyEnabled) {

                // Any exception from the two analytics calls is caught and reported, so the
                // restriction message below is still shown.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SIGN_OUT_RESTRICTION_POP_UP_PRESENTED-ORG_POLICY", null)
                    AnalyticsLogger.logEvent("SIGN_OUT_RESTRICTION_POP_UP_PRESENTED-ORG_POLICY")
                }catch (e: Exception){
                    ZennonixNonFatals.a(e, null)
                    AnalyticsLogger.logError("${e.printStackTrace()}", e.message)
                }

                    val message: String =
                        getString(R.string.roam_org_mfa_restrict_message)
                    // View.GONE hides progressContainer and descriptionText, so only the
                    // restriction message appears. The other branch passes View.VISIBLE and shows
                    // them.
                    showMessage(View.GONE, message)

            } else {
                val message: String = getString(R.string.delete_mfa_user_msg)
                showMessage(View.VISIBLE, message)
            }
        } else {
            // In the plain sign-out case, the message area is hidden and the confirmation footer
            // is shown instead.
            val messageView = rootView.contentLayout
            messageView.visibility = View.GONE

            val confirmationView = rootView.footerLayout
            confirmationView.visibility = View.VISIBLE

            val accountEmailView = rootView.signOutAccountEmail
            if (showEmail) {
                accountEmailView.visibility = View.VISIBLE
                accountEmailView.text = zohoUser?.emailId
            } else {
                accountEmailView.visibility = View.GONE
            }
        }

        // The four buttons share DialogButtonListener and are told apart by indexes 0 to 3. The
        // switch uses SettingsToggleListener with index 0.
        rootView.primaryButton.setOnClickListener(DialogButtonListener(this, 0))
        rootView.tertiaryButton.setOnClickListener(DialogButtonListener(this, 1))
        rootView.secondaryButton.setOnClickListener(DialogButtonListener(this, 2))
        rootView.quaternaryButton.setOnClickListener(DialogButtonListener(this, 3))
        rootView.toggleSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))

        return rootView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        broadcastManager?.unregisterReceiver(broadcastReceiver)
    }

    override fun onStart() {
        super.onStart()
        if (null != dialog) {
            // The size is set in onStart because only then does the dialog have a window.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun signOut() {
        // The primary button is disabled while the fetch runs, so it cannot start a second fetch.
        // The toggle is hidden and progress is shown in its place.
        rootView.primaryButton.isEnabled = false
        rootView.progressBar.visibility = View.VISIBLE
        rootView.toggleSwitch.visibility = View.GONE

        LoginHelper().fetchUserData(requireActivity(), UserDataCallback(this, 11), zohoUser!!)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.add(this, tag)
        return transaction.commitAllowingStateLoss()
    }

    /**
     * This throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * rootView.
     */
    fun getBinding(): SwitchRowViewHolder = rootView

    /**
     * The footer is swapped for the message area. Email visibility follows showEmail, using
     * disableMfaAccountEmail rather than signOutAccountEmail. The visibility argument applies to
     * both progressContainer and descriptionText.
     */
    fun showMessage(visibility: Int, message: String) {
        val confirmationView = getBinding().footerLayout
        confirmationView.visibility = View.GONE

        val messageView = getBinding().contentLayout
        messageView.visibility = View.VISIBLE

        val accountEmailView = getBinding().disableMfaAccountEmail
        if (showEmail) {
            accountEmailView.visibility = View.VISIBLE
            accountEmailView.text = zohoUser?.emailId
        } else {
            accountEmailView.visibility = View.GONE
        }

        getBinding().subtitleText.text = message

        getBinding().progressContainer.visibility = visibility
        getBinding().descriptionText.visibility = visibility
    }
}
