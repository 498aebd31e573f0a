package listeners

import app.callbacks2.PairListener
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity

/**
 * The secondary setup's confirm dialog: either button goes on with the sync, as the dialog only
 * tells the user what the setup will do.
 */
class RecoverySetupListener(private val activity: SetupSecondaryActivity) : PairListener {

    override fun onShow() {
        activity.proceed()
    }

    override fun onHide() {
        activity.proceed()
    }
}
