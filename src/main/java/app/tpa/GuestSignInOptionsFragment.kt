/*
 * Shows the guest user's sign-in choices and wires each row to a GuestSignInClickListener with a
 * fixed action code: Google 0, Apple 1, Microsoft 2, Zoho 3 and learn-more 4. The selected flag
 * only controls whether the Zoho row's icon is visible.
 */
package app.tpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.zoho.accounts.lannovo.R

class GuestSignInOptionsFragment : Fragment() {
    /**
     * This is read only in onViewCreated, so it must be set before the view is created. Changing
     * it afterwards does not update the icon until the view is rebuilt.
     */
    var selected = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_guest_sign_in_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val zohoSignIn: TableRow = view.findViewById(R.id.zoho_sign_in_row)
        val googleSignIn: TableRow = view.findViewById(R.id.google_sign_in_row)
        val appleSignIn: TableRow = view.findViewById(R.id.apple_sign_in_row)
        val microsoftSignIn: TableRow = view.findViewById(R.id.microsoft_sign_in_row)
        val zohoSignInSelectedIcon: AppCompatImageView = view.findViewById(R.id.zoho_sign_in_icon)

        if (selected) {
            zohoSignInSelectedIcon.visibility = View.VISIBLE
        } else {
            zohoSignInSelectedIcon.visibility = View.GONE
        }

        googleSignIn.setOnClickListener(GuestSignInClickListener(this, 0))
        appleSignIn.setOnClickListener(GuestSignInClickListener(this, 1))
        microsoftSignIn.setOnClickListener(GuestSignInClickListener(this, 2))
        zohoSignIn.setOnClickListener(GuestSignInClickListener(this, 3))
        // Code 4 has no case of its own in the listener and falls to its default branch.
        val learnMore: AppCompatTextView = view.findViewById(R.id.learn_more_button)
        learnMore.setOnClickListener(GuestSignInClickListener(this, 4))
    }

}
