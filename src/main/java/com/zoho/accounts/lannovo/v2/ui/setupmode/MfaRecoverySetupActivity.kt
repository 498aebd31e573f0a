/*
 * Shows a user's MFA recovery backup codes after authenticating them, and keeps the codes and the
 * passphrase-skip flag across recreation. onCreate resolves the user and binds the layout.
 * onPostCreate then does one of three things: it routes through a passphrase dialog, starts
 * authenticateUser behind a loader, or renders codes it already holds. authenticateUser hands the
 * fetch to TpaManager with an MfaRecoveryCallback. setupBackupCodes renders backupCodes as a list,
 * or, when there are none, opens the landing page or just finishes.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.flow.AccountSessionHelper
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import app.core.ActionCallback
import app.core.DeferredTask
import app.databinding.ListSearchBinding
import app.dialogs.AutoDismissDialogFragment
import handlers.LockBackPressHandler
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.showToastIfNotBlank
import app.oauth.ClickActionListener
import app.phone.PassphraseDialogFragment
import app.setup.MfaRecoveryCallback
import app.tpa.EntryAdapter
import app.util.WindowInsetsHelper
import stubs.PlatformStubs
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity

class MfaRecoverySetupActivity : BaseBiometricActivity() {

    /**
     * Holds the codes separated by colons; null means none have been received, and
     * setupBackupCodes treats null as a signal to leave the screen instead of rendering.
     */
    @JvmField
    var backupCodes: String? = null
    @JvmField
    var redirectUrl: String? = null
    lateinit var binding: ListSearchBinding
    lateinit var zohoUser: ZohoUser
    /**
     * Saved in onSaveInstanceState; once true, onPostCreate skips the passphrase dialog and
     * authenticateUser may finish the activity.
     */
    var passphraseSkipped = false
    val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.CreateDocument("text/*"),
        CodesFileResult(this)
    )
    val loaderDialog = AutoDismissDialogFragment()
    val backPressCallback = LockBackPressHandler(1, true)

    fun setupBackupCodes() {
        if (backupCodes == null){
            redirectUrl?.let { showToastIfNotBlank(it) }
            if (intent?.getBooleanExtra("from_push_notification",false) == true){
                finish()
                return
            }
            openLandingPage()
            return
        }
        loaderDialog.dismiss()
        // Each piece between colons becomes one list row, so "ab12:cd34:ef56" gives three rows; an
        // empty string gives one empty row.
        val codes = backupCodes!!.split(":")
        (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(this)
        (binding.listView as RecyclerView).adapter = EntryAdapter(this, codes)
        (binding.emptyView as View).setOnClickListener (
            ClickActionListener(this, 6)
        )
    }

    fun openLandingPage() {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            Pair(findViewById<View>(R.id.mode_chips), "mode_summary")
        )
        val loginPageActivityIntent = Intent(this, LandingPageActivity::class.java).apply {
            putExtra("set_Default", 2)
            putExtra("shared_anim", true)
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so the
            // landing page becomes the root and back does not return here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        ContextCompat.startActivity(this, loginPageActivityIntent, options.toBundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The codes screen bound as the merged list binding: the codes list, the download button, the title.
        val root = layoutInflater.inflate(R.layout.activity_mfa_recovery_setup, null, false) as ConstraintLayout
        binding = ListSearchBinding(root, root.findViewById<RecyclerView>(R.id.recycler_view), root.findViewById<View>(R.id.download_codes), root.findViewById<View>(R.id.title_text), 1)
        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsetsTo(binding.root as ConstraintLayout)
        // Runs only on recreation; getString yields null when no codes were saved, which matches
        // onSaveInstanceState writing the key only when the codes are non-null.
        savedInstanceState?.run {
            backupCodes = getString("backup_codes_saved_state")
            passphraseSkipped = getBoolean("passphrase_page_skipped", false)
        }
        // The zuid extra is looked up in the database; if the extra is missing or matches no user,
        // the session user is used, and with neither the activity finishes before the deferred
        // task and back handling are set up.
        zohoUser = intent.getStringExtra("zuid")?.let { zuid ->
            LannoVoDbHelper.findUserByZuid(zuid)
        } ?: AccountSessionHelper.getCurrentUser() ?: run {
            finish()
            return
        }
        window.decorView.post(DeferredTask(this, 13))
        // When launched from a shortcut, the back callback is disabled and never registered, so
        // back presses get the default handling.
        if (intent.getBooleanExtra("from_shortcut", false)) {
            backPressCallback.isEnabled = false
            return
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (intent?.getBooleanExtra("from_push_notification",false) == true) {
            (binding.searchView as TextView).text = getString(R.string.title_msg,2,2)
        }else {
            (binding.searchView as TextView).text = getString(R.string.title_msg,3,3)
        }
        // Sync-disabled users who have not skipped the passphrase must go through the passphrase
        // dialog; the fetch starts only when no codes were restored.
        if (!zohoUser.isSyncEnabled() && !passphraseSkipped) {
            if (backupCodes == null) {
                authenticateUser(false)
            }
            val dialogTag = PassphraseDialogFragment::class.java.simpleName
            val passphraseDialogFragment  = supportFragmentManager.findFragmentByTag(dialogTag)
            val callback = PassphraseDialogCallback(this)
            // After recreation the FragmentManager restores the dialog but not its callback
            // property, so the existing instance is re-wired instead of a second copy being shown.
            if (passphraseDialogFragment != null) {
                (passphraseDialogFragment as PassphraseDialogFragment).callback = callback
            } else {
                PlatformStubs.newFragment(zohoUser.zuid, 4, false, false).apply {
                    setCancelable(false)
                    show(supportFragmentManager, dialogTag)
                    this.callback = callback
                }
            }
        }else{
            // When codes were restored, they are rendered directly, with no new fetch and no
            // loader.
            if (backupCodes == null) {
                loaderDialog.show(supportFragmentManager, "loader")
                authenticateUser(true)
            }else{
                setupBackupCodes()
            }
        }
        AccountSessionHelper.updateShortcuts(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        backupCodes?.let { outState.putString("backup_codes_saved_state",it) }
        outState.putBoolean("passphrase_page_skipped", passphraseSkipped)
    }

    /**
     * fetch is passed to MfaRecoveryCallback unchanged. The fetch path runs only when a passphrase
     * is required and the launch is neither a re-sign-in nor from a push notification.
     */
    fun authenticateUser(fetch: Boolean) {
        if (AccountSessionHelper.isPassphraseRequired(zohoUser)
            && intent?.getBooleanExtra("revsignin", false) != true
            && intent?.getBooleanExtra("from_push_notification", false) != true) {
            TpaManager().fetchUserData(zohoUser.zuid, this,
                MfaRecoveryCallback(this, fetch)
            )
            return
        }
        // Otherwise a sync-disabled user who has not skipped stays here for the passphrase dialog;
        // every other case finishes the activity.
        if (zohoUser.isSyncEnabled().not() && !passphraseSkipped) return
        finish()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
