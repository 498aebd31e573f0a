package app.sessions

import androidx.fragment.app.Fragment
import app.auth.flow.TpaManager
import app.callbacks2.TextResultListener
import app.dialogs.AutoDismissDialogFragment
import app.dispatch5.ResponseHandler
import app.notification.showToastIfNotBlank
import com.zoho.accounts.lannovo.v2.model.Session

/**
 * Fragment host of the session history list (SessionsAdapter view type 1); built by
 * ReflectionHelpers.newSessionFragment with the session type in its arguments under "SessionType".
 * The loader is shown while a session is being closed and dismissed when the check fails.
 */
class SessionListFragment : Fragment() {

    lateinit var loadingDialog: AutoDismissDialogFragment

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = AutoDismissDialogFragment()
    }

    companion object {
        /**
         * The user passed the check for closing a session of this list (MultiHandler kind 4): the
         * session is closed on the accounts server as ActiveSessionsActivity closes one of its own
         * (ResponseHandler kind 5 with the current user's headers); the loader opened before the
         * check closes with the outcome, whose message is shown.
         */
        @JvmStatic
        fun showSessionPicker(fragment: SessionListFragment, session: Session) {
            val activity = fragment.requireActivity()
            val listener = object : TextResultListener {
                override fun onToken(token: String) = finish(token)

                override fun onFailure(message: String) = finish(message)

                private fun finish(message: String) {
                    activity.runOnUiThread {
                        fragment.loadingDialog.dismiss()
                        activity.showToastIfNotBlank(message)
                    }
                }
            }
            TpaManager().fetchCurrentUserData(activity, ResponseHandler(session, activity, listener, 5))
        }
    }
}
