package settings

import android.content.Intent
import android.view.View
import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage

/**
 * The account settings page's rows; `kind` picks the screen the row opens.
 */
class AccountSettingClickListener(val page: ZohoAccountSettingPage, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> page.startActivity(Intent(page, ChangePasswordActivity::class.java))
            1 -> page.startActivity(Intent(page, DeviceListActivity::class.java))
            2 -> page.startActivity(Intent(page, ActiveSessionsActivity::class.java))
            3 -> {
                val intent = Intent(page, RecoveryActivity::class.java)
                intent.putExtra("from_settings", true)
                page.startActivity(intent)
            }
            // The passkey row (shown from API 28) opens the passkey screen as a change of the
            // passkey device.
            4 -> {
                val intent = Intent(page, PasskeyActivity::class.java)
                intent.putExtra("from_settings", true)
                page.startActivity(intent)
            }
            else -> page.finish()
        }
    }
}
