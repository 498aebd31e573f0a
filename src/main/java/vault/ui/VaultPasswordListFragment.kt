/*
 * Shows the vault's password list and lets the user switch between All Passwords, Favourites and
 * Trashed, search, add a password and pull to refresh. The fragment reads the current filter from
 * SecretListViewModel in onCreate, wires the list, header and observers in onViewCreated, then
 * calls refreshSecrets to push matching SecretAttributes back into the view model. The view
 * model's secrets and filteredResults LiveData feed the adapter and the empty-state icon. Tablets
 * and phones differ throughout: tablets use this fragment's own header, popups and a two-column
 * grid, while phones drive the header and add button of the host LandingPageActivity. The filter
 * label filterName and the three-entry itemList are shared by the navigator, refresh and search
 * paths, which map a label to its list position.
 */
package vault.ui

import app.vault.fields.VaultPasswordListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.desksdkui.BaseFragment
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.model.SecretFilter
import com.zoho.sdk.vault.providers.WebsiteIconFetcher
import app.databinding.ContentBinding
import com.zoho.accounts.lannovo.databinding.FragmentVaultPasswordListBinding
import auth.signin.DeviceUtils
import app.notification.beginTransaction
import app.auth.flow.AnalyticsLogger
import app.passwordpolicy.ui.WebsiteListFragment
import app.popup.PopupFactory
import app.analytics.AnalyticsEventLogger
import app.tpa.FolderChooserDialog
import app.tpa.VaultListFragment
import app.vault2.SecretListViewModel
import app.secretview.applyVisibility

class VaultPasswordListFragment : BaseFragment() {
    val viewModel : SecretListViewModel by viewModels { defaultViewModelProviderFactory }
    /**
     * Set to true here and not read or changed elsewhere in this class.
     */
    var pendingLoad = true
    lateinit var binding : FragmentVaultPasswordListBinding
    lateinit var vaultPasswordListAdapter : VaultPasswordListAdapter
    /**
     * Holds the label of the active filter and is matched against itemList to pick a SecretFilter;
     * it is assigned only in onCreate, so choosing another filter later does not change it.
     */
    lateinit var filterName : String
    /**
     * Filter labels in a fixed order (0 = all, 1 = favourites, 2 = trashed); the position numbers
     * in showBaseNavigator and refreshSecrets depend on this order.
     */
    val itemList = ArrayList<String>()

    /** The list's view model is built over the current user's vault (VaultViewModelFactory kind 3). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.passwordpolicy.ui.VaultViewModelFactory(this, 3)
    /**
     * Pairs each SecretFilter with the string resource used as its label; DEFAULT stands for "no
     * filter selected yet" and shows the All Passwords label.
     */
    enum class VaultFilter(val secretFilter: SecretFilter?, val filterName: Int) {
        ALL_PASSWORDS(SecretFilter.ALL, R.string.vault_password_list_fragment_all_passwords),
        FAVOURITES(SecretFilter.FAVOURITE, R.string.vault_password_list_fragment_favourites),
        TRASHED(SecretFilter.TRASHED, R.string.vault_password_list_fragment_trashed),
        DEFAULT(null, R.string.vault_password_list_fragment_all_passwords);

        companion object {
            /**
             * A null filter matches DEFAULT, whose secretFilter is null, so it yields the All
             * Passwords label; a non-null filter that no entry lists falls back to ALL_PASSWORDS.
             */
            fun fromSecretFilter(filter: SecretFilter?): VaultFilter =
                entries.firstOrNull { it.secretFilter == filter } ?: ALL_PASSWORDS
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val folderId = arguments?.getLong("folderId", -1L)
        val folderName = arguments?.getString("folderName", "vault")
        // The guard keeps the three labels from being appended a second time if onCreate runs
        // again on the same instance.
        if(itemList.isEmpty()) {
            itemList.add(0, getString(R.string.vault_password_list_fragment_all_passwords))
            itemList.add(1, getString(R.string.vault_password_list_fragment_favourites))
            itemList.add(2, getString(R.string.vault_password_list_fragment_trashed))
        }
        // Worked case: if the view model's current attributes hold SecretFilter.FAVOURITE,
        // fromSecretFilter returns FAVOURITES and filterName becomes the Favourites string, which
        // is position 1 in itemList.
        val selection = viewModel.currentAttributes()
        filterName = getString(VaultFilter.fromSecretFilter(selection?.secretFilter).filterName)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVaultPasswordListBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header?.let { it.menuButton.applyVisibility(true) }
        binding.header?.menuButton?.setOnClickListener{
            showBaseNavigator(it)
        }
        // Tablet path: back presses close this fragment, and the callback is tied to the view
        // lifecycle so it goes away with the view.
        if((activity?.isFinishing != true) && DeviceUtils.isTablet(requireContext())){
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeSelf()
                }
            })
            // A non-null footerButton marks the layout variant that has a header; there the title
            // becomes a filter dropdown, and the menu button's navigator listener set above is
            // replaced by the add-password action.
            if (binding.footerButton != null) {
                binding.header!!.leadingIcon.applyVisibility(false)
                binding.header!!.subtitleText.applyVisibility(false)
                binding.header!!.secondaryAction.applyVisibility(false)
                binding.header!!.searchIcon.applyVisibility(false)
                binding.header!!.titleText.applyVisibility(true)
                binding.header!!.titleArrow.applyVisibility(true)
                binding.header!!.titleText.text = getString(
                    R.string.vault_password_list_fragment_all_passwords_button
                )
                binding.header!!.titleArrow.setOnClickListener{showBaseNavigator(it)}
                binding.header!!.menuButton.setOnClickListener{showAddPasswordPage()}
                binding.header!!.searchIcon.setOnClickListener{showSearch()}
                binding.header!!.addIcon.setOnClickListener{showAddPasswordPage()}
            }
        }else{
            // On phones the footer button, when present, is hidden; the landing page's header is
            // used instead (see refreshSecrets).
            binding.footerButton?.let { it.applyVisibility(false) }
        }
        binding.loadingOverlay?.let {
            // Pull-to-refresh calls refreshSecrets(true), which retries the current query instead
            // of reapplying a filter.
            it.setOnRefreshListener {
                refreshSecrets(true)
            }
        }
        // Marks the vault as enabled for the user id read from shared preferences, using an empty
        // id when none is stored.
        LannoVoDbHelper.setVaultEnabled(
            LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid" , "")?: "", true)
        // Item clicks open the secret's detail page through the host activity, so this fragment
        // must be hosted by LandingPageActivity.
        vaultPasswordListAdapter = VaultPasswordListAdapter(viewLifecycleOwner, vaultClient().remoteDataSource, vaultClient().mainProvider) { secret ->
            (requireActivity() as LandingPageActivity).openSecretDetail(secret)
        }
        binding.recyclerView.apply {
            adapter = vaultPasswordListAdapter
            // Two-column grid on tablets, single-column list on phones.
            layoutManager = if(DeviceUtils.isTablet(requireContext())) GridLayoutManager(requireContext(),2) else LinearLayoutManager(requireContext())
        }
        viewModel.secrets.observe(viewLifecycleOwner) {
            // The list's update settles its empty states and sets up the header's actions (VaultCallback kind 2).
            VaultCallback(this@VaultPasswordListFragment, 2).invoke(it)
            // On phones the host activity animates its second header row each time new data
            // arrives.
            if(!DeviceUtils.isTablet(context)) {
                (requireActivity() as LandingPageActivity).animateSecondRow()
            }
            // The empty-state icon shows only when the adapter currently holds no items.
            binding.emptyStateIcon.applyVisibility(binding.recyclerView.adapter?.itemCount == 0)
        }
        // Filtered results are what the adapter actually displays; both observers recheck the
        // empty state after an update.
        viewModel.filteredResults.observe(viewLifecycleOwner) {
            vaultPasswordListAdapter.submitList(it)
            if(!DeviceUtils.isTablet(context)) {
                (requireActivity() as LandingPageActivity).animateSecondRow()
            }
            binding.emptyStateIcon.applyVisibility(binding.recyclerView.adapter?.itemCount == 0)
        }
        binding.labelText.setOnClickListener{
            showSearch()
        }
        binding.captionText.setOnClickListener{
            showSearch()
        }
        // Loads the list with the filter chosen in onCreate before the base class finishes its own
        // view setup.
        refreshSecrets(false)
        super.onViewCreated(view, savedInstanceState)
        // Fetch the website list once if it has not been fetched yet
        if (!vaultClient().remoteDataSource.prefs.dbStatePref.isWebsitesFetched()) {
            // Queues a background website sync with no extra arguments; the preference flag keeps
            // it from being queued again after the websites are fetched.
            WebsiteIconFetcher.enqueueWebsiteSync(vaultClient().remoteDataSource, null, null)
        }
    }
    /** showBaseNavigator, under the name the shrunk build's click listener (vault.ui.ButtonClickListener) calls. */
    fun showFolderOptions(view: View) = showBaseNavigator(view)

    /**
     * Shows the All Passwords / Favourites / Trashed filter options:
     * a popup anchored to [view] on tablets, a chooser dialog on phones.
     */
    fun showBaseNavigator(view: View) {
        // Returns quietly when the fragment is detached, since building either chooser needs a
        // context.
        if(context == null) return
        if(DeviceUtils.isTablet(context)) {
            val popupFactory = PopupFactory()
            val popupWindow = popupFactory.createDropdownPopup(
                requireContext(),
                itemList,
                filterName,
                getString(R.string.own_custom_fields_fragment_your_fields_message),
                R.drawable.settings_shape_bg
            ) { position: Int ->
                when(position){
                    // Each position builds SecretAttributes with the matching filter and the web
                    // secret type id, then hands them to the view model, which reloads the list.
                    0->{
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.ALL,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }
                    1->{
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.FAVOURITE,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }
                    2->{
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.TRASHED,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }
                }
            }
            // The popup appears below the tapped view.
            popupWindow.showAsDropDown(view)
        } else {
            val folderChooserFragment =
                FolderChooserDialog()
            val args = Bundle()
            args.putString(
                "currentFolder",
                filterName
            )
            // The phone dialog gets the current label, the title and all three labels; isFolder is
            // passed as 3.
            args.putInt("isFolder", 3)
            args.putString(
                "title",
                getString(R.string.own_custom_fields_fragment_your_fields_message)
            )
            args.putStringArray(
                "itemList",
                itemList.toTypedArray<String>()
            )
            val onItemSelected: (Int) -> Unit = { pos: Int ->
                when (pos) {
                    0 -> {
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.ALL,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }

                    1 -> {
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.FAVOURITE,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }

                    2 -> {
                        val attributes = SecretAttributes(
                            secretFilter = SecretFilter.TRASHED,
                            secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                        )
                        viewModel.applyAttributes(attributes)
                    }
                }
            }
            // The dialog reports a label, which is mapped back to its position; a label not in
            // itemList gives -1, matches no branch and changes nothing, and the dialog is
            // dismissed either way.
            folderChooserFragment.itemSelectedListener = { label: String ->
                onItemSelected(itemList.indexOf(label))
                folderChooserFragment.dismiss()
            }
            folderChooserFragment.arguments = args
            folderChooserFragment.isCancelable = true
            folderChooserFragment.show(
                requireActivity().supportFragmentManager,
                ""
            )
        }
    }
    fun showAddPasswordPage() {
        if (context == null) return
        // Analytics failures are recorded as non-fatal errors and logged, and do not stop the
        // navigation below.
        try{
            AnalyticsEventLogger.logEvent("ADD_VAULT_PASSWORD_PAGE-VAULT_LANNOVO", null)
            AnalyticsLogger.trackEvent("ADD_VAULT_PASSWORD_PAGE-VAULT_LANNOVO")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatalException(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val addPage: Fragment = WebsiteListFragment()
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The add page is added on top of the container with add rather than replace, so this list
        // stays underneath and is tagged by the page's class name.
        transaction.add(R.id.fragment_container,addPage, WebsiteListFragment::class.java.simpleName)
        transaction.commit()
    }
    /**
     * isRefreshEnabled is true only for pull-to-refresh; false reapplies the filter derived from
     * filterName.
     */
    fun refreshSecrets(isRefreshEnabled: Boolean) {
        if(DeviceUtils.isTablet(requireContext())){
            // Tablets show the filter label in this fragment's own header.
            binding.header?.let { it.titleText.text = filterName }
        }else{
            val landingActivity: LandingPageActivity = (requireActivity() as LandingPageActivity)
            val title = filterName
            // The landing activity's title is left alone while keepHeaderTitle is set; otherwise
            // it shows the filter label with a dropdown arrow.
            if (!landingActivity.keepHeaderTitle) {
                landingActivity.binding.includedPage.titleText.text = title
                landingActivity.binding.includedPage.titleArrow.applyVisibility(true)
                landingActivity.binding.includedPage.titleArrow.setOnClickListener {
                    landingActivity.activeVaultFragment?.showBaseNavigator(it)
                }
            }
            // Registers this fragment as the active one; the landing page's title arrow and add
            // button go through activeVaultFragment, so clicks reach whichever vault fragment
            // registered last.
            landingActivity.activeVaultFragment = this
            // The add button is visible only when the user policy allows adding secrets.
            landingActivity.addTPA.applyVisibility(landingActivity.vaultViewModel.userPolicy.isAllowAddSecrets)
            landingActivity.addTPA.setOnClickListener {
                landingActivity.activeVaultFragment?.showAddPasswordPage()
            }
        }
        // Worked case: filterName equal to the Trashed label gives index 2 and
        // SecretFilter.TRASHED; a label not in itemList gives -1 and falls to ALL.
        val attributes = when (itemList.indexOf(filterName)) {
            0 ->
                SecretAttributes(
                    secretFilter = SecretFilter.ALL,
                    secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                )
            1 ->
                SecretAttributes(
                    secretFilter = SecretFilter.FAVOURITE,
                    secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                )
            2 ->
                SecretAttributes(
                    secretFilter = SecretFilter.TRASHED,
                    secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                )
            else ->
                SecretAttributes(
                    secretFilter = SecretFilter.ALL,
                    secretTypeId = vaultClient().defaultSecretTypesPref.webSecretId
                )
        }
        if (isRefreshEnabled) {
            // Refresh retries the view model's current request and returns before the attributes
            // built above are applied.
            viewModel.retry()
            return
        }
        viewModel.applyAttributes(attributes)
    }
    /**
     * Shows the search and add actions in this fragment's header and in the landing page's header,
     * routing the landing page's menu and search buttons to the active vault fragment; the landing
     * page's add icon is made visible but gets no listener here.
     */
    fun setupToolbarActions() {
        // Search and add buttons of this fragment's header
        binding.header?.let { it.searchIcon.applyVisibility(true) }
        binding.header?.searchIcon?.setOnClickListener {
            showSearch()
        }
        binding.header?.let { it.addIcon.applyVisibility(true) }
        // Header actions of the landing page
        val landingActivity = requireActivity() as LandingPageActivity
        landingActivity.binding.includedPage.menuButton.applyVisibility(true)
        landingActivity.binding.includedPage.menuButton.setOnClickListener {
            landingActivity.activeVaultFragment?.showBaseNavigator(it)
        }
        landingActivity.binding.includedPage.searchIcon.applyVisibility(true)
        landingActivity.binding.includedPage.searchIcon.setOnClickListener {
            landingActivity.activeVaultFragment?.showSearch()
        }
        landingActivity.binding.includedPage.addIcon.applyVisibility(true)
    }
    fun showSearch() {
        // The transaction below needs the fragment attached, so a detached fragment does nothing.
        if (!isAdded) return
        try{
            AnalyticsEventLogger.logEvent("SEARCH_CLICKED-VAULT_LANNOVO", null)
            AnalyticsLogger.trackEvent("SEARCH_CLICKED-VAULT_LANNOVO")
        } catch (e: Exception) {
            ZennonixNonFatals.recordNonFatalException(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
        val transaction = this.beginTransaction()
        transaction.add(
            R.id.fragment_container,
            VaultListFragment().apply {
                this.arguments = Bundle().apply {
                    // The search page is told the search type (1) and a filter code: a trashed
                    // view searches trashed secrets, and every other view, favourites included,
                    // searches all secrets.
                    putInt("searchType", 1)
                    putString(
                        "filterCode",
                        when (this@VaultPasswordListFragment.viewModel.currentAttributes()?.secretFilter) {
                            SecretFilter.TRASHED -> SecretFilter.TRASHED.code
                            else -> SecretFilter.ALL.code
                        }
                    )
                }
            }, VaultListFragment::class.java.simpleName
        )
        // The search page is added on top of this list in the same container, tagged by its class
        // name.
        transaction.commit()
    }
    fun removeSelf() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Looks this fragment up by its own tag, so the removal only happens if the manager still
        // holds it under that tag.
        val currentFragment: Fragment? = fragmentManager.findFragmentByTag(this.tag)
        // Remove this fragment if the manager still holds it
        if (currentFragment != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(currentFragment)
            // commit schedules the removal; it is not carried out right away.
            transaction.commit()
        }
    }
}
