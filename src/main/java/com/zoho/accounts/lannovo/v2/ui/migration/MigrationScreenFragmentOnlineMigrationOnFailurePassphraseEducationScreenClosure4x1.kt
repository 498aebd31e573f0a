/*
 * Forgot-passphrase callbacks for the education screen pushed when challenge verification fails
 * during online migration. Both outcomes end in offlineMigration on the owning fragment: a new
 * passphrase also passes the activity, so the server sync coroutine runs, while a failure copies
 * locally and reports success at once.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Log

class MigrationScreenFragmentOnlineMigrationOnFailurePassphraseEducationScreenClosure4x1 internal constructor(
    private val passphraseFragment: MigrationScreenFragment,
    private val activity: AppCompatActivity,
    private val zuid: String,
    private val listener: CommonListener
) : AddOrEditPassphraseListener {

    override fun onDismissed() {
        super.onDismissed()
    }

    override fun onPassphraseSuccess() {
        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET")
        // Switches the screen to its in-progress state with close and try-again hidden, so neither
        // can be tapped during the copy.
        passphraseFragment.binding.horizontalProgress.visibility = View.VISIBLE
        passphraseFragment.binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
        passphraseFragment.binding.closeButton.visibility = View.GONE
        passphraseFragment.binding.tryAgain.visibility = View.GONE
        val assets = activity.assets
        passphraseFragment.offlineMigration(zuid, listener, assets, activity)
    }

    override fun onPassphraseFailure() {
        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE FAIL")
        val assets = activity.assets
        // Without an activity argument, offlineMigration reports success and dismisses immediately
        // after the local copy.
        passphraseFragment.offlineMigration(zuid, listener, assets)
    }
}
