package lookup

import app.callbacks2.MapResultListener
import app.callbacks2.ResponseCallback
import android.app.Activity

/**
 * The user lookup behind RecoveryActivity.fetchUserDetails: the user with zuid was fetched (its
 * request headers came back) or the fetch failed; the outcome goes on to resultCallback on the
 * main thread, since the token callback may come on a background thread. kind tags the request
 * for the caller.
 */
class UserLookupCallback(
    val zuid: String,
    private val activity: Activity,
    private val resultCallback: ResponseCallback,
    val kind: Int
) : MapResultListener {

    override fun onResultMap(resultMap: HashMap<*, *>?) {
        activity.runOnUiThread {
            resultCallback.onSuccess()
        }
    }

    override fun onError(message: String?) {
        activity.runOnUiThread {
            resultCallback.onFailure(message ?: "")
        }
    }
}
