package app.settings

import android.content.Intent
import android.view.View
import app.auth.flow.TpaManager
import app.notification.showToastIfNotBlank
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.config.WebViewActivity
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity

/**
 * Handles taps on the about screen: 0 is the header's back button, 1 the update button, 2 opens
 * the privacy policy and 3 the terms of service.
 */
class AboutClickListener(val activity: AboutActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // The update found by the check in onPostCreate, started with the update type it
                // allows (currentStep: 1 immediate, 0 flexible).
                val updateInfo = activity.updateListener ?: return
                activity.updateManager.value.startUpdateFlowForResult(
                    updateInfo,
                    activity.resultLauncher,
                    AppUpdateOptions.newBuilder(activity.currentStep).build()
                )
            }
            2 -> openPage(R.string.link_to_privacy)
            3 -> openPage(R.string.link_to_terms)
        }
    }

    /** The page opens only with a network; otherwise the no-network toast shows. */
    private fun openPage(urlRes: Int) {
        if (TpaManager().isNetworkAvailable(activity)) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("EXTRA_URL", activity.getString(urlRes))
            activity.startActivity(intent)
        } else {
            activity.showToastIfNotBlank(activity.getString(R.string.toast_no_network))
        }
    }
}
