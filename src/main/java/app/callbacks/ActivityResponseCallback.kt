package app.callbacks

import app.auth.flow.AccountSessionHelper
import app.model2.PasskeyCreatedResponse
import app.text.TagErrorFormatter
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's answer to a new passkey (kind 12, PasskeyRequestCallback's update): the reply goes to
 * the screen's debug log, then the loader closes with the server's message, or with the generic
 * error when the update failed.
 */
class ActivityResponseCallback(private val activity: PasskeyActivity, val kind: Int) : Callback<PasskeyCreatedResponse> {

    override fun onResponse(call: Call<PasskeyCreatedResponse>, response: Response<PasskeyCreatedResponse>) {
        val body = response.body()
        activity.appendLog(TagErrorFormatter.format(body, "passkeyCreatedResponse"))
        val message = body?.message
        if (AccountSessionHelper.isResponseValid(AccountSessionHelper(), activity, "PUT", body)) {
            activity.showErrorAndDismiss(message.orEmpty())
        } else {
            activity.showErrorAndDismiss(if (message.isNullOrEmpty()) activity.getString(2131951797) else message)
        }
    }

    override fun onFailure(call: Call<PasskeyCreatedResponse>, t: Throwable) {
        ZennonixNonFatals.a(t, null)
        activity.showErrorAndDismiss(activity.getString(2131951797))
    }
}
