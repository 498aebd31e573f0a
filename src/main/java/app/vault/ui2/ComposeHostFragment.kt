/*
 * Hosts a Compose panel inside a fragment and removes the fragment from the activity's fragment
 * manager in two cases: when the activity started through the result launcher returns RESULT_OK,
 * or, on tablets, when back is pressed. The launcher is registered in onCreate, and the back
 * callback is tied to the view's lifecycle.
 */
package app.vault.ui2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import com.zoho.desksdkui.BaseFragment
import auth.signin.DeviceUtils

class ComposeHostFragment : BaseFragment() {

    lateinit var startVaultSignUpActivity: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen here because the Activity Result API rejects registering once
        // the fragment has reached STARTED. Only RESULT_OK closes the panel, so a cancelled result
        // leaves it on screen.
        startVaultSignUpActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    removeThisFragment()
                }

            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The vault's sign-up panel (SwitchLambda kind 6): its action starts the sign-up, its close removes it.
            setContent {
                app.db.query.SwitchLambda(this@ComposeHostFragment, 6).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back handler is added only on tablets and only while the activity is not finishing;
        // on phones, back keeps its default behaviour. Binding it to viewLifecycleOwner drops it
        // when the view is destroyed.
        if (activity?.isFinishing != true && DeviceUtils.isTablet(requireContext())) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeThisFragment()
                }
            })
        }
    }

    /**
     * The fragment is found through its own tag; if the lookup finds nothing, no transaction is
     * made.
     */
    fun removeThisFragment() {
        val fmg = requireActivity().supportFragmentManager
        fmg.findFragmentByTag(this.tag)?.apply {
            fmg.beginTransaction().remove(this).commit()
        }
    }
}
