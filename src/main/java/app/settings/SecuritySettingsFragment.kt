/*
 * Builds and runs the app's settings screen for the signed-in account. onCreateView inflates the
 * binding, onViewCreated binds the user and wires every row, and onResume refreshes the
 * account-count text and the notification header on each return. Tablets in guest mode (the
 * no-login flag in shared preferences) get a reduced layout with a sign-in prompt instead of the
 * account rows. App-lock changes go through the biometric sheet: its success callbacks call
 * applyAppLockState, which writes the switch state to the system accounts and preferences, and its
 * failure callback puts the switch back.
 */
package app.settings

import android.Manifest
import android.accounts.AccountManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.config.WebViewActivity
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.scoreapp.SecurityScoreViewModel
import com.zoho.accounts.lannovo.v2.ui.setupmode.OrgPolicyListingActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.CountryWhitelist
import app.core.ActionCallback
import app.migration.DispatchingClickListener
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.biometric.BiometricSheetFragment
import app.databinding.BaseSettingsBinding2
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.NotificationHelper
import app.notification.getAuthenticatorFragment
import app.notification.isPassCodeLockEnabled
import app.notification.setLinkText
import app.notification.showToastIfNotBlank
import app.prefs.PrefsHelper
import app.vault.ui.TimeoutOption
import app.secretview.applyVisibility
import auth.signin.DeviceUtils
import org.json.JSONException

/**
 * Acts as its own BiometricCallback, so the sheet inherited from BiometricSheetFragment reports
 * app-lock confirmations straight back to this fragment.
 */
class SecuritySettingsFragment : BiometricSheetFragment(), BiometricCallback {

    /**
     * Assigned in onViewCreated only when a user is signed in. If no user is found, the fragment
     * removes itself and this stays uninitialised, which onResume checks before reading it.
     */
    lateinit var currentUser: ZohoUser

    /**
     * onRefreshCompleted dismisses this dialog, but only while it is added.
     */
    @JvmField
    val callbacks = AutoDismissDialogFragment()
    /**
     * Set in onCreateView. Every method that touches the views assumes the view has been created.
     */
    lateinit var binding: BaseSettingsBinding2
    /**
     * Only used to count the stored users for the manage-accounts text.
     */
    val sessionHelper = AccountSessionHelper()

    /**
     * Launched from the header row. Its result is ignored because onResume works out the header
     * visibility again when the fragment comes back.
     */
    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Starts the vault settings screen; ActionCallback kind 11 passes its "is_vault_enabled" result
     * on to the landing page.
     */
    val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionCallback(this, 11))

    /**
     * Starts the authentication cooldown screen; the cooldown chosen there ("current") is kept as the
     * time within which a recent unlock spares the next authentication ("dynamic_auth_unlock_time").
     */
    val cooldownResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            (result.data?.getSerializableExtra("current") as? TimeoutOption)?.let {
                // Nothing is stored when the screen returns no "current" extra or the extra is not
                // a TimeoutOption, so the previous cooldown stays in force.
                PrefsHelper.putValue(PrefsHelper.getPrefs(requireContext()), "dynamic_auth_unlock_time", it.timeInMillis)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because the Activity Result API rejects registration
        // once the fragment is already past its created state.
        notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so onViewCreated, onResume and the lock methods can reach the views
        // after this returns.
        val obtainBinding = BaseSettingsBinding2.inflate(inflater, container, false)
        binding = obtainBinding
        return obtainBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs before the early returns below, so the text is refreshed on tablets and in guest
        // mode too.
        updateAccountCountText()

        // On tablets the header keeps whatever visibility onViewCreated gave it.
        if (DeviceUtils.isTablet(requireContext())) {
            return
        }

        // The same app-wide preference file and flag that onViewCreated reads to pick the guest
        // layout.
        val appContext =
            LannoVoApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val isWithoutLoginFlow = appContext.getBoolean(IS_WITHOUT_LOGIN_FLOW, false)

        if (isWithoutLoginFlow) {
            return
        }

        val context: Context = requireActivity()

        // POST_NOTIFICATIONS became a runtime permission in Android 13 (TIRAMISU), so on older
        // releases this is always false.
        val showPermissionRow =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED

        // True while the system still applies battery optimisation to this package.
        val showBatteryRow =
            !(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(context.packageName)

        val notificationSettingsEnabled = showPermissionRow || showBatteryRow

        // Guards against the case where onViewCreated found no user and returned before assigning
        // currentUser.
        if (!::currentUser.isInitialized) {
            return
        }

        // The header is hidden only when all three conditions hold. For example, if the permission
        // is granted and notifications are allowed but battery optimisation is still on,
        // notificationSettingsEnabled is true and the header stays visible.
        if (NotificationHelper.areNotificationsAllowed(NotificationManagerCompat.from(requireContext()))
            && !notificationSettingsEnabled
            && currentUser.isRegisteredToken
        ) {
            binding.headerLayout.visibility = View.GONE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On tablets the back press is handled here and removes only this fragment. The callback
        // is tied to viewLifecycleOwner, so it goes away with the view.
        if ((activity?.isFinishing != true) && DeviceUtils.isTablet(requireContext())) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeSelfFragment()
                }
            })
        }

        binding.rowSecond.visibility = View.VISIBLE
        binding.rowFirst.visibility = View.GONE

        binding.labelText.text = getString(R.string.settings)
        // Without a signed-in user there is nothing to show. The fragment removes itself and skips
        // all the wiring below.
        val user = AccountSessionHelper.getCurrentUser()
        if (user == null) {
            removeSelfFragment()
            return
        }
        currentUser = user

        binding.setItem(currentUser)
        binding.executePendingBindings()
        // Scoped to the activity, so the score-card decision is shared with other users of the
        // same ViewModel. The answer arrives through showScoreCardInSettings, which is observed
        // further down.
        val securityScoreVM = ViewModelProvider(requireActivity())[SecurityScoreViewModel::class.java]
        securityScoreVM.canShowScoreCardInSettings(requireActivity(), currentUser.zuid)

        // The region name is put in place of a placeholder and coloured. For example, if the
        // formatted text has the placeholder at index 13 and the region name is six characters
        // long, characters 13–14 are replaced and the colour span covers 13 to 19.
        val regionName = currentUser.getLocationCode(requireContext())
        val regionCodeRegionName = Pair(regionName, R.color.locationHighlight)

        with(binding.noteText) {
            val (regionAndCode, colorId) = regionCodeRegionName
            val priceText = requireContext()
                .getString(R.string.date_of_acc_location, REGION_CODE_PLACEHOLDER)
            val finalText = SpannableStringBuilder(priceText)
            val regionCodeStr = regionAndCode

            // If the localised string has lost the placeholder, the text is shown as formatted,
            // with no region name and no colour.
            val startIndex = finalText.indexOf(REGION_CODE_PLACEHOLDER)
            if (startIndex >= 0) {
                finalText.replace(
                    startIndex,
                    startIndex + REGION_CODE_PLACEHOLDER.length,
                    regionCodeStr
                )
                finalText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorId)),
                    startIndex,
                    startIndex + regionCodeStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            text = finalText
        }

        securityScoreVM.showScoreCardInSettings.observe(viewLifecycleOwner) {
            // Both the row and its separator follow the observed value. The separator is nullable,
            // so a layout without it is skipped.
            binding.listRowFifteen.applyVisibility(it)
            binding.separatorView?.applyVisibility(it)
            // The row shown for the score card opens it.
            if (it) binding.listRowFifteen.setOnClickListener(SettingsClickListener(this, SettingsClickListener.SCORE_CARD))
        }

        binding.listRowEight.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.DYNAMIC_AUTH)
        )

        // Opens the system Do Not Disturb access screen. Devices without that screen raise
        // ActivityNotFoundException, which becomes a toast.
        binding.rowThird.setOnClickListener {
            try {
                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                requireContext().showToastIfNotBlank(
                    getString(R.string.prefs_err_cannot_access_notification_policy_settings)
                )
            }
        }

        // The recovery row stays only when the resource flag allows it and the user is not in the
        // location tested by isInzcorpLocation. Otherwise the row and its divider are hidden.
        if (resources.getBoolean(R.bool.isAccountRecoveryEnabled) && !currentUser.isInzcorpLocation) {
            binding.listRowNine.setOnClickListener(
                SettingsClickListener(this, SettingsClickListener.OTP_RECOVERY)
            )
        } else {
            binding.listRowNine.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }

        // The row is only made visible here, never hidden, so without MFA it keeps its visibility
        // from the layout. The hint text links to the organisation policy listing.
        if (currentUser.isMfaEnabled) {
            binding.listRowSeven.visibility = View.VISIBLE
            binding.hintText.setLinkText(
                getString(R.string.mfa_enabled_by_org),
                getString(R.string.to_mfa_policy),
                Intent(requireActivity(), OrgPolicyListingActivity::class.java),
                R.color.colorPrimaryV1,
            )
        }

        binding.listRowFive.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.INVITE)
        )

        // The header asks for the notification permission whichever of the onResume conditions
        // made it visible.
        binding.headerLayout.setOnClickListener {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        binding.listRowTwo.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.ZOHO_ACCOUNTS)
        )

        binding.footerLayout.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.FEEDBACK)
        )

        binding.countText.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.MANAGE_ACCOUNT)
        )

        binding.thumbnailImage.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.EDIT_PROFILE_PIC)
        )

        binding.iconImage.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.EDIT_PROFILE)
        )

        // Terms and privacy both go through openLink, which falls back to the in-app web view.
        binding.footerContainer.setOnClickListener {
            openLink(getString(R.string.link_to_terms))
        }

        binding.listRowOne.setOnClickListener {
            openLink(getString(R.string.link_to_privacy))
        }

        binding.listRowTen.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.ABOUT)
        )

        binding.listRowFour.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.REFRESH)
        )

        binding.closeButton.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.INSTALL_SECURITY_SETTINGS)
        )

        binding.listRowSix.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.LOGOUT)
        )

        // Opens the system security settings.
        binding.sectionRow.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }

        binding.listRowThree.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.PERSONALIZE)
        )

        // The privacy screen (analytics consent) and the notification troubleshooter.
        binding.listRowEleven.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.PRIVACY)
        )

        binding.listRowTwelve.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.NOTIFICATION)
        )

        // The Wear OS watch sync and the authenticator widget's settings.
        binding.listRowThirteen.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.WEAR)
        )

        binding.listRowFourteen.setOnClickListener(
            SettingsClickListener(this, SettingsClickListener.WIDGETS)
        )

        // App lock toggle and app version
        binding.toggleSwitch.isChecked = context?.isPassCodeLockEnabled() ?: false

        // The version text is the installed package's version name.
        binding.footerText.text = getString(
            R.string.version_number,
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        )

        // Attached after isChecked is set above, so setting the switch's initial state does not
        // trigger this listener.
        binding.toggleSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 2))

        // Tablet guest mode: the account, profile, logout, feedback and vault views are hidden,
        // and the sign-in prompt (badgeImage, valueText) is shown instead.
        if (DeviceUtils.isTablet(requireContext())) {
            val appContext =
                LannoVoApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val isWithoutLoginFlow = appContext.getBoolean(IS_WITHOUT_LOGIN_FLOW, false)

            if (isWithoutLoginFlow) {
                binding.thumbnailImage.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                binding.countText.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.footerContainer.visibility = View.GONE
                binding.listRowThree.visibility = View.GONE
                binding.separatorView?.visibility = View.GONE
                binding.listRowSix.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
                binding.footerRow.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                binding.noteText.visibility = View.GONE
                binding.badgeImage.visibility = View.VISIBLE
                binding.valueText.visibility = View.VISIBLE
                // The dp values are turned into pixels for the current display. At a density of
                // 2.0, for example, the top margin becomes 32 px and the bottom 48 px.
                binding.listRowTen.layoutParams =
                    (binding.listRowTen.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                binding.listRowTen.resources.displayMetrics
                            ).toInt(),
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                24f,
                                binding.listRowTen.resources.displayMetrics
                            ).toInt()
                        )
                    }

                // Picks the prompt wording and its analytics event together. With fewer than two
                // groups for the current user and a user flag of 0, it shows the upgrade wording.
                // With one group and a flag of 1, or with two or more groups, it shows the sync
                // wording.
                val eventName = if (LannoVoDbHelper.getGroupsByZuid(AccountSessionHelper.getCurrentZuid()).size < 2
                    && LannoVoDbHelper.getCurrentUserFlag() == 0) {
                    binding.captionText.text = getString(R.string.own_your_acc)
                    binding.detailText.text = getString(R.string.choice_for_account_recovery)
                    binding.valueText.text = getString(R.string.sign_up_with_gmail)
                    "SETTINGS_SIGNIN_AND_UPGRADE_BUTTON_CLICKED-GUEST_USER"
                } else {
                    binding.captionText.text = getString(R.string.sync_your_acc)
                    binding.detailText.text = getString(R.string.sync_your_acc_info)
                    binding.valueText.text = getString(R.string.signin_with_gmail)
                    "SETTINGS_SIGNIN_AND_SYNC_BUTTON_CLICKED-GUEST_USER"
                }

                // Kind 5 of DispatchingClickListener receives the event name chosen above.
                binding.valueText.setOnClickListener(DispatchingClickListener(5, eventName, this))

                // Returning here skips the signed-in layout and the vault row setup below.
                return
            }
        }

        // The signed-in layout. Every view that the guest branch hides or shows is set explicitly
        // here, so the result does not depend on what the layout file starts with.
        binding.thumbnailImage.visibility = View.VISIBLE
        binding.badgeImage.visibility = View.GONE
        binding.iconImage.visibility = View.VISIBLE
        binding.countText.visibility = View.VISIBLE
        binding.valueText.visibility = View.GONE
        binding.noteText.visibility = View.VISIBLE
        binding.headerLayout.visibility = View.VISIBLE
        binding.footerContainer.visibility = View.VISIBLE
        binding.listRowThree.visibility = View.VISIBLE
        binding.separatorView?.visibility = View.VISIBLE
        binding.listRowSix.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE

        // The vault row is wired only for users whose location is not in allowedCountryCodes. For
        // the others, the row and its divider are hidden.
        if (!CountryWhitelist.allowedCountryCodes.contains(currentUser.location)) {
            binding.footerRow.setOnClickListener(
                SettingsClickListener(this, SettingsClickListener.VAULT)
            )
        } else {
            binding.footerRow.applyVisibility(false)
            binding.footerDivider.applyVisibility(false)
        }
    }

    /**
     * The app-lock switch can change only where the device has a biometric or screen lock to
     * confirm the change with (SettingsToggleListener kind 2).
     */
    fun isAppLockOn(): Boolean = canShowDeviceLockBiometric()

    /**
     * Reads the current account again after a refresh and binds it; false when no account is
     * signed in any more.
     */
    suspend fun refreshUserDetails(): Boolean {
        // The user is read on the caller's dispatcher. Only the field assignment and the binding
        // update are moved to the main thread, where views must be touched.
        val user = AccountSessionHelper.getCurrentUser() ?: return false
        withContext(Dispatchers.Main) {
            currentUser = user
            binding.setItem(user)
            binding.executePendingBindings()
        }
        return true
    }

    /**
     * The refresh's sync has ended: the progress dialog closes and, when the account details came
     * back, the authenticator list is loaded again.
     */
    fun onRefreshCompleted(isSuccess: Boolean) {
        // Dismisses allowing state loss because the refresh can end after the fragment's state has
        // been saved, when a normal dismiss would throw.
        if (callbacks.isAdded) {
            callbacks.dismissAllowingStateLoss()
        }
        // isAdded is checked because requireContext throws once the fragment has been detached,
        // which can happen while the refresh is running.
        if (isSuccess && isAdded) {
            Toast.makeText(requireContext(), getString(2131952999), Toast.LENGTH_SHORT).show()
            // A failure to reload the authenticator list is caught, so the success toast and the
            // settings screen are not affected.
            try {
                getAuthenticatorFragment().refreshAuthenticatorList()
            } catch (e: Exception) {
                ZennonixNonFatals.a(Throwable(e), null)
            }
        }
    }

    /**
     * Finds this fragment by its own tag and removes it. If nothing is registered under that tag,
     * nothing happens. commit is asynchronous, so the removal takes effect after this returns.
     */
    fun removeSelfFragment() {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        fragment?.let {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
        }
    }

    /**
     * Called only after the biometric sheet reports success. By then the switch already shows the
     * user's new choice, and this method saves that choice to the system accounts, analytics, a
     * toast and the preferences.
     */
    fun applyAppLockState() {
        val isEnabled = binding.toggleSwitch.isChecked

        if (isEnabled) {
            setAccountsAppLock(true)
            // Log analytics event
            try {
                AnalyticsEventLogger.trackEvent("APP_LOCK_ENABLED-SETTINGS", null)
                AnalyticsLogger.logEvent("APP_LOCK_ENABLED-SETTINGS")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
            // showToastIfNotBlank skips the toast when the resolved string is blank.
            requireContext().showToastIfNotBlank(
                getString(R.string.prefs_app_lock_enabled)
            )
            // Stored as 1 or 0, the int that isPassCodeLockEnabled and the lock screen read.
            PrefsHelper.put(
                PrefsHelper.getDefaultSharedPreference(requireContext()),
                "isPassCodeLockNew",
                1
            )
        } else {
            setAccountsAppLock(false)
            try {
                AnalyticsEventLogger.trackEvent("APP_LOCK_DISABLED-SETTINGS", null)
                AnalyticsLogger.logEvent("APP_LOCK_DISABLED-SETTINGS")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
            requireContext().showToastIfNotBlank(
                getString(R.string.prefs_app_lock_disabled)
            )
            PrefsHelper.put(
                PrefsHelper.getDefaultSharedPreference(requireContext()),
                "isPassCodeLockNew",
                0
            )
        }

        // The current time is recorded as the unlock time in both branches, after the lock flag
        // has been written.
        PrefsHelper.put(
            PrefsHelper.getDefaultSharedPreference(requireContext()),
            "unlock_time",
            System.currentTimeMillis()
        )
    }

    /**
     * Tries an external browser first. If no activity accepts the view intent, it falls back to
     * WebViewActivity with the URL in "EXTRA_URL", and a toast shows only if that fails too.
     */
    fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            try {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("EXTRA_URL", url)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(requireContext(), getString(R.string.app_import_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Copies the lock state as the string "true" or "false" into user data on every account of
     * both account types. An exception stops the loop, leaving the accounts already written
     * updated and the rest unchanged.
     */
    fun setAccountsAppLock(enabled: Boolean) {
        try {
            val accountManager = AccountManager.get(requireContext())

            // Get all LannoVo accounts
            val lannoVoAccounts = accountManager.getAccountsByType("com.zoho.accounts.lannovo")
            for (account in lannoVoAccounts) {
                accountManager.setUserData(account, "app_lock_enabled", enabled.toString())
            }

            // Get all LannoVo Zuid accounts
            val lannoVoZuidAccounts =
                accountManager.getAccountsByType("com.zoho.accounts.lannovo.zuid")
            for (account in lannoVoZuidAccounts) {
                accountManager.setUserData(account, "app_lock_enabled", enabled.toString())
            }
        } catch (e: Exception) {
            val throwable = Throwable(e)
            try {
                // The call is wrapped for JSONException, which is only printed, so a failure here
                // cannot escape setAccountsAppLock.
                ZennonixNonFatals.a(throwable, null)
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            }
        }

    }

    /**
     * Both confirmation paths of the biometric sheet end in the same state change.
     */
    override fun onAuthenticationSuccess() {
        applyAppLockState()
    }

    override fun onUnlockSucceeded() {
        applyAppLockState()
    }

    /**
     * Zero or one stored user gives the single-account text, and two or more give the plural one.
     */
    fun updateAccountCountText() {
        val hasMultipleAccounts =
            sessionHelper.getAllUsers().isNotEmpty() && sessionHelper.getAllUsers().size > 1

        if (hasMultipleAccounts) {
            binding.countText.text = getString(R.string.manage_accounts)
        } else {
            binding.countText.text = getString(R.string.manage_an_zoho_single_account)
        }
    }

    /**
     * Puts the switch back to where it was before the user's tap, because the change it asked for
     * was not confirmed.
     */
    override fun onAuthenticationFailed() {
        binding.toggleSwitch.isChecked = !binding.toggleSwitch.isChecked
    }

    /**
     * PREF_NAME and IS_WITHOUT_LOGIN_FLOW are shared by onResume and onViewCreated, so both read
     * the same guest-mode flag.
     */
    companion object {
        private const val PREF_NAME = "com.zoho.myzoho.prefs"
        private const val IS_WITHOUT_LOGIN_FLOW = "is_without_login_flow"
        /**
         * Passed as the format argument and then searched for in the result, so it must not be a
         * sequence that could appear in the translated text.
         */
        private const val REGION_CODE_PLACEHOLDER = "\u00a7\u00a7"
    }
}
