package A6

import app.callbacks2.IamAuthListener
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * The walkthrough's sign-in listener; [kind] tells the flow: 1 the sign-in page, 4 Google sign-in.
 * Both end the same way: a signed-in user is routed on, a failure shows the walkthrough again with
 * the error, a cancelled sign-in leaves the walkthrough as it is.
 */
class RetryConfig(val activity: WalkthroughActivity, val kind: Int) : IamAuthListener {

    override fun onStarted() {
        activity.storeTpaAccountAndRoute(false)
    }

    override fun onError(exception: String?, iamErrorCode: IAMErrorCodes) {
        activity.showErrorState(activity, exception, iamErrorCode)
    }

    override fun onCancelled() {
    }
}
