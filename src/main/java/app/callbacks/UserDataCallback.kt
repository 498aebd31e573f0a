package app.callbacks

import android.view.View
import android.widget.Toast
import app.settings.SignOutDialog

/**
 * The sign-out dialog's account data fetch (kind 11, SignOutDialog.signOut): a fetched account is
 * handled by the dialog's "launch_sync" receiver; a failed fetch gives the buttons back, hides the
 * progress and shows the message.
 */
class UserDataCallback(private val dialog: SignOutDialog, val kind: Int) : TokenCallback {

    override fun onSuccess() {
    }

    override fun onFailure(message: String) {
        if (!dialog.isAdded) return
        val binding = dialog.getBinding()
        binding.primaryButton.isEnabled = true
        binding.progressBar.visibility = View.GONE
        binding.toggleSwitch.visibility = View.VISIBLE
        if (message.isNotBlank()) Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
