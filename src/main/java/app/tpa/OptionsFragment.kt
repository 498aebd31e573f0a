/*
 * Shows the group options screen, where each of three buttons stores a choice code on the
 * GroupMemberActivity and then navigates to the member picker. Codes 0, 1 and 2 belong to the
 * transfer, delete-mode and back buttons, and each code is stored before navigating. When the
 * activity is not a GroupMemberActivity, the code is skipped but the navigation still happens.
 */
package app.tpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.account.AccountActionHandler
import app.auth.BackPressHandler

class OptionsFragment : Fragment() {

    @JvmField
    var binding: AccountActionHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.transfer_button)?.setOnClickListener {
            (activity as? GroupMemberActivity)?.capturing(0)
            findNavController().navigate(R.id.action_optionsFragment_to_groupMemberPickerFragment)
        }

        view.findViewById<AppCompatButton>(R.id.toggle_delete_mode_button)?.setOnClickListener {
            (activity as? GroupMemberActivity)?.capturing(1)
            findNavController().navigate(R.id.action_optionsFragment_to_groupMemberPickerFragment)
        }

        view.findViewById<AppCompatTextView>(R.id.back_button)?.setOnClickListener {
            (activity as? GroupMemberActivity)?.capturing(2)
            findNavController().navigate(R.id.action_optionsFragment_to_groupMemberPickerFragment)
        }

        // The callback is bound to the view lifecycle, so it is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 11))
    }
}
