/*
 * Moves a user's authenticator secrets from the V2 store into V3, through an online path, an
 * offline fallback or an encryption provider migration. onViewCreated wires close and back
 * handling and resolves the listener, which is either supplied or taken from the host activity. It
 * then either hands try-again to migrateEncryptionProvider or makes try-again start
 * onlineMigration. onlineMigration checks connectivity, launch-sync state, scope enhance and the
 * stored passphrase, then goes to migrationSync, verifies the passphrase challenge, or pushes
 * PassphraseEducationScreen; no-network, failures and forgotten passphrases route to
 * offlineMigration. Results reach the caller through CommonListener, and the fragment removes
 * itself with dismissFragment; helper closure classes hold callbacks that call back into the
 * public methods and binding.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.content.res.AssetManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.MigrationV3Binding
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.toGroupModel
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zennonix.analytics.ZAEvents
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the same text as the literal bundle key that newInstance writes and onCreate reads.
 */
const val startEncryptionMigration = "startEncryptionMigration"

/**
 * Runs f with the receiver only when the receiver is non-null; on null nothing happens.
 */
inline fun <T> T.notNull(f: (it: T) -> Unit) {
    if (this != null)
        f(this)
}

class MigrationScreenFragment : Fragment() {

    internal lateinit var binding: MigrationV3Binding

    /**
     * Read once, when the fragment object is constructed. try-again passes this snapshot to
     * onlineMigration, while other steps fetch the current user again.
     */
    val currentUser = MyZohoUtil().getCurrentUser()

    /**
     * Stays false when the fragment has no arguments.
     */
    private var startEncryptionMigrationStraightAway = false

    /**
     * Registered with the activity's back dispatcher in onViewCreated; the back stack listener
     * below turns it on and off.
     */
    private val backPressedCallback = MigrationScreenFragmentBackPressedCallbackClosure()

    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        @JvmStatic
        fun newInstance(encryptionMigration: Boolean = false) = MigrationScreenFragment().apply {
            arguments = Bundle().apply {
                putBoolean("startEncryptionMigration", encryptionMigration)
            }
        }

        /**
         * Unlike the other factory, this one sets listener on the instance itself, so
         * onViewCreated skips the host activity fallback.
         */
        fun newInstance(encryptionMigration: Boolean = false, _commonListener: CommonListener) = MigrationScreenFragment().apply {
            arguments = Bundle().apply {
                putBoolean("startEncryptionMigration", encryptionMigration)
            }
            listener = _commonListener
        }
    }

    /**
     * lateinit: the second newInstance or onViewCreated must assign it before any click or
     * migration step reads it.
     */
    lateinit var listener: CommonListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            startEncryptionMigrationStraightAway = bundle.getBoolean("startEncryptionMigration")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged every time the view is inflated, including on each re-creation of the view.
        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.MIGRATION_STARTED)
        binding = MigrationV3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            // Reports failure with an empty message before the screen pops itself.
            listener.onFailure("")
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.CLOSE_MIGRATION_CLICKED)
            dismissFragment()
        }

        // back press handling for the migration screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // the callback is enabled only while no other screen is stacked above the migration screen
        val backStackListener = FragmentManager.OnBackStackChangedListener {
            // This listener is added to the parent manager and removed in onDestroyView. The
            // activity check skips a call after this fragment is detached.
            if (activity != null) {
                // Example: with only the migration entry on the stack the count is 1 and the
                // callback is enabled; after a passphrase screen is pushed with addToBackStack the
                // count is 2, the callback is disabled and back goes to the pushed screen.
                backPressedCallback.isEnabled = parentFragmentManager.backStackEntryCount <= 1
            }
        }
        backStackChangedListener = backStackListener
        // Added to parentFragmentManager, so onDestroyView must remove it from that same manager.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        // listener is not initialised yet
        if (!::listener.isInitialized) {

            /** Here initialise listener with either [LandingPageActivity] or [RecoveryActivity],
             * as the same migration screen is used in both */
            if (requireActivity() is LandingPageActivity) {
                // Any host other than LandingPageActivity takes the else branch, and that cast
                // throws unless the host is a RecoveryActivity.
                listener = requireActivity() as LandingPageActivity
            } else {
                listener = requireActivity() as RecoveryActivity
            }
        }

        if (startEncryptionMigrationStraightAway) {
            // fromV2Migration keeps its default of false here, so this call only installs the
            // try-again handler for provider migration and starts nothing by itself.
            migrateEncryptionProvider(requireActivity() as AppCompatActivity, listener)
        } else {
            // online migration or offline migration for users who migrated to v3 from v2
            binding.tryAgain.setOnClickListener {
                binding.closeButton.visibility = View.GONE
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_STARTED)
                it.visibility = View.GONE
                // Passing redoLaunchSync as true makes the first pass redo scope enhance and
                // launch sync before any migration check.
                onlineMigration(activity = requireActivity() as AppCompatActivity, commonListener = listener, zohoUser = currentUser, true)
            }
        }
    }

    override fun onDestroyView() {
        backStackChangedListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackChangedListener = null
        super.onDestroyView()
    }

    /**
     * With no network it asks the user to retry or to migrate offline. With redoLaunchSync it
     * redoes scope enhance and launch sync, and the callback re-enters this method with the flag
     * false. Otherwise it needs a completed launch sync and no pending scope enhance before it
     * looks at the stored passphrase.
     */
    fun onlineMigration(
        activity: AppCompatActivity,
        commonListener: CommonListener, zohoUser: ZohoUser, redoLaunchSync: Boolean = false
    ) {
        val currentUserZuid = MyZohoUtil().getCurrentUserZuid()

        if(NetworkUtil().isNetworkAvailable(activity)) {
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.SYNC_ENABLED_MIGRATION)
            if(!redoLaunchSync) {
                val sdk = IAMOAuth2SDK.getInstance(activity)
                // migration needs launch sync done and no pending scope enhance
                val launchSyncDone = LannoVoApplication.getInstance().getBooleanFromSharedPref("launch_sync_done${currentUserZuid}") == true
                // The comparison with true turns a null SDK user into false, so no scope enhance
                // counts as needed.
                val isScopeEnhanceNeeded = sdk.currentUser?.let { sdk.isEnhanceNeeded(it) } == true

                if(launchSyncDone && !isScopeEnhanceNeeded) {
                    // passphrase is set and needs no validation
                    if (zohoUser.passphrase.isNotEmpty() && !MyZohoUtil().getCurrentUser().shouldValidatePassphrase(activity)) {

                        binding.horizontalProgress.visibility = View.VISIBLE
                        binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
                        binding.tryAgain.visibility = View.GONE
                        binding.closeButton.visibility = View.GONE

                        // A blank provider name goes to sync as ECB (true) without a challenge;
                        // any other provider must first pass getAndVerifyChallenge.
                        if(zohoUser.providerName.isBlank()) {
                            // do migration sync here
                            migrationSync(activity, commonListener, zohoUser, true)
                        } else {

                            // Shadows the fragment's listener field. It is handed to the education
                            // screen below as its CommonListener: a non-blank failure falls back
                            // to offline migration, and a blank one only restores the try-again
                            // state.
                            val listener = object : CommonListener {
                                override fun onSuccess() {
                                    Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL => confirm passphrase => success")
                                    // do migration sync here
                                    migrationSync(activity, commonListener, zohoUser, false)
                                }

                                override fun onFailure(message: String) {
                                    if(message.isNotBlank()) {
                                        Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : $message => confirm passphrase => fail")
                                        // fall back to local v2 offline migration
                                        offlineMigration(zuid = zohoUser.zuid, assetManager = activity.assets, listener = commonListener)
                                    } else {
                                        // show try again button
                                        binding.horizontalProgress.visibility = View.INVISIBLE
                                        binding.titleMigration.text = activity.getString(R.string.common_migration_title)
                                        binding.closeButton.visibility = View.VISIBLE
                                        binding.tryAgain.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // A passing challenge syncs as non-ECB. A failing one resets the UI
                            // and pushes the education screen so the user can confirm or reset the
                            // passphrase.
                            NetworkUtil().getAndVerifyChallenge(passphrase = zohoUser.passphrase, zohoUser = zohoUser, activity = activity, commonListener = object : CommonListener {
                                override fun onSuccess() {
                                    // do migration sync here
                                    migrationSync(activity, commonListener, zohoUser, false)
                                }

                                override fun onFailure(message : String) {
                                    Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => GET GCM PASSPHRASE FAIL : $message => confirm passphrase")
                                    binding.closeButton.visibility = View.VISIBLE
                                    binding.horizontalProgress.visibility = View.GONE
                                    binding.tryAgain.visibility = View.VISIBLE
                                    binding.titleMigration.text = activity.getString(R.string.common_migration_title)
                                    // Built with isEcb false. Closure4x1 handles the
                                    // forgot-passphrase outcomes by running offlineMigration.
                                    val passphraseFragment = PassphraseEducationScreen.newInstance(MyZohoUtil().getCurrentUser(),listener,
                                        MigrationScreenFragmentOnlineMigrationOnFailurePassphraseEducationScreenClosure4x1(this@MigrationScreenFragment, activity, currentUserZuid, commonListener), false)
                                    val fragmentTransaction = parentFragmentManager.beginTransaction()
                                    fragmentTransaction.add(R.id.fragmentContainer, passphraseFragment)
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.commit()
                                }
                            })
                        }
                    } else {

                        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => ONLINE => validate missing passphrase")

                        // Reset passphrase fields before asking the user for a passphrase
                        MyZohoUtil().getCurrentUser().storePassphrase(Passphrase("", "", ""), "")

                        // Captured by confirmPassphraseListener and set in the if-expression
                        // below, before the screen is committed, so the value is fixed by the time
                        // the user confirms.
                        var isEcb = false

                        // called back by the passphrase education screen on passphrase confirmation
                        val confirmPassphraseListener = object : CommonListener{
                            override fun onSuccess() {
                                Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.CONFIRM_PASSPHRASE_SUCCESSFULLY)
                                binding.horizontalProgress.visibility = View.VISIBLE
                                binding.tryAgain.visibility = View.GONE
                                binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
                                binding.closeButton.visibility = View.GONE
                                // call migration sync here
                                migrationSync(activity, commonListener, zohoUser, isEcb)
                            }

                            override fun onFailure(message: String) {
                                Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.CONFIRM_PASSPHRASE_FAILURE)
                                binding.horizontalProgress.visibility = View.INVISIBLE
                                binding.titleMigration.text = activity.getString(R.string.common_migration_title)
                                binding.closeButton.visibility = View.VISIBLE
                                binding.tryAgain.visibility = View.VISIBLE
                                if(message.isNotBlank()) {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        // on forgot passphrase result run offline migration
                        val addOrEditPassphraseListener = object : AddOrEditPassphraseListener{
                            override fun onPassphraseSuccess() {
                                Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.FORGOT_PASSPHRASE_SUCCESSFULLY)
                                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET")
                                binding.horizontalProgress.visibility = View.VISIBLE
                                binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
                                binding.tryAgain.visibility = View.GONE
                                binding.closeButton.visibility = View.GONE
                                // reset passphrase success call offline migration
                                offlineMigration(zuid = currentUserZuid, assetManager = activity.assets, listener = commonListener, activityUpdatePassphrase = activity as AppCompatActivity)
                            }

                            override fun onPassphraseFailure() {
                                Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.FORGOT_PASSPHRASE_FAILURE)
                                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE FAIL")
                                // forgot passphrase call local v2 offline
                                offlineMigration(zuid = currentUserZuid, assetManager = activity.assets, listener = commonListener)
                            }
                        }

                        binding.closeButton.visibility = View.VISIBLE // close button is visible to close migration screen
                        binding.horizontalProgress.visibility = View.GONE
                        binding.tryAgain.visibility = View.VISIBLE
                        binding.titleMigration.text = activity.getString(R.string.common_migration_title)

                        // an empty provider name marks the user as ECB

                        val screenFragment =  if(zohoUser.providerName.isEmpty()) {
                           isEcb = true
                           // The final true tells the education screen, and the screens it opens,
                           // to treat this user as ECB.
                           PassphraseEducationScreen.newInstance(MyZohoUtil().getCurrentUser(),confirmPassphraseListener, addOrEditPassphraseListener,true)
                        } else {
                            PassphraseEducationScreen.newInstance(MyZohoUtil().getCurrentUser(),
                                confirmPassphraseListener, addOrEditPassphraseListener,false)
                        }
                        val fragmentTransaction = parentFragmentManager.beginTransaction()
                        // This added back stack entry raises the count above 1, which disables
                        // backPressedCallback while the education screen is shown.
                        fragmentTransaction.add(R.id.fragmentContainer, screenFragment)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }
                } else {
                    Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => ONLINE => LAUNCH SYNC OR SCOPE ENHANCE error")
                    // redo launch sync and scope enhance
                    val zohoAccountsSDK = MyZohoUtil()
                    // Starts the re-sync and the scope enhance, then reports failure and closes
                    // the screen straight away; the user has to start the migration again.
                    zohoAccountsSDK.syncApp(activity)
                    zohoAccountsSDK.enhanceTokenService(activity)

                    commonListener.onFailure("Please try again later")
                    dismissFragment()
                }
            } else {
                // redo scope enhance and launch sync, then continue the migration
                MyZohoUtil().enhanceTokenService(activity)
                binding.horizontalProgress.visibility = View.VISIBLE
                // On success the closure stores the launch-sync flag and calls onlineMigration
                // again with redoLaunchSync false; on failure it forwards the message and
                // dismisses.
                LoginHelper().launchSync(applicationContext = activity, isLogin = false, loginCallback = MigrationScreenFragmentOnlineMigrationClosure(currentUserZuid, this , activity, commonListener, zohoUser))
            }
        } else {
            val alertPositiveNegativeListener = object : AlertPositiveNegativeListener {
                override fun onPositiveClicked() {
                    // Retrying passes true, so connectivity is checked again and launch sync is
                    // redone.
                    onlineMigration(activity, commonListener, zohoUser, true)
                }

                override fun onNegativeClicked() {
                    // continue with local v2 offline migration
                    binding.horizontalProgress.visibility = View.VISIBLE
                    binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
                    binding.tryAgain.visibility = View.GONE
                    binding.closeButton.visibility = View.GONE
                    offlineMigration(zuid = currentUserZuid, assetManager = activity.assets, listener = commonListener)
                }
            }
            // Not cancelable, so the user must pick one of the two buttons.
            AlertDialogHelper().showAlertWithPositiveAndNegativeButton(
                activity = activity,
                listener = alertPositiveNegativeListener,
                title = activity.getString(R.string.NO_INTERNET),
                description = activity.getString(R.string.common_migration_no_internet_desc),
                positiveText = activity.getString(R.string.try_again),
                negativeText = activity.getString(R.string.common_upgrade_later),
                isCancelable = false
            )
        }
    }

    fun dismissFragment() {
        // POP_BACK_STACK_INCLUSIVE removes the entry named migrationScreen along with every screen
        // stacked above it.
        parentFragmentManager.popBackStack("migrationScreen", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Fetches the TPA groups from the backend before migrating,
     * with a separate listener when the V2 table has modified data
     */
    private fun migrationSync(activity : AppCompatActivity, commonListener: CommonListener, zohoUser: ZohoUser, isEcb : Boolean) {
        val currentUserZuid = zohoUser.zuid
        // Both branches call getTpaGroup with the current user's passphrase secret; they differ
        // only in the callback, chosen by whether the V2 table has modified rows.
        if(!LannoVoDBHandler.isAuthenticatorModified(currentUserZuid)) {
            NetworkUtil().getTpaGroup(MyZohoUtil().getCurrentUser().passphraseSecret, activity, MigrationScreenFragmentMigrationSyncClosure(zohoUser, isEcb,this, activity, commonListener))
        } else {

            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.V2_TABLE_HAS_MODIFIED_DATA)

            Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => HAS MODIFIED FROM V2")

            NetworkUtil().getTpaGroup(MyZohoUtil().getCurrentUser().passphraseSecret, activity,MigrationScreenFragmentMigrationSyncClosure2(zohoUser, isEcb,this, activity, commonListener))
        }
       }

    /**
     * Starts the encryption provider migration, right away for V2 migration, otherwise on try again
     */
    fun migrateEncryptionProvider(activity: AppCompatActivity, commonListener: CommonListener, fromV2Migration : Boolean = false) {

        // Called before the first log line of this method.
        Log.setZennonixOn(true)

        val currentUser = MyZohoUtil().getCurrentUser()

        // One listener instance, shared by the V2 path and both try-again branches below.
        val addOrEditPassphraseListener = MigrationScreenFragmentMigrateEncryptionProviderListenerClosure(commonListener,this)

        Log.writeZennonixVerboseLog("PROVIDER MIGRATION")

        if (fromV2Migration) {
            Log.writeZennonixVerboseLog("PROVIDER MIGRATION => V2 to V3")
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.MIGRATE_TO_GCM_PASSPHRASE)

            // The V2 path starts right away with the stored passphrase; the else path only acts
            // when try-again is tapped.
            NetworkUtil().createPassphrase(
                currentUser.passphrase, currentUser.zuid, activity,
                MigrationScreenFragmentMigrateEncryptionProviderClosure(activity,currentUser,this, addOrEditPassphraseListener), false, true
            )
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.ECB_TO_GCM_MIGRATION)
            Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 ")

            binding.tryAgain.setOnClickListener {
                if (NetworkUtil().isNetworkAvailable(activity)) {
                    Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_STARTED)
                    // A blank provider goes through the education screen as ECB (true). Otherwise
                    // the stored passphrase is checked online behind a loading dialog, which
                    // listener1 receives so it can be closed later.
                    if(currentUser.providerName.isBlank()) {
                        val encryptionMigrationScreen = PassphraseEducationScreen.newInstance(
                            currentUser, MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenClosure2x1(activity, currentUser, addOrEditPassphraseListener, this , binding.tryAgain), MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenClosure2x2(this, activity, currentUser, addOrEditPassphraseListener), true
                        )
                        val fragmentTransaction = parentFragmentManager.beginTransaction()
                        fragmentTransaction.add(R.id.fragmentContainer, encryptionMigrationScreen)
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    } else {
                        // verify the challenge online while a loading dialog is shown

                        val listener = MigrationScreenFragmentMigrateEncryptionProviderDismissCommonListenerClosure2x1(commonListener,this)

                        val loadingDialog = LoadingDialogFragment.newInstance()
                        // Shown on the activity's fragment manager, not on parentFragmentManager.
                        loadingDialog.show(activity.supportFragmentManager, "")

                        val listener1 = MigrationScreenFragmentMigrateEncryptionProviderClosure2x1(activity, currentUser, listener, loadingDialog, this, commonListener)

                        NetworkUtil().getAndVerifyChallenge(currentUser.passphrase, currentUser, activity, listener1)
                    }
                } else {
                    // Without a network the tap only shows a toast; the handler stays set, so the
                    // user can tap again.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.zennonix_network_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Copies the V2 authenticator rows into V3 tables, records each one as an add, and clears the
     * migration_needed flag for this zuid. It then either runs a server sync coroutine
     * (activityUpdatePassphrase given) or reports success and dismisses.
     */
    fun offlineMigration(
        zuid : String,
        listener: CommonListener,
        assetManager: AssetManager, activityUpdatePassphrase : AppCompatActivity? = null
    ) {
        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION.SYNC_DISABLED_MIGRATION)

        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE")


        val lstSecrets = LannoVoDBHandler.getAuthenticatorList(zuid)  /* get secrets from V2 database */

        // get secrets from db and add to v3 in offline migration
        val listSecret: MutableList<TPASecrets> = lstSecrets.toGroupModel(zuid).toMutableList()

        // With no V2 secrets, creating the group and inserting are skipped, but the migration flag
        // below is still cleared and success is still reported.
        if (listSecret.isNotEmpty()) {

            // create the default group for the migrated secrets
            MyZohoUtil().createDefaultGroup()

            // Each item gets its own "add" row in TPAModified, stamped with the current time,
            // whether or not an icon was found.
            for (item in listSecret) {
                try {
                    // update the icon path and save it in db as type is local
                    var appName = "SVG/${item.appName.trim().replaceFirstChar { firstChar -> "${firstChar.uppercase()}" }}.svg"
                    // open the icon path to verify icon exists in assets folder or not
                    assetManager.open(appName).close()
                    // Reached only when the asset opened, so a missing icon leaves iconPath and
                    // appLogo unchanged.
                    item.iconPath = appName
                    // local icon type
                    item.appLogo = 2
                } catch (e: Exception) {
                    // no bundled icon for this app
                }

                // mark the migrated secret as added
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(item.appId, "add", item.groupId, System.currentTimeMillis())
                )
            }

            // insert into db
            LannoVoDBHandler.insertTPASecretList(listSecret)
        }

        // set migration is done by updating sharedprefs
        LannoVoApplication.getInstance().setIntoSharedPref("migration_needed" + zuid, false)

        // The migration flag is already cleared at this point, whichever branch runs.
        if(activityUpdatePassphrase != null) {
            Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE POST")
            // Runs on the IO dispatcher in the fragment's lifecycleScope; the closure switches to
            // Main before it touches the listener or the back stack.
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MigrationScreenFragmentOfflineMigrationClosure2(
                    activityUpdatePassphrase,
                    listener,
                    this
                )
            )
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
            listener.onSuccess()
            dismissFragment()
        }
    }

    fun recoverLocalV2Secrets(commonListener: CommonListener, zuid : String, activity: AppCompatActivity) {
        android.util.Log.d("newcode", "recover")
       // Always passes the activity, so the local copy is followed by the server sync coroutine.
       offlineMigration(zuid = zuid, assetManager = activity.assets, listener = commonListener, activityUpdatePassphrase = activity)
    }

    fun compareForMissingSecretsFromV2(zuid: String) {
        // Launched on the IO dispatcher within the fragment's lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO, block = MigrationScreenFragmentCompareForMissingSecretsFromV2Closure(zuid, this))
    }
}
