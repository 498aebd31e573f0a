package app.sessions

import androidx.fragment.app.Fragment
import app.dialogs.AutoDismissDialogFragment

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
}
