/*
 * Shows a searchable grid of websites in a fragment that removes itself on back press or when
 * either close icon is tapped. The grid is fed by a LiveData that is built once per view model
 * from the bundled website names. Typed text goes into the view model's query, and its websiteList
 * results feed a second, suggestion adapter with the typed text placed first. While websites are
 * not yet fetched, a loader dialog stays up during a background sync. showQuickAdd swaps this
 * fragment for a website edit screen prefilled from a chosen website.
 */
package app.passwordpolicy.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.EmptyStateBinding
import com.zoho.accounts.lannovo.databinding.FragmentWebsiteListBinding
import app.dialogs.AutoDismissDialogFragment
import app.vault.fields.SuggestedWebsiteAdapter
import app.vault.fields.WebsiteListAdapter
import com.zoho.desksdkui.BaseFragment
import app.vault2.WebsitesViewModel
import com.zoho.sdk.vault.R
import com.zoho.sdk.vault.db.Website
import com.zoho.sdk.vault.providers.WebsiteIconFetcher
import com.zoho.sdk.vault.util.VaultUtils
import vault.ui.vaultClient

class WebsiteListFragment : BaseFragment() {

    lateinit var binding: FragmentWebsiteListBinding

    /**
     * Scoped to this fragment, so websiteResults survives a configuration change and a re-created
     * view reuses it.
     */
    private val viewModel: WebsitesViewModel by viewModels { VaultViewModelFactory(this, 0) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebsiteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        binding.editView.setOnEditorActionListener { v, actionId, event ->
            false
        }

        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The typed text is searched for among the stored websites (a blank one leaves the last search).
                if (!s.isNullOrBlank()) viewModel.queryInput.value = s.toString().trim()

            }
        })

        binding.iconView.setOnClickListener {
            removeSelf()
        }

        binding.imageView.setOnClickListener {
            removeSelf()
        }

        val webAdapter = WebsiteListAdapter(
            vaultClient().defaultSecretTypesPref.webSecretId, vaultClient().remoteDataSource,
            WebsiteTimestampAction(this, 0)
        )
        binding.inputView.adapter = webAdapter
        // Four columns of website tiles.
        binding.inputView.layoutManager = GridLayoutManager(binding.inputView.context, 4)

        val webSuggestedAdapter = SuggestedWebsiteAdapter(
            vaultClient().defaultSecretTypesPref.webSecretId, vaultClient().remoteDataSource,
            WebsiteTimestampAction(this, 1)
        )
        binding.extraView.adapter = webSuggestedAdapter

        val websitesViewModel = viewModel
        // The query is built only when the view model has none yet, so re-creating the view
        // observes the existing LiveData instead of starting a second lookup.
        if (websitesViewModel.websiteResults == null) {
            // Website names from the bundled string array, looked up in the local websites table
            val names = VaultUtils.getApplication().resources
                .getStringArray(R.array.website_names).toList()
            websitesViewModel.websiteResults = websitesViewModel.websitesProvider.prefs.database.actionHandler
                .getWebsitesByNames(names)
                .map(WebsiteListMapper)
        }
        // The !! relies on the block above having set websiteResults, and observing through
        // viewLifecycleOwner drops the observer when the view is destroyed.
        websitesViewModel.websiteResults!!.observe(viewLifecycleOwner) { webAdapter.submitList(it as List<*>) }

        viewModel.websiteList.observe(viewLifecycleOwner) {
            // The typed text is offered first (its row adds a website of that name), then the stored websites found.
            val typed = binding.editView.text.toString().trim()
            // A blank field leaves the suggestions unchanged; typing "mail" submits a row for
            // Website("mail", "mail") followed by the found websites.
            if (typed.isNotBlank()) webSuggestedAdapter.submitList(listOf(Website(typed, typed)) + (it as List<*>))
        }

        if (!vaultClient().remoteDataSource.prefs.dbStatePref.isWebsitesFetched()) {
            // The loader is looked up by its tag first, so a view re-created during the sync
            // reuses the shown dialog instead of stacking a second one.
            val loader = (childFragmentManager.findFragmentByTag("loader") as? AutoDismissDialogFragment)
                ?: AutoDismissDialogFragment().also { it.show(childFragmentManager, "loader") }
            WebsiteIconFetcher.enqueueWebsiteSync(vaultClient().remoteDataSource, {
                // isAdded guards callbacks that arrive after the fragment is detached, and
                // dismissAllowingStateLoss avoids an exception when state was already saved.
                if (isAdded) loader.dismissAllowingStateLoss()
            }) {
                // Unlike the first callback, this one also closes the whole fragment.
                if (isAdded) {
                    loader.dismissAllowingStateLoss()
                    removeSelf()
                }
            }
        }

        // Tied to the view lifecycle and enabled from the start, so back presses close this
        // fragment instead of running the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeSelf()
                }
            }
        )
    }

    /**
     * Finds itself by its own tag in the activity's fragment manager, and returns without a
     * transaction when no such fragment is found.
     */
    fun removeSelf() {
        val fm = requireActivity().supportFragmentManager
        val fragment = fm.findFragmentByTag(this.tag) ?: return
        fm.commit {
            remove(fragment)
        }
    }

    /**
     * One transaction removes this fragment and adds the edit screen to primary_container. A null
     * name or description is sent as an empty string, sec_id is 0, and qParentId travels as
     * sec_type.
     */
    fun showQuickAdd(w: Website, qParentId: Long) {
        val fm = requireActivity().supportFragmentManager
        fm.commit {
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                remove(fragment)
            }
            val qWebName = w.name ?: ""
            val qWebUrl: String = w.loginUrl
            val qWebDesc = w.description ?: ""

            val dialogFragment = WebsiteEditFragment()
            dialogFragment.arguments = bundleOf(
                "isEdit" to false,
                "isQuickAdd" to true,
                "q_webName" to qWebName,
                "q_webUrl" to qWebUrl,
                "q_webDesc" to qWebDesc,
                "sec_id" to 0L,
                "sec_type" to qParentId
            )
            add(
                R.id.primary_container,
                dialogFragment,
                WebsiteEditFragment::class.java.simpleName
            )
        }
    }
}
