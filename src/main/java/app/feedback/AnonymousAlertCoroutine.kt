/*
 * Runs viewModelRefresh on the IO dispatcher, then shows the anonymous alert only if the
 * anonymousAlertByDefault preference is set and no account id came back.
 */
package app.feedback

import zennonix.feedback.AppShareHelper
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IZAFeedbackActivity.anonymousAlert() {
    val accountId = withContext(Dispatchers.IO) { viewModelRefresh(this@anonymousAlert) }
    if (AppShareHelper.module.sharedPreferences().getBoolean("anonymousAlertByDefault", false) && accountId == null) {
        showAnonymousAlert()
    }
}
