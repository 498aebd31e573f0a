/*
 * Runs the add-or-edit screen for one secret. onCreate reads the arguments, sets mode and creates
 * either the add or the edit view model through SecretViewModelFactory. onCreateView inflates the
 * binding, sets the header text and attaches the activity-scoped PasswordPolicyViewModel.
 * onViewCreated wires the close and save buttons and runs an unlock handler, either at once or
 * after the vault broadcast. Only the view model that matches isEdit is initialized, so touching
 * the other one throws UninitializedPropertyAccessException.
 */
package app.passwordpolicy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.auth.BackPressHandler
import app.databinding.VaultEditBinding
import com.zoho.desksdkui.BaseFragment
import app.vault2.SecretDraftViewModel
import app.vault2.SecretEditViewModel
import vault.access.SecretMode
import vault.ui.vaultClient
import com.zoho.sdk.vault.util.VaultComponents

class WebsiteEditFragment : BaseFragment() {

    lateinit var addViewModel: SecretDraftViewModel
    lateinit var editViewModel: SecretEditViewModel
    @JvmField var isEdit = false
    /**
     * Bundle.getLong yields 0 for a missing key, so these stay null only when the fragment has no
     * arguments, and then the !! in onCreate throws.
     */
    private var secId: Long? = null
    private var secType: Long? = null
    @JvmField var webName: String? = null
    @JvmField var webUrl: String? = null
    @JvmField var webDesc: String? = null
    lateinit var binding: VaultEditBinding
    lateinit var mode: SecretMode
    lateinit var generatorViewModel: PasswordPolicyViewModel
    /**
     * The selector runs on the first access to value; by default lazy synchronizes that first
     * call.
     */
    val contentLazy = lazy(SecretLiveDataSelector(this, 0))

    val footerHandler = lazy(SecretLiveDataSelector(this, 1))

    /** The signed-in user's vault, whose providers the view models and the icon loader use. */
    val vaultProviders: VaultComponents
        get() = vaultClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEdit = it.getBoolean("isEdit", false)
            webName = it.getString("q_webName")
            webUrl = it.getString("q_webUrl")
            secId = it.getLong("sec_id")
            secType = it.getLong("sec_type")
            webDesc = it.getString("q_webDesc")
        }
        if (isEdit) {
            mode = SecretMode.EDIT
            initEditViewModel(secId!!)
        }else {
            mode = SecretMode.ADD
            initAddViewModel(secType!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VaultEditBinding.inflate(layoutInflater, container, false)
        generatorViewModel = ViewModelProvider(requireActivity()).get(PasswordPolicyViewModel::class.java)

        // ViewModelProvider.get returns the instance already stored for this fragment, so
        // repeating the setup here reassigns the view model created in onCreate.
        if (isEdit) {
            initEditViewModel(secId!!)
            binding.countText.text = getString(R.string.edit_secret)
        } else {
            initAddViewModel(secType!!)

            // Update header title
            binding.countText.text = getString(R.string.add_a_secret)
        }

        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed and
        // added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this, 2)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconView.setOnClickListener {
            dismissFragment()
        }

        // Validates the inputs, then saves through the edit or the add view model (isEdit picks).
        binding.saveButton.setOnClickListener(SaveSecretClickListener(this, 1))

        val autoLockManager = vaultClient().syncService
        val ctx = requireContext()
        // Invoked either directly or from the receiver, so the same handler code runs on both
        // paths.
        val unlockHandler = SecretLiveDataSelector(this, 2)
        // Runs the handler now when ready, otherwise once the vault state broadcast arrives.
        if (autoLockManager.isReady()) {
            unlockHandler()
        } else {
            val broadcaster = autoLockManager.stateBroadcaster
            // One-shot: the receiver goes once the vault-opened broadcast of this account arrives,
            // or with this fragment.
            broadcaster.registerReceiver(ctx, this, true) { unlockHandler() }
        }
    }

    fun initAddViewModel(secType: Long) {
        val factory = SecretViewModelFactory(this, secType, 0)
        addViewModel =
            ViewModelProvider(this, factory).get(SecretDraftViewModel::class.java)
    }

    fun initEditViewModel(secId: Long) {
        val factory = SecretViewModelFactory(this, secId, 1)
        editViewModel =
            ViewModelProvider(this, factory).get(SecretEditViewModel::class.java)
    }

    /**
     * Looks up this fragment in the activity's manager by its own tag; if it was added without a
     * tag or through another manager, nothing is found and nothing is removed. commit schedules
     * the removal and does not run it at once.
     */
    fun dismissFragment() {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        fragment?.let {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
        }
    }
}
