/*
 * Builds the guest user landing view from guest_user_fragment. It reads the "mdm_restrict_login"
 * restriction once, when the view is created, to choose the register link's visibility and the
 * main button's label. It then attaches GuestUserClickListener instances, which repeat that
 * restriction check themselves when tapped.
 */
package app.guestuser

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.RestrictionsManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.R
import com.google.android.material.button.MaterialButton

class GuestUserFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.guest_user_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If any of these ids is missing from the inflated layout, the later property access on
        // that view throws.
        val zohoSigninUpBtn = view.findViewById<MaterialButton>(R.id.sign_in_up_btn)
        val registerLink = view.findViewById<AppCompatTextView>(R.id.register_link)
        val btnSignIN = view.findViewById<MaterialButton>(R.id.sign_btn)
        // Type 0 goes to registerLink and type 1 to sign_in_up_btn, so the link starts sign-in and
        // the button starts sign-up.
        val eventBtn = GuestUserClickListener(this, 0)
        val eventTxt = GuestUserClickListener(this, 1)

        // This result is true only when the restriction string is non-null and non-empty, matching
        // the check in GuestUserClickListener.
        val mdmRestrictedSignUp = run {
            val restrictionsManager = requireContext()
                .getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager?
            val restrictedSign =
                restrictionsManager?.applicationRestrictions?.getString("mdm_restrict_login")
            if (restrictedSign.isNullOrEmpty()) {
                false
            } else {
                !restrictedSign.isEmpty()
            }
        }
        // INVISIBLE hides the link but keeps its layout space, unlike GONE. The button is made
        // VISIBLE in both branches, and only its label changes.
        if (mdmRestrictedSignUp) {
            registerLink.visibility = View.INVISIBLE
            zohoSigninUpBtn.text = getString(R.string.onboard_btn_text_mdm_restricted)
            zohoSigninUpBtn.visibility = View.VISIBLE
        } else {
            registerLink.visibility = View.VISIBLE
            zohoSigninUpBtn.text = getString(R.string.onboard_btn_title)
            zohoSigninUpBtn.visibility = View.VISIBLE
        }
        registerLink.setOnClickListener(eventBtn)
        zohoSigninUpBtn.setOnClickListener(eventTxt)
    }
}
