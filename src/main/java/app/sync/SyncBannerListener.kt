package app.sync

import android.content.Intent
import app.callbacks2.PairListener
import app.tpa.FolderNameDialogFragment
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity

/**
 * The answer to the sync dialog that a guest user's sync banner opens (kind 29: the target is the
 * account-added FolderNameDialogFragment). Allowing (onHide) opens the guest user's sync setup in
 * a new task, as the authenticator list's own sync dialog does; cancelling (onShow) only closes
 * the dialog.
 */
class SyncBannerListener(val target: Any, val kind: Int) : PairListener {

    override fun onShow() {
    }

    override fun onHide() {
        val fragment = target as FolderNameDialogFragment
        val intent = Intent(fragment.requireActivity(), GuestUserSync2FAActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(805306368)
        fragment.startActivity(intent)
    }
}
