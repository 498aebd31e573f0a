/*
 * Shows the sessions in a RecyclerView and leaves via the back stack when its icon is tapped.
 * onCreateView inflates and binds the layout, and onViewCreated then builds the list, which needs
 * viewModel set beforehand. When the fragment is destroyed, the current user is pushed into the
 * view model's accounts state.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.flow.AccountSessionHelper
import app.auth2.ZohoAuthFragment
import app.databinding.ImageHeaderBinding
import app.sessions.SessionsAdapter
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.LannoVoApplication

/** The account list of activity_account_search. */
private val ImageHeaderBinding.accountList: RecyclerView
    get() = root.findViewById(R.id.accountList)

class AccountListFragment : Fragment() {

    // Set by the caller before the view is created; when it is null, onViewCreated pops the back
    // stack and onDestroy skips the update.
    var viewModel: ZohoAuthFragment? = null
    private lateinit var binding: ImageHeaderBinding
    private lateinit var accountList: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.activity_account_search, container, false)
        binding = ImageHeaderBinding.bind(v)
        binding.iconView.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.let {
            val activeUser = AccountSessionHelper.getCurrentUser()
            if (activeUser != null) {
                it.zohoAuthFragmentViewModel.accountsState.setValue(activeUser)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Read through the findViewById extension on the binding's root.
        accountList = binding.accountList
        accountList.layoutManager = LinearLayoutManager(activity)
        if (viewModel == null) {
            // Uses the activity's fragment manager, while the icon click uses
            // parentFragmentManager.
            requireActivity().supportFragmentManager.popBackStack()
            return
        }
        // The adapter gets the activity, the view model and the user id stored in private shared
        // preferences, with "" when the key is absent.
        val adapterSearch = SessionsAdapter(
            requireActivity(), viewModel ?: return, LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "") ?: ""
        )
        accountList.adapter = adapterSearch
    }
}
