/*
 * Runs the move of a user's stored provider data to a newer format behind a progress screen that
 * blocks back navigation. onCreate loads the user named in the arguments, and onViewCreated either
 * starts encryption migration at once or wires the retry button. On tablets, the retry button is
 * clicked automatically. runMigration picks a path from whether sync is enabled, whether a token
 * scope enhance is needed and whether the stored passphrase must be re-checked; it may stack a
 * MigrationChoiceFragment, validate the passphrase or call migrateFromV2. migrateOffline copies
 * legacy providers into the new tables, clears the per-user migration flag, then runs a recovery
 * check or reports success and pops the screen.
 */
package app.migration

import android.content.res.AssetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import app.auth.flow.EnhanceScopeCallback
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.zennonix.MigrationController
import app.login.LoginHelper
import app.core.DialogController
import app.databinding.ProgressRowBinding
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.paywall.RoomQueryHelper
import com.zoho.accounts.lannovo.v2.model.toGroupModel
import com.zoho.accounts.lannovo.v2.model.db.TPAModified as TpaModified
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import app.migration.PresenterHolder
import app.cache.sync.UserInfoDao as TpaNotFoundDialogListener
import auth.signin.DeviceUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class MigrationFragment : Fragment() {

    /**
     * Set only in onCreate when arguments are present. Without arguments it stays uninitialized,
     * and any method reading it throws.
     */
    lateinit var currentUser: ZohoUser
    private var isTablet: Boolean = false
    lateinit var binding :ProgressRowBinding
    lateinit var listener: ResponseCallback
    /**
     * Read once from the arguments; onViewCreated uses it to decide between immediate provider
     * migration and waiting for the retry button.
     */
    private var encryptionMigrationRequested: Boolean = false
    /**
     * Kept so the same instance can be removed from the fragment manager in onDestroyView.
     */
    private var backStackListener: ClickListener? = null
    /**
     * Enabled from construction and registered against viewLifecycleOwner, so the block lifts on
     * its own when the view is destroyed.
     */
    internal val backCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() { // Back navigation is blocked while this screen is shown
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The zuid argument wins; when it is absent, the current user's zuid from shared
            // preferences is used, and a missing pref becomes "". The !! throws if no user row
            // matches that zuid.
            currentUser = LannoVoDbHelper.findUserByZuid(
                it.getString(
                    "zuid", LannoVoApplication.context
                        .getSharedPreferences("com.zoho.myzoho.prefs", 0)
                        .getString("current_user_zuid", "") ?: ""
                )
            )!!
            // getBoolean returns false when the key is missing, so the normal retry-button path is
            // the default.
            encryptionMigrationRequested = it.getBoolean("startEncryptionMigration")
        }
        // Checked later to fire the retry button automatically on tablets.
        isTablet = DeviceUtils.isTablet(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Analytics failures are recorded as non-fatal and never stop the view from being created.
        try {
            AnalyticsEventLogger.logEvent("MIGRATION_STARTED-V2_TO_V3_TPA_MIGRATION")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatal(e, null)
            AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
        }
        binding = ProgressRowBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(MigrationClickListener(this,0))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )
        // This back-stack listener is undone in onDestroyView, so a destroyed view stops receiving
        // back-stack changes.
        backStackListener = ClickListener(this).also {
            parentFragmentManager.addOnBackStackChangedListener(it)
        }
        // A listener assigned before the view exists is kept. Otherwise the host activity must
        // implement ResponseCallback, or the cast throws.
        if (!this::listener.isInitialized)
            listener = requireActivity() as ResponseCallback
        // The encryption path returns early, so it never installs the index-1 retry listener;
        // startProviderMigration installs its own handler instead.
        if (encryptionMigrationRequested) {
            startProviderMigration(requireActivity() as AppCompatActivity, listener, false)
            return
        }
        binding.retryButton.setOnClickListener(MigrationClickListener(this,1))

        // performClick runs the retry listener synchronously, so tablets start migration without a
        // tap.
        if (isTablet){
            binding.retryButton.performClick()
            return
        }


    }

    override fun onDestroyView() {
        // The null-out after removal means a second call finds nothing to remove.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Flag 1 is the inclusive pop, so the "migrationScreen" entry goes too, unlike the
     * non-inclusive pop in MigrationChoiceFragment.
     */
    fun popMigrationScreen() {
        parentFragmentManager.popBackStack("migrationScreen", 1)
    }

    fun startProviderMigration(
        activityHost: AppCompatActivity,
        listener: ResponseCallback,
        hasPassphrase: Boolean
    ) {
        // This shared flag is set before either branch, so it holds even if the chosen step then
        // fails.
        AppShortcuts.isProviderMigration = true
        // One reset callback is shared by both branches, so whichever step runs reports to the
        // same place.
        val resetCallback = MigrationResetCallback(listener, this, 1)
        AppShortcuts.log("PROVIDER MIGRATION")
        if (hasPassphrase) {
            AppShortcuts.log("PROVIDER MIGRATION => V2 to V3")
            try {
                AnalyticsEventLogger.logEvent("MIGRATE_TO_GCM_PASSPHRASE-PASSPHRASE")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
            }
            // Uses the passphrase and zuid of the fragment's own user, not a passed-in user.
            TpaManager ().migratePassphrase(
                activityHost,
                MigrationStepListener(activityHost, this, resetCallback, 0),
                currentUser.passphrase,
                currentUser.zuid,
                isWatchSDK = false,
                showDescription = true
            )
        } else {
            try {
                AnalyticsEventLogger.logEvent("ECB_TO_GCM_MIGRATION-V2_TO_V3_TPA_MIGRATION")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
            }
            AppShortcuts.log("PROVIDER MIGRATION =>NOT V2 to V3 ")
            // Replaces any earlier retry listener, so every later tap, manual or automatic, goes
            // to this handler.
            binding.retryButton.setOnClickListener(
                ClickHandler(
                    activityHost,
                    this,
                    resetCallback,
                    binding.retryButton,
                    listener, 0
                )
            )
            // Same tablet rule as onViewCreated: the handler just installed fires at once.
            if (isTablet) binding.retryButton.performClick()
        }
    }

    fun migrateFromV2(
        activityHost: AppCompatActivity?,
        listener: ResponseCallback,
        currentUser: ZohoUser,
        noTpa:Boolean
    ) {
        // Example: a user with three external providers gets hasModifiedData true, and the handler
        // receives mode 1; with none it receives 0.
        var hasModifiedData = false
        if (LannoVoDbHelper.getExternalProviders(currentUser.zuid)
                .isNotEmpty()
        ) {
            hasModifiedData = true
            try {
                AnalyticsEventLogger.logEvent("V2_TABLE_HAS_MODIFIED_DATA-V2_TO_V3_TPA_MIGRATION")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
            }
            AppShortcuts.log("MIGRATION => ONLINE => START MIGRATION => HAS MODIFIED FROM V2")
        }
        // The migration is keyed by the passed user's passphrase secret and zuid. The handler
        // carries noTpa and the mode so the result can be routed on completion.
        TpaManager().startMigration(
            currentUser.passphraseSecret,
            activityHost,
            TpaMigrationHandler(currentUser, noTpa, this, activityHost, listener, if (hasModifiedData) 1 else 0),
            keepLoggingOut = false,
            zuid = currentUser.zuid
        )
    }

    /**
     * The parameter currentUser and the field this.currentUser are both read here: zuid,
     * validation check and passphrase reset use the field, while emptiness, provider name and
     * passphrase use the parameter.
     */
    fun runMigration(
        activityHost: AppCompatActivity,
        listener: ResponseCallback,
        currentUser: ZohoUser,
        adoptProvider: Boolean
    ) {
        val mZuid = this.currentUser.zuid
        // Sync enabled leads to the online branches below; otherwise the trusted-device alert
        // dialog is shown.
        if (TpaManager().isSyncEnabled(activityHost)) {
            try {
                AnalyticsEventLogger.logEvent("SYNC_ENABLED_MIGRATION-V2_TO_V3_TPA_MIGRATION")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
            }
            if (adoptProvider) {
                AccountSessionHelper.AdoptProviderHelper(
                    activityHost,
                    mZuid
                )
                binding.progressBar.visibility = View.VISIBLE
                // Progress is shown before sync starts, and the sync callback gets the zuid,
                // fragment, host, listener and user.
                LoginHelper().launchSync(
                    activityHost, false,
                    MigrationController(
                        mZuid,
                        this,
                        activityHost,
                        listener,
                        currentUser
                    )
                )
            } else {
                val sdk = IAMOAuth2SDK.getInstance(activityHost)
                val signedInUser = IAMOAuth2SDKImpl.currentUser
                // The enhance check runs only when the SDK has a signed-in user; with none, the
                // passphrase checks below decide.
                if (signedInUser != null && sdk.isEnhanceNeeded(signedInUser)){
                    AppShortcuts.log("MIGRATION => V2 to V3 => ONLINE => SCOPE ENHANCE error")
                    val validatePassphraseCallback = PassphraseConfirmCallback(this,activityHost,listener,currentUser,0)
                    val enhanceSdk = IAMOAuth2SDK.getInstance(activityHost)
                    // If the SDK has no user for this zuid, nothing happens here: no enhance and
                    // no screen change.
                    enhanceSdk.getUserById(mZuid)?.let {
                        enhanceSdk.enhanceToken(
                            AccountSessionHelper.getSelectedAccount()?.currScopes ?: "",
                            it,
                            true,
                            EnhanceScopeCallback(validatePassphraseCallback, activityHost, true, enhanceSdk, it)
                        )
                    }
                }
                else if (currentUser.passphrase.isEmpty() || (this.currentUser.shouldValidatePassphrase(
                        activityHost
                    ))){
                    AppShortcuts.log("MIGRATION => V2 to V3 => ONLINE => validate missing passphrase")

                    // The stored passphrase is reset to empty values before prompting, so the old
                    // one is not reused.
                    this.currentUser.storePassphrase(Passphrase("", "", ""), "")
                    // The callback and the stacked fragment share this mutable flag. It is set
                    // true only when providerName is empty; otherwise it keeps its default false.
                    val isPreSetQuestion = Ref.BooleanRef()
                    val validatePassphraseCallback = ConfirmPassphraseCallback(this,activityHost,listener,currentUser, isPreSetQuestion)
                    val presenterHolder  =  PresenterHolder(this,activityHost, mZuid, listener)
                    // Swaps the progress bar for the action and retry buttons and updates the
                    // title, since the user must act next.
                    binding.actionButton.visibility =  View.VISIBLE
                    binding.progressBar.visibility =  View.GONE
                    binding.retryButton.visibility =  View.VISIBLE
                    binding.titleView.text = activityHost.getString(R.string.tpa_migration_passphrase_change_text1)
                    val fragment: Fragment
                    // Both branches build the same fragment and differ only in isPreSetQuestion:
                    // empty providerName gives true, any other value gives false.
                    if (currentUser.providerName.isEmpty()){
                        isPreSetQuestion.element = true
                        val zohoUser = this.currentUser
                        fragment = MigrationChoiceFragment().apply{
                            this.user = zohoUser
                            this.listener = validatePassphraseCallback
                            this.lifecycleListener = presenterHolder
                            this.isPreSetQuestion = true
                        }
                    } else {
                        val zohoUser = this.currentUser
                        fragment = MigrationChoiceFragment().apply{
                            this.user = zohoUser
                            this.listener = validatePassphraseCallback
                            this.lifecycleListener = presenterHolder
                            this.isPreSetQuestion = false
                        }

                    }
                    // add plus addToBackStack(null) stacks the choice screen over this one,
                    // leaving this view alive underneath for the pop back.
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.add(
                        R.id.fragmentContainerView3,
                        fragment
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                else {
                    // The automatic path shows progress and hides both buttons, so nothing can be
                    // tapped while it runs.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.titleView.text = activityHost.getString(2131951859)
                    binding.retryButton.visibility = View.GONE
                    binding.actionButton.visibility = View.GONE
                    // A blank provider name, including whitespace only, skips passphrase
                    // validation and migrates with noTpa true.
                    if (currentUser.providerName.isBlank()){
                        migrateFromV2(activityHost, listener, currentUser, true)
                    }
                    else {
                        // Otherwise the stored passphrase is validated first, and the listener
                        // gets the callback and zuid to continue afterwards.
                        val validatePassphraseCallback = PassphraseConfirmCallback(this,activityHost,listener,currentUser,1)
                        TpaManager().validatePassphrase(
                            currentUser.passphrase,
                            currentUser,
                            activityHost,
                            MigrationTpaListener(this,activityHost,listener,currentUser,
                                validatePassphraseCallback,mZuid))
                    }
                }

            }
        }

        else {
            // Sync disabled: a dialog is shown with a listener built from the fragment, host,
            // callback, user and zuid, and the flow continues from its buttons.
            DialogController().showAlertDialog(
                activityHost,
                TpaNotFoundDialogListener(
                    this, activityHost, listener, currentUser, mZuid),
                activityHost.getString(
                    R.string.trusted_devices
                ),
                activityHost.getString(
                    R.string.tpa_not_found_error_desc
                ),
                activityHost.getString(
                    R.string.tpa_not_found_error_no
                ),
                activityHost.getString(
                    R.string.tpa_not_found_error_yes
                ), false
            )
        }

    }



    /**
     * The TpaModified rows use the fragment's currentUser.zuid, while lookups, the account choice
     * and the pref key use mZuid.
     */
    fun migrateOffline(
        mZuid: String,
        listener: ResponseCallback,
        assestManager: AssetManager,
        activityHost: AppCompatActivity?
    ) {
        try {
            AnalyticsEventLogger.logEvent("SYNC_DISABLED_MIGRATION-V2_TO_V3_TPA_MIGRATION")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatal(e, null)
            AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
        }
        AppShortcuts.log("MIGRATION => V2 to V3 => OFFLINE")
        // Legacy provider rows for the zuid are converted to group models; an empty result skips
        // the account choice and all inserts.
        val mappedTpa = LannoVoDbHelper.getExternalProviderslegacy(mZuid).toGroupModel(mZuid)
        if (mappedTpa.isNotEmpty()) {
            AccountSessionHelper.selectAccount(1, mZuid)
            for (tpSecrets in mappedTpa) {
                // Use the bundled SVG icon when an asset exists for the issuer
                try {
                    // Example: an appName of " acme " is trimmed to "acme", capitalized to "Acme",
                    // and gives "SVG/Acme.svg".
                    val className =
                        tpSecrets.appName
                            .trim()
                            .replaceFirstChar {
                                it.uppercase(
                                    Locale.ROOT
                                )
                            }
                    val iconPath = "SVG/$className.svg"
                    // The asset is opened only to test that it exists. A missing file throws into
                    // the empty catch, leaving the entry's icon fields unchanged.
                    assestManager.open(iconPath).close()
                    tpSecrets.iconPath = iconPath
                    tpSecrets.appLogo = 2
                } catch (e: Exception) {
                }
                // Each entry gets one "add" change record stamped with the current time, written
                // before the bulk insert.
                LannoVoDbHelper.insertTpaModified(
                    TpaModified(
                        tpSecrets.appId, "add",
                        tpSecrets.groupId, System.currentTimeMillis(), zuid = currentUser.zuid
                    )
                )
            }
            // All converted entries are inserted in one call after the loop, including those
            // without a bundled icon.
            LannoVoDbHelper.addBulkTPA(mappedTpa)
        }

        // The per-user "migration_needed" flag is cleared even when no legacy providers were
        // found.
        LannoVoApplication.getInstance().setIntoSharedPref(
            "migration_needed$mZuid",
            false
        )
        // With a host, the recovery check runs on the IO dispatcher inside lifecycleScope, so it
        // is cancelled if the fragment is destroyed. Without one, success is reported and the
        // screen is popped right away.
        if (activityHost != null) {
            AppShortcuts.log("MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE POST")
            lifecycleScope.launch(
                Dispatchers.IO,
                block = { recoveryCheckCoroutine(this@MigrationFragment, activityHost, mZuid, listener) }
            )
        } else {
            try {
                AnalyticsEventLogger.logEvent("MIGRATION_SUCCESS-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.printStackTrace().toString(), e.message)
            }
            listener.onSuccess()
            popMigrationScreen()
        }
    }
}
