/*
 * Runs the screen for the signed-in user's backup recovery mobile numbers. onCreate builds the
 * views and, unless the from_settings extra is set, starts a user refresh. onResume re-applies the
 * button and layout states from the user's sync, MFA and app-lock flags on every resume. Server
 * calls go through TpaManager with callback wrappers, and the activity overrides onSuccess,
 * onFailure and onDone to handle their results; onDone starts another refresh. The companion
 * extensions reload saved numbers into the list, and dialogs report back through lifecycleListener
 * or the activity itself.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.oauth.ActivityCallback
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.core.DialogController
import androidx.core.content.ContextCompat as ColorCompat
import confirm.ConfirmActionListener
import app.databinding.BaseSettingsBinding
import app.callbacks2.ActionListener
import app.callbacks2.LifecycleListener
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import app.dialogs.AutoDismissDialogFragment
import lookup.UserLookupCallback
import app.security.FieldNode
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile as BundleExtras
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile
import stubs.PlatformStubs
import app.phone.PhoneVerifyDialog
import androidx.room.util.performBlocking
import app.version.VersionHolder as RefreshCallback
import app.migration.ResultCallback
import app.settings.ActionClickListener
import settings.RecoveryResultCallback
import app.settings.SettingsListAdapter
import app.util.WindowInsetsHelper
import app.notification.setLinkText
import app.dispatch3.TaskDispatcher as CallbackWrapper
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.DatabaseQueryTask
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.setupmode.OrgPolicyListingActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

class RecoveryActivity : BaseBiometricActivity(), ActionListener,
    ResponseCallback, CommonListener {
    lateinit var binding: BaseSettingsBinding
    /**
     * Created in onCreate and replaced in the sync-enabled branch of onSuccess. fetchCurrentUser
     * and fetchUserDetails show whichever instance is current, and dismissLoader closes it.
     */
    lateinit var loadingDialog: AutoDismissDialogFragment
    /**
     * Assigned only by loadMobileNumbers(false) on a non-empty list, so a refresh call (true)
     * needs that first build to have happened.
     */
    lateinit var recoveryMobileNumberListAdapter: SettingsListAdapter
    /**
     * Set from the session in onCreate and refreshed in onSuccess and onFailure. onCreate finishes
     * before assigning it when no user is signed in.
     */
    lateinit var zohoUser: ZohoUser
    /**
     * Initial confirm button tint, saved so onResume can restore it after app lock greys the
     * button. It stays null on the from-settings path, which never saves it.
     */
    private var confirmButtonTint: ColorStateList? = null

    /**
     * The dialogs report through LifecycleListener, whose onStart/onStop/onPause would clash with
     * the activity's own lifecycle methods, so they reach this activity through this adapter:
     * start is onStarted (failure), stop is onStopped (closed), pause is onCompleted (success).
     */
    val lifecycleListener: LifecycleListener = object : LifecycleListener {
        override fun onStart() = onStarted()
        override fun onStop() = onStopped()
        override fun onPause() = onCompleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val user = AccountSessionHelper.getCurrentUser()
        // The screen needs a user, so it finishes before the lateinit user field would be left
        // unassigned.
        if (user == null) {
            finish()
            return
        }
        zohoUser = user
        WindowInsetsHelper.applyWindowInsets(binding.root)
        loadingDialog = AutoDismissDialogFragment()

        (binding.emptyState.secondView as AppCompatImageView).setOnClickListener(
            ActionClickListener(this,
                0
            )
        )
        binding.cancelButton.setOnClickListener(ActionClickListener(this, 1))

        // Missing sync data or user details count as not verified, which hides the actions layout.
        val isMobileVerified = zohoUser.syncData?.userDetails?.isSmsAllowed ?: false
        if (!isMobileVerified) binding.actionsLayout.visibility = View.GONE
        // From settings, only a disabled notice is shown: the action and detail layouts are
        // hidden, no tint is saved and no fetch starts.
        val fromSettings = intent.getBooleanExtra("from_settings", false)
        if (fromSettings) {
            (binding.emptyState.firstView as AppCompatTextView).text = getString(R.string.currently_disabled)
            binding.actionsLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
        } else {
            (binding.emptyState.firstView as AppCompatTextView).text = getString(R.string.recovery_backup_description)
            // Captured before onResume can change the tint, so the non-app-lock branch there can
            // put it back.
            confirmButtonTint = binding.confirmButton.backgroundTintList
            binding.confirmButton.setOnClickListener(ActionClickListener(this, 2))
            fetchCurrentUser()
        }
    }

    override fun onResume() {
        super.onResume()

        if (zohoUser.isSyncEnabled()) {
            binding.cancelButton.text = getString(R.string.action_done)
            binding.footerView.visibility = View.VISIBLE
        } else {
            binding.cancelButton.text = getString(R.string.cancel_mfa)
            binding.footerView.visibility = View.GONE
        }

        val fromSettings = intent.getBooleanExtra("from_settings", false)
        if (fromSettings) return

        // The auth check decides the primary button's mode. With it, the button is shown with its
        // own action. Without it, the policy notice appears and the button is tinted disabled but
        // still gets a click listener.
        if (AccountSessionHelper.isAuthCheckRequired(null)) {
            binding.subtitleView.visibility = View.GONE
            binding.primaryButton.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(ActionClickListener(this, 3))
        } else {
            binding.optionsLayout.visibility = View.VISIBLE
            binding.statusView.setLinkText(
                textPrefix = getString(R.string.policy_reason),
                textLink = getString(R.string.org_policy),
                urlIntent = Intent(this, OrgPolicyListingActivity::class.java),
                textColor = R.color.error_color_theme
            )
            binding.subtitleView.visibility = View.VISIBLE
            binding.primaryButton.setOnClickListener(ActionClickListener(this, 4))
            binding.primaryButton.backgroundTintList =
                ColorCompat.getColorStateList(this, R.color.disabled_color_theme)
        }

        // App lock on an MFA user locks the confirm button by removing its listener; this runs
        // after onCreate on every resume, and without app lock the listener and tint are restored.
        if (zohoUser.isMfaEnabled) {
            if (AccountSessionHelper.isAppLockEnabled(null)) {
                binding.optionsLayout.visibility = View.VISIBLE
                binding.statusView.setLinkText(
                    textPrefix = getString(R.string.policy_reason),
                    textLink = getString(R.string.org_policy),
                    urlIntent = Intent(this, OrgPolicyListingActivity::class.java),
                    textColor = R.color.error_color_theme
                )
                binding.titleView.visibility = View.VISIBLE
                binding.confirmButton.setOnClickListener(null)
                binding.confirmButton.backgroundTintList =
                    ColorCompat.getColorStateList(this, R.color.disabled_color_theme)
            } else {
                binding.detailsLayout.visibility = View.VISIBLE
                binding.confirmButton.setOnClickListener(ActionClickListener(this, 2))
                binding.confirmButton.backgroundTintList = confirmButtonTint
            }
        } else {
            // For a user whose MFA flag is off, the flag is re-read from the session's sync
            // details, so a change since onCreate shows or hides the details layout.
            val isMfaEnabled =
                AccountSessionHelper.getCurrentUser()?.syncData?.userDetails?.isMfaEnabled
                    ?: false
            binding.detailsLayout.visibility = if (isMfaEnabled) View.VISIBLE else View.GONE
        }

    }

    /**
     * Asks the session helper to update shortcuts for the new state and relabels the cancel button
     * as Done.
     */
    fun onCompleted() {
        AccountSessionHelper.updateShortcuts(this)
        binding.cancelButton.text = getString(R.string.action_done)
    }


    /**
     * Re-reads the user with a non-null assertion and takes one of three paths. TPA-sync users get
     * a confirm dialog before the reset. Users without sync get the passphrase dialog with both
     * flags false. Sync users without TPA get a loader and a TPA page fetch for the stored ZUID.
     */
    override fun onSuccess() {
        zohoUser = AccountSessionHelper.getCurrentUser()!!
        val responseCallback =
            ActivityCallback(this,2)
        if (zohoUser.isAllowedForTpaSync()) {
            val user = zohoUser
            val resultCallback = RecoveryResultCallback(this, responseCallback, 1)
            val cancelAction = lifecycleListener
            val confirmDialog = AutoDismissDialogFragment()
            // The confirm listener carries the recovery result callback, and cancelAction is the
            // lifecycleListener adapter, so the dialog's outcome reaches onStarted, onStopped or
            // onCompleted.
            DialogController('\u0000', 26).showReauthDialog(
                user,
                String.format(getString(R.string.are_you_sure_to_reset_backup)),
                getString(R.string.warning_change_mobile_number),
                this,
                ConfirmActionListener(confirmDialog, this, user, resultCallback),
                cancelAction
            )
        } else {
            if (zohoUser.isSyncEnabled().not()) showPassphraseDialog(
                isSmsModeEnabled = false,
                isMfaEnabled = false
            )
            else {
                // A fresh loader is stored in the field, so dismissLoader closes this instance
                // rather than an earlier one.
                loadingDialog = AutoDismissDialogFragment()
                loadingDialog.show(supportFragmentManager, "loader")
                val tpaManager = TpaManager()
                val resultCallback = RecoveryResultCallback(this, responseCallback, 2)
                // ZUID of the signed-in account as stored in the app preferences
                val currentZuid = LannoVoApplication.appContext!!
                    .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getString("current_user_zuid", "")
                // getString can return null, so the elvis keeps the non-null userzuid parameter
                // satisfied.
                tpaManager.fetchTpaPage(null, this, resultCallback, false, userzuid = currentZuid ?: "")
            }
        }
    }

    fun onStarted() {
    }

    /**
     * A finished action triggers a new user fetch, which shows the loader again and repeats the
     * refresh chain.
     */
    override fun onDone() {
        fetchCurrentUser()
    }

    fun onStopped() {
    }

    /**
     * Keeps the previous user when the session has none. A blank message shows no toast.
     */
    override fun onFailure(message: String) {
        AccountSessionHelper.getCurrentUser()?.let { zohoUser = it }
        if (message.isBlank().not()) {
            Toast.makeText(this@RecoveryActivity.applicationContext, message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Called first by loadMobileNumbers, and acts on whichever instance loadingDialog currently
     * holds.
     */
    fun dismissLoader() {
        loadingDialog.dismiss()
    }

    /**
     * Shows the loader, then asks TpaManager for fresh user data. The RefreshCallback for this
     * activity is wrapped in the CallbackWrapper that receives the result.
     */
    fun fetchCurrentUser() {
        loadingDialog.show(supportFragmentManager, "loader")
        val tpaManager = TpaManager()
        val refreshCallback = RefreshCallback(this, 11)
        tpaManager.fetchCurrentUserData(
            activity = this@RecoveryActivity,
            callback = CallbackWrapper(15, this, refreshCallback)
        )
    }

    fun openPhoneVerifyDialog() {
        // An exception from either analytics call is caught and reported, so it doesn't stop the
        // dialog from opening.
        try {
            AnalyticsEventLogger.onEvent("BACK_UP_MOBILE_NUMBER-RECOVERY_TYPE", null)
            AnalyticsLogger.logEvent("BACK_UP_MOBILE_NUMBER-RECOVERY_TYPE")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val phoneVerifyDialog = PhoneVerifyDialog()
        phoneVerifyDialog.show(supportFragmentManager, "")
        // show commits its fragment transaction asynchronously, so assigning the listener right
        // after still comes before the dialog is created.
        phoneVerifyDialog.listener = this
    }

    /**
     * Builds the dialog through PlatformStubs for the user's ZUID with the two flags, and routes
     * its outcome through lifecycleListener. onSuccess calls it with both flags false.
     */
    fun showPassphraseDialog(
        isSmsModeEnabled: Boolean,
        isMfaEnabled: Boolean
    ) {
        val passphraseDialog = PlatformStubs.newFragment(
            zohoUser.zuid,
            8,
            isSmsModeEnabled,
            isMfaEnabled
        )
        passphraseDialog.show(supportFragmentManager, "")
        passphraseDialog.listener = lifecycleListener
    }

    companion object {
        // Read by VersionHolder before it reports a recovery result; no state of its own.
        const val state = 0
        // Read by ResumeCallback before it stores the fetched numbers; no mode of its own.
        const val defaultMode = 0

        /**
         * Declared as an extension so it can reach the activity's binding and adapter. It closes
         * the loader and runs DatabaseQueryTask through performBlocking to get the saved numbers.
         * It then hides the list when there are none, swaps the data into the existing adapter on
         * a refresh, or sets up the list and a new adapter on first load.
         */
        @JvmStatic
        fun RecoveryActivity.loadMobileNumbers(isAdapterRefresh: Boolean) {
            dismissLoader()
            val dao = LannoVoDbHelper.database!!.zohoUserDao()
            val mobileNumbers =
                performBlocking(LannoVoDbHelper.database!!, true, false, DatabaseQueryTask(29)) as List<RecoveryMobile>?

            if (mobileNumbers.isNullOrEmpty()) {
                binding.itemList.visibility = View.GONE
                return
            }

            if (isAdapterRefresh) {
                // A refresh replaces the whole list and redraws every row, so it relies on the
                // adapter built by an earlier first-load call.
                recoveryMobileNumberListAdapter.data = mobileNumbers
                recoveryMobileNumberListAdapter.notifyDataSetChanged()
            } else {
                binding.itemList.visibility = View.VISIBLE
                binding.itemList.setLayoutManager(LinearLayoutManager(applicationContext))
                recoveryMobileNumberListAdapter =
                    SettingsListAdapter(mobileNumbers, this, this)
                binding.itemList.adapter = recoveryMobileNumberListAdapter
            }
        }

        /**
         * Shows the loader and re-fetches user data through a FieldNode callback. That callback
         * carries the extras' encrypted recovery mobile and a ResultCallback over the extras. The
         * extras' zuid must be non-null, or the assertion throws before anything is fetched.
         */
        @JvmStatic
        fun RecoveryActivity.fetchUserDetails(
            extras: BundleExtras
        ) {
            loadingDialog.show(supportFragmentManager, "loader")
            val tpaManager = TpaManager()
            val zuid = extras.zuid!!
            val resultCallback = ResultCallback(1, this, extras)
            tpaManager.fetchCurrentUserData(
                activity = this,
                callback = FieldNode(extras.encryptedRecoveryMobile, this, resultCallback, 5)
            )
        }
    }

}
