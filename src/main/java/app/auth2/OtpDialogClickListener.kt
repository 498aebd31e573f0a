/*
 * Handles the buttons of the TOTP dialog by action code: 0 copies the shown code to the clipboard,
 * 1 opens the QR scanner through the landing activity, and any other value opens the system date
 * settings. TotpDialogFragment attaches 0 to the progress bar, 1 to the title label and 2 to the
 * body container.
 */
package app.auth2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import androidx.core.content.ContextCompat as ColorCompat

class OtpDialogClickListener(private val dialog : TotpDialogFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {

            0 -> {
                val clipboard = ColorCompat.getSystemService(dialog.requireContext(), ClipboardManager::class.java)
                val clip = ClipData.newPlainText(dialog.getString(R.string.action_copytoclipboard), dialog.code)
                // Throws if the clipboard service is unavailable.
                clipboard!!.setPrimaryClip(clip)
                Toast.makeText(
                    dialog.requireContext(),
                    dialog.getString(R.string.popup_copied_toast),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            1 -> {
                val fragment = dialog
                Intent(fragment.requireActivity(), BarcodeReaderActivity::class.java).putExtra("scan_type", 5)
                // Missing arguments or a missing flag both count as not verified.
                val bioAuthenticated = dialog.arguments?.getBoolean("bioMetricVerified", false) == true
                val currentUser = dialog.user
                // The scanner starts only when a user is loaded, and the cast requires the host to
                // be LandingPageActivity. The dialog is dismissed either way.
                if (currentUser != null) {
                    val fragment1 = dialog
                    (fragment1.requireActivity() as LandingPageActivity).launchScannerForScanQr(
                        bioMetricVerified = bioAuthenticated,
                        zuid = currentUser.zuid
                    )
                }
                dialog.dismiss()
            }

            else -> {
                dialog.startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), 0)
            }
        }
    }

}
