/*
 * Search screen that lists either authenticator secrets from the local database or vault secrets,
 * chosen by the "searchType" argument. onCreate turns the arguments into searchType and
 * filterToApply. onCreateView binds the layout. onViewCreated picks the adapter and data source
 * for that type, wires the search box through setupSearch, and opens the soft keyboard. In mode 0
 * the list is loaded once into authenticatorExternalList, which FilterAuthenticatorsContinuation
 * later reads off the main thread. In mode 1 the secrets arrive through the view model's LiveData
 * once applyAttributes is called.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.BackPressHandler
import app.auth.ObserverAdapter
import app.databinding.EmptyStateBinding
import app.dialogs.AutoDismissDialogFragment
import app.model.TaggedWrapper
import app.passwordpolicy.ui.EditorActionListener
import com.zoho.desksdkui.BaseFragment
import app.vault2.SecretListViewModel
import app.vault.fields.VaultPasswordListAdapter
import vault.ui.vaultClient
import auth.signin.DeviceUtils
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.sdk.vault.model.SecretAttributes
import com.zoho.sdk.vault.model.SecretFilter

class VaultListFragment : BaseFragment() {
    /**
     * 0 selects the authenticator list and 1 the vault secret list; any other value sets up
     * neither adapter nor search.
     */
    var searchType: Int = 0
    /**
     * Set in onCreate, so it is ready before onViewCreated builds SecretAttributes from it.
     */
    lateinit var filterToApply: SecretFilter
    @JvmField
    val loaderDialog: AutoDismissDialogFragment = AutoDismissDialogFragment()
    val viewModel: SecretListViewModel by viewModels()

    /** The search's list view model is built over the current user's vault (VaultViewModelFactory's last kind). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.passwordpolicy.ui.VaultViewModelFactory(this, 9)

    lateinit var binding: EmptyStateBinding
    lateinit var authenticatorListAdapter: BrandListAdapter
    lateinit var secretListAdapter: VaultPasswordListAdapter
    /**
     * Assigned only when searchType is 0, so it must not be read in the other mode; the same holds
     * for authenticatorListAdapter, while secretListAdapter is assigned only in mode 1.
     */
    lateinit var authenticatorExternalList: MutableList<TPASecrets>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give 0, the authenticator mode.
        this.searchType = arguments?.getInt("searchType", 0) ?: 0

        // A missing code, or a code that matches no SecretFilter entry, falls back to
        // SecretFilter.ALL.
        val filterCode = arguments?.getString("filterCode", SecretFilter.ALL.code)
        this.filterToApply = SecretFilter.entries
            .find { it.code == filterCode } ?: SecretFilter.ALL
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate: View = layoutInflater.inflate(R.layout.fragment_authenticator_search, viewGroup, false)
        binding = EmptyStateBinding.bind(inflate)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back callback is bound to the view lifecycle owner, so it goes away with the view;
        // it is not added if the activity is already finishing.
        if (!(requireActivity().isFinishing)) {
            requireActivity().onBackPressedDispatcher.addCallback(
                getViewLifecycleOwner(), BackPressHandler(this, 10)
            )
        }

        // Tablets get a two-column grid; GridLayoutManager extends LinearLayoutManager, so both
        // fit the declared type.
        val layoutManager: LinearLayoutManager =
            if (DeviceUtils.isTablet(this.requireContext()))
                GridLayoutManager(this.requireContext(), 2)
            else
                LinearLayoutManager(this.requireContext())

        when (this.searchType) {
            0 -> {
                val sharedPreferences =
                    requireContext().getSharedPreferences("com.zoho.myzoho.prefs", 0)
                // A missing zuid becomes an empty string before the database lookup.
                val zuid = sharedPreferences.getString("current_user_zuid", "")
                this.authenticatorExternalList = LannoVoDbHelper.getSecretsByZuid(zuid ?: "")
                val clicklistener = TaggedWrapper(this, 28)
                val context = requireContext()
                this.authenticatorListAdapter = BrandListAdapter(clicklistener, null, context)
                val recyclerView = binding.iconView as RecyclerView
                recyclerView.adapter = this.authenticatorListAdapter
                recyclerView.alpha = 0.4f
                // The adapter first shows the same full list that later searches filter.
                this.authenticatorListAdapter.submitList(this.authenticatorExternalList)
                this.setupSearch(
                    SettingsClickListener(this, 1),
                    SearchCallback(this, 0)
                )
            }
            1 -> {
                // The loader appears before applyAttributes below starts the load.
                loaderDialog.show(parentFragmentManager, "loader")

                secretListAdapter = VaultPasswordListAdapter(
                    viewLifecycleOwner,
                    vaultClient().remoteDataSource,
                    vaultClient().mainProvider,
                    SearchCallback(this, 1)
                )
                (binding.iconView as RecyclerView).adapter = secretListAdapter

                // Results reach secretListAdapter only through this observer, which is tied to the
                // view lifecycle.
                viewModel.secrets.observe(
                    viewLifecycleOwner,
                    ObserverAdapter(SearchCallback(this, 2), 14)
                )

                this.setupSearch(
                    SettingsClickListener(this, 2),
                    SearchCallback(this, 3)
                )

                val setting = this.vaultClient().defaultSecretTypesPref
                val webSecretId = setting.webSecretId
                // Only the filter from the arguments and the web secret type id are set; every
                // other field is null, false or 0.
                val attributes = SecretAttributes(
                    null, null, null, this.filterToApply, webSecretId,
                    null, null, false, null, false, false, 0
                )
                // Called last, after the adapter and observer are in place.
                viewModel.applyAttributes(attributes)
            }
        }

        (binding.iconView as RecyclerView).setLayoutManager(layoutManager)
        (binding.iconView as RecyclerView).addOnScrollListener(RecyclerScrollListener(this, 2))
        binding.imageView.setOnClickListener(ClickActionListener(this, 0))

        val context = requireContext()
        val input = binding.editView
        // Focus comes first because the input method opens only for a focused view.
        input.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

        binding.inputView.setOnClickListener(ClickActionListener(this, 1))
    }

    /**
     * Removes this fragment by its own tag; if no fragment is found under that tag, nothing is
     * removed.
     */
    fun dismissFragment() {
        val fragmentManager = requireActivity().getSupportFragmentManager()
        val fragmentByTag = fragmentManager.findFragmentByTag(this.getTag())
        if (fragmentByTag != null) {
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.remove(fragmentByTag)
            // commit schedules the removal instead of running it at once.
            beginTransaction.commit()
        }
    }

    /**
     * Both callbacks go only to the text watcher; the editor action listener is built without
     * them.
     */
    fun setupSearch(callback: Function0<Unit>?, callback2: Function1<*, *>?) {
        val actionListener = EditorActionListener(this, 2)
        val editText = binding.editView as android.widget.EditText
        editText.setOnEditorActionListener(actionListener)
        editText.addTextChangedListener(
            SearchTextWatcher(this, callback, callback2)
        )
    }
}
