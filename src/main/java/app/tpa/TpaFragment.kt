package app.tpa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets as EntrySecret
import app.account.TaggedAdapter
import app.auth.flow.AccountSessionHelper
import app.core.DialogController
import app.databinding.VaultListBinding
import app.model.TaggedWrapper
import app.notification.beginTransaction
import app.notification.getContentFragmentManager
import app.notification.showToastIfNotBlank
import app.secret.TpaSecretHelper
import app.settings.SettingsListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.ui.authenticator.AuthenticatorFragmentViewModel
import com.zoho.accounts.lannovo.v2.ui.authenticator.AuthenticatorFragmentViewModelFactory
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import app.auth.flow.AppShortcuts
import auth.signin.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.OldSecretValues

/**
 * The authenticator tab of the landing hub: the current user's third-party TOTP accounts, grouped
 * in folders, with add, import, search, folder actions and cloud sync. The hub and the guest flow
 * keep it in their content container under its simple class name, which is how
 * getAuthenticatorFragment finds it again.
 */
class TpaFragment : Fragment() {

    lateinit var binding: VaultListBinding
    lateinit var authenticatorFragmentViewModel: GroupViewModel
    lateinit var authenticatorListAdapter: SettingsListAdapter
    lateinit var authenticatorListLayoutManager: LinearLayoutManager
    lateinit var mBottomSheetDialog: BottomSheetDialog

    /**
     * Set by whoever builds the fragment fresh (hub, guest flow, tablet panel): the stored
     * passphrase is checked once when the page first shows, not on every recreation.
     */
    var passphraseCheckPending = false

    /**
     * Set before a page is pushed on top whose return should not reload the list (the member
     * picker of a new folder refreshes it itself). Cleared on the next resume.
     */
    @JvmField
    var skipResumeRefresh = false

    /** The secrets and folders shown at the last refresh; cleared to force a full redraw. */
    val oldItems = ArrayList<TPASecrets>()
    val oldGroupItems = ArrayList<TPAGroup>()

    private val pageCallback = TpaPageCallback(this)

    /** The scanner of every add and import flow; its result comes back to handleScanIntent. */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), pageCallback)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authenticator, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppShortcuts.appendFeedbackLog("TPA started")
        val application = requireActivity().application
        authenticatorFragmentViewModel = ViewModelProvider(this, viewModelFactory {
            initializer { GroupViewModel(application) }
        })[GroupViewModel::class.java]

        authenticatorListLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = authenticatorListLayoutManager
        // Grouped mode of the adapter: the context, the page's listener (kind 27, the TPA page)
        // and the view model's folder list, which the adapter reads in place.
        authenticatorListAdapter = SettingsListAdapter().apply {
            data = requireContext()
            source = TaggedWrapper(this@TpaFragment, 27)
            target = authenticatorFragmentViewModel.groups
        }
        binding.recyclerView.adapter = authenticatorListAdapter

        binding.refreshLayout.setOnRefreshListener(pageCallback)
        binding.primaryButton.setOnClickListener(ActionClickListener2(this, 3))
        binding.secondaryButton.setOnClickListener(ActionClickListener2(this, 4))
        binding.tertiaryButton.setOnClickListener(ActionClickListener2(this, 0))
        binding.searchLayout?.setOnClickListener(ActionClickListener2(this, 8))

        // Results of the pages this one opens: the search page's edit/delete actions and the
        // transfer page's chosen import.
        getContentFragmentManager().setFragmentResultListener("search_action", viewLifecycleOwner) { key, result ->
            TpaResultHandler(this, 0).invoke(key, result)
        }
        getContentFragmentManager().setFragmentResultListener(
            TpaImportFragment::class.java.simpleName, viewLifecycleOwner
        ) { key, result ->
            TpaResultHandler(this, 1).invoke(key, result)
        }

        if (passphraseCheckPending) {
            passphraseCheckPending = false
            checkPassphrase()
        }
        refreshAuthenticatorList(true)
        // Opened from a scanned otpauth link outside the app: the entry page opens with it.
        requireActivity().intent.getStringExtra("qr_scanned_data")?.let { scanned ->
            if (requireActivity().intent.getIntExtra("scan_type", 0) == 2) {
                requireActivity().intent.removeExtra("qr_scanned_data")
                openSecretEntry(scanned)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!skipResumeRefresh) {
            updateBackupBanner()
        }
        skipResumeRefresh = false
        // The codes on this page are kept out of screenshots and the recent-apps preview.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * A user with sync on whose stored passphrase must be checked again: the stored one is cleared
     * and validated anew, after which the list and its sync state are reloaded.
     */
    private fun checkPassphrase() {
        val user = AccountSessionHelper.getCurrentUser() ?: return
        if (user.isTpaSyncEnabled && (user.shouldValidatePassphrase(requireContext()) || user.passphrase.isEmpty())) {
            AppShortcuts.appendFeedbackLog("TPA => Should validate passphrase")
            user.storePassphrase(Passphrase("", "", ""), "")
            if (user.providerName.isNotEmpty()) {
                TpaUtils().validatePassphraseAndSync(user, requireActivity() as AppCompatActivity, object : CommonListener {
                    override fun onSuccess() {
                        AuthCallback(this@TpaFragment, 1).onSuccess()
                    }

                    override fun onFailure(message: String) {
                        AuthCallback(this@TpaFragment, 1).onFailure(message)
                    }
                })
            }
        }
    }

    /**
     * Reloads the folders from the database (unless [isOnCreate], where the view model has just
     * loaded them) and redraws the list, the empty state and the sync banner.
     */
    @JvmOverloads
    fun refreshAuthenticatorList(isOnCreate: Boolean = false, reloadGroups: Boolean = false) {
        if (!isOnCreate || reloadGroups) {
            authenticatorFragmentViewModel.reloadGroups()
        }
        refreshData(isOnCreate)
        updateBackupBanner()
    }

    /**
     * Redraws the list from the view model's folders. [isOnCreate] skips the watch push of the
     * first load.
     */
    fun refreshData(isOnCreate: Boolean) {
        if (!::binding.isInitialized || context == null) return
        oldItems.clear()
        oldGroupItems.clear()
        authenticatorFragmentViewModel.groups.forEach {
            oldGroupItems.add(it.group)
            oldItems.addAll(it.secrets)
        }
        authenticatorListAdapter.notifyDataSetChanged()
        updateContentState()
        if (!isOnCreate) {
            pushToWatch()
        }
    }

    /** With watch sync on, the watch's copy of the accounts is rebuilt from the folders and sent. */
    private fun pushToWatch() {
        if (requireContext().getSharedPreferences("com.zoho.myzoho.prefs", 0).getBoolean("watchSyncOn", false)) {
            val zuid = AccountSessionHelper.getCurrentUserZuid()
            lifecycleScope.launch(Dispatchers.IO) { loadTpaList(zuid) }
        }
    }

    /** Shows the empty state when the user has no account in any folder, the list otherwise. */
    @JvmOverloads
    fun updateContentState(scrollToTop: Boolean = false) {
        if (!::binding.isInitialized) return
        val empty = authenticatorFragmentViewModel.groups.all { it.secrets.isEmpty() }
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyStateLayout?.visibility = if (empty) View.VISIBLE else View.GONE
        if (scrollToTop && !empty) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    /** Reloads the folders of the account with [zuid] after the hub switched to it. */
    fun selectZuid(zuid: String) {
        requireContext().getSharedPreferences("com.zoho.myzoho.prefs", 0).edit()
            .putString("current_user_zuid", zuid).apply()
        refreshAuthenticatorList(false, true)
    }

    /**
     * Reloads the list after a folder named [folderName] was filled, scrolls to that folder and
     * syncs unless [silent].
     */
    fun loadFolder(folderName: String, silent: Boolean) {
        refreshAuthenticatorList(false, true)
        val position = authenticatorFragmentViewModel.groups.indexOfFirst { it.group.groupName == folderName }
        if (position >= 0) {
            binding.recyclerView.smoothScrollToPosition(position)
        }
        if (!silent) {
            syncAuthenticators(getString(R.string.tpa_group_create_success, folderName))
        }
    }

    /**
     * A folder the entry page just created for the account it is saving: shown first in the list,
     * placed before the current first folder.
     */
    fun onData(group: TPAGroup) {
        authenticatorFragmentViewModel.groups.firstOrNull()?.group?.let {
            group.nextId = it.serverGroupId
            group.index = it.index - 1
        }
        authenticatorFragmentViewModel.groups.add(0, TPAGroupWithSecrets(group, mutableListOf()))
        if (::authenticatorListAdapter.isInitialized) {
            authenticatorListAdapter.notifyItemInserted(0)
        }
    }

    /** Closes the page opened over this one (the entry page once its result dialog is done). */
    fun navigateUp() {
        val manager = if (DeviceUtils.isTablet(requireContext())) requireActivity().supportFragmentManager else parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        }
        refreshAuthenticatorList()
    }

    /**
     * The folders and accounts in the order the manage-folders page saved: shown at once, the
     * accounts of [affectedGroups] relinked and stored on IO, then synced.
     */
    fun updateAuthListPostReorder(groups: List<TPAGroupWithSecrets>, affectedGroups: List<Int>) {
        authenticatorFragmentViewModel.groups.clear()
        authenticatorFragmentViewModel.groups.addAll(groups)
        authenticatorListAdapter.notifyDataSetChanged()
        val reorder = ViewModelProvider(
            this, AuthenticatorFragmentViewModelFactory(requireActivity().application)
        )[AuthenticatorFragmentViewModel::class.java]
        reorder.refreshTpaList(groups)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                reorder.handleTpaAfterReorder(affectedGroups)
            }
            AppShortcuts.appendFeedbackLog("TPA => Reorder secrets")
            syncAuthenticators(getString(REORDER_DONE_MESSAGE))
        }
    }

    /** Called after a folder was created or changed here; the sync sends it to the server. */
    fun onGroupsChanged() {
        updateContentState()
        syncAuthenticators()
    }

    /**
     * The sync banner: the last sync time for a user whose sync is usable, the backup or restore
     * call to action otherwise (pull-to-refresh is off then).
     */
    fun updateBackupBanner() {
        if (!::binding.isInitialized || context == null) return
        val user = AccountSessionHelper.getCurrentUser()
        if (user != null && user.isAllowedForTpaSync() && user.getRecoverySalt().isNotBlank()) {
            binding.actionText?.visibility = View.GONE
            binding.refreshLayout.isEnabled = true
            setStatusMessage(
                String.format(getString(R.string.tpa_last_sync_time), MyZohoUtil().getTimeAgo(requireActivity(), user.getLastSyncTime()))
            )
        } else {
            binding.statusText?.visibility = View.GONE
            binding.actionText?.let { action ->
                action.visibility = View.VISIBLE
                // A user who already turned sync on but has no usable key is offered restore,
                // everyone else backup.
                val restore = user?.isTpaSyncEnabled == true
                action.setText(if (restore) R.string.common_restore_secrets else R.string.sync_account)
                action.setOnClickListener(
                    AnalyticsClickListener(
                        if (restore) "RESTORE_SECRETS_CLICKED-V3_TPA_PAGE" else "BACKUP_SECRETS_CLICKED-V3_TPA_PAGE",
                        this, 0
                    )
                )
            }
            binding.refreshLayout.isRefreshing = false
            binding.refreshLayout.isEnabled = false
        }
    }

    /** After the folders were reordered elsewhere: the folders are read again and redrawn. */
    fun updateConfigurations() = refreshAuthenticatorList(reloadGroups = true)

    /** Shows a work-in-progress [message] in the sync status line. */
    fun progressBarWithMessage(message: String) = setStatusMessage(message)

    /** Shows [message] in the sync status line, or hides the line for null. */
    fun setStatusMessage(message: String?) {
        if (!::binding.isInitialized) return
        binding.statusText?.let {
            it.text = message ?: ""
            it.visibility = if (message == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * Turns sync on: a signed-in user sets or confirms the passphrase; a guest is offered sign-up.
     */
    fun showConfirmDialog() {
        val user = AccountSessionHelper.getCurrentUser()
        if (user != null) {
            val callback = AuthCallback(this, 2)
            TpaUtils().checkPassphraseAndEnableAccount(requireActivity() as AppCompatActivity, user, object : CommonListener {
                override fun onSuccess() {
                    syncSuccess(null)
                    callback.onSuccess()
                }

                override fun onFailure(message: String) {
                    callback.onFailure(message)
                }
            })
        } else {
            DialogController('\u0000', 26).showSimpleDialog(activity, TaggedAdapter(this, 6))
        }
    }

    /**
     * Sends the local changes to the server and merges the server's. [toast] is the action just
     * done, shown with the outcome; [silent] shows nothing on success; [groupId] is the folder
     * the change was in, scrolled to afterwards.
     */
    @JvmOverloads
    fun syncAuthenticators(toast: String? = null, silent: Boolean = false, groupId: String? = null) {
        val user = AccountSessionHelper.getCurrentUser()
        if (user != null && user.isAllowedForTpaSync() && user.getRecoverySalt().isNotBlank()) {
            if (::binding.isInitialized && !binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = true
            }
            val activity = requireActivity()
            lifecycleScope.launch(Dispatchers.IO) {
                val result = NetworkUtil().syncAuthenticator(user.passphraseSecret, activity)
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        syncSuccess(if (silent) null else toast, silent, groupId)
                    } else {
                        syncFailed(toast)
                    }
                }
            }
        } else {
            // Sync is not usable: the change stays local, only the widget and watch follow it.
            if (toast != null && !silent) {
                showToastIfNotBlank(toast)
            }
            lifecycleScope.launch { refreshWidget() }
            pushToWatch()
        }
    }

    private fun syncSuccess(toast: String?, silent: Boolean = false, groupId: String? = null) {
        if (context == null) return
        refreshAuthenticatorList(false, true)
        if (::binding.isInitialized) {
            binding.refreshLayout.isRefreshing = false
        }
        if (!silent) {
            MyZohoUtil().showUserMessage(
                requireActivity().applicationContext,
                (toast?.plus(" ") ?: "") + getString(if (toast == null) R.string.authenticator_sync_success_msg else R.string.common_sync_success_concat)
            )
        }
        if (groupId != null) {
            val position = authenticatorFragmentViewModel.groups.indexOfFirst { it.group.groupId == groupId }
            if (position >= 0) binding.recyclerView.smoothScrollToPosition(position)
        }
        lifecycleScope.launch { refreshWidget() }
    }

    internal fun syncFailed(toast: String?) {
        if (context == null) return
        if (::binding.isInitialized) {
            binding.refreshLayout.isRefreshing = false
        }
        MyZohoUtil().showUserMessage(requireActivity().applicationContext, toast ?: getString(R.string.authenticator_sync_failure_msg))
    }

    /**
     * Places a secret just added on the entry page in [group], shows it and syncs; [clicked] opens
     * its detail dialog afterwards.
     */
    fun recordSecretAction(secret: TPASecrets, group: TPAGroup, clicked: Boolean) {
        // The entry page stores the default folder it made for a first account: read it in.
        if (authenticatorFragmentViewModel.groups.none { it.group.groupId == group.groupId }) {
            authenticatorFragmentViewModel.reloadGroups()
        }
        lifecycleScope.launch {
            addSecretCoroutine2(secret, this@TpaFragment, group, clicked)
            updateContentState()
        }
    }

    /**
     * Opens the entry page on [secret] for editing; [position] is its place in the folder at
     * [groupIndex], [fromSearch] when the edit came from the search page.
     */
    fun openEditSecret(secret: TPASecrets, position: Int, groupIndex: Int, fromSearch: Boolean) {
        val fragment = SecretEntryFragment()
        fragment.arguments = Bundle().apply {
            putBoolean("isEdit", true)
            putParcelable("tpaSecret", secret.toEntryParcel())
            putString("currentGroup", secret.groupId)
            putInt("tpaIndex", position)
            putBoolean("fromSearch", fromSearch)
            putParcelable("oldValues", OldSecretValues(secret, groupIndex))
        }
        beginTransaction().run {
            add(CONTENT_CONTAINER, fragment, SecretEntryFragment::class.java.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    /** Opens the entry page empty, or filled from a scanned otpauth link. */
    private fun openSecretEntry(scanned: String?) {
        val fragment = SecretEntryFragment()
        fragment.arguments = Bundle().apply {
            if (scanned != null) putString("qr_scanned_data", scanned)
        }
        beginTransaction().run {
            add(CONTENT_CONTAINER, fragment, SecretEntryFragment::class.java.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the scanner for [flow]: 6 adds one account (manual entry offered), 1 imports from an
     * image in the gallery, any other value imports from the camera (the scanner tells the
     * export, Google Authenticator and otpauth codes apart).
     */
    fun launchScanner(flow: Int) {
        val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
        intent.putExtra("su_zuid", AccountSessionHelper.getCurrentUserZuid())
        if (flow == 6) {
            intent.putExtra("scan_type", 2)
            intent.putExtra("manual", true)
        } else {
            intent.putExtra("scan_type", 5)
            if (flow == 1) {
                intent.putExtra("gallery_picker", true)
            }
        }
        scanLauncher.launch(intent)
    }

    /**
     * The scanner's result: an otpauth link opens the entry page with it, the manual-entry choice
     * opens it empty, an export's pages are decrypted with the passphrase asked for, and a Google
     * Authenticator import (already stored by the scanner) is shown and synced.
     */
    fun handleScanIntent(intent: Intent) {
        // An export's pages come back as a list (the scanner forwards no scan type with them).
        val pages = intent.getStringArrayListExtra("key_captured_barcode")
        if (pages != null) {
            importExport(pages.toList(), intent.getStringExtra("enc_provider") ?: "ECB", 0)
            return
        }
        when (intent.getIntExtra("scan_type", 2)) {
            3 -> {
                refreshAuthenticatorList(false, true)
                updateContentState(true)
                syncAuthenticators()
            }
            else -> {
                val barcode = intent.getStringExtra("key_captured_barcode")
                if (barcode != null) {
                    if (TpaSecretHelper.isValidTotpUri(Uri.parse(barcode))) {
                        openSecretEntry(barcode)
                    } else {
                        showInvalidQrMessage()
                    }
                } else if (intent.hasExtra("tpa_manual_add_click")) {
                    openSecretEntry(null)
                } else {
                    showInvalidQrMessage()
                }
            }
        }
    }

    /**
     * Asks for the passphrase of an export and imports its [pages]; a wrong passphrase is refused
     * and asked again, three times at most.
     */
    private fun importExport(pages: List<String>, provider: String, tries: Int) {
        if (pages.isEmpty()) {
            showInvalidQrMessage()
            return
        }
        AlertDialogHelper().showAlertForKeys(requireActivity(), object : PassphraseAlertListener {
            override fun passphraseReceived(passphrase: String) {
                val importer = ViewModelProvider(
                    this@TpaFragment, AuthenticatorFragmentViewModelFactory(requireActivity().application)
                )[AuthenticatorFragmentViewModel::class.java]
                if (importer.checkImportStringData(provider, passphrase, pages)) {
                    refreshAuthenticatorList(false, true)
                    updateContentState(true)
                    syncAuthenticators()
                } else {
                    if (tries < 2) importExport(pages, provider, tries + 1)
                    Toast.makeText(requireContext(), getString(R.string.common_import_invalid_verification_code), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onClickCancel() {
            }
        })
    }

    private fun showInvalidQrMessage() {
        MyZohoUtil().showUserMessage(requireActivity(), getString(R.string.invalid_qr_code_msg))
    }

    /** Opens the search page over this one; its edit and delete come back as "search_action". */
    fun openSearchPage() {
        val fragment = VaultListFragment()
        fragment.arguments = Bundle().apply { putInt("searchType", 0) }
        beginTransaction().run {
            add(CONTENT_CONTAINER, fragment, VaultListFragment::class.java.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Opens the transfer page; the import chosen there comes back under its class name. Its back
     * stack entry is named "transferPage", which the export pages pop back to.
     */
    fun openTransferPage() {
        beginTransaction().run {
            add(CONTENT_CONTAINER, TpaImportFragment(), TpaImportFragment::class.java.simpleName)
            addToBackStack("transferPage")
            commit()
        }
    }

    /** The more-actions sheet: folders, reorder, export and the two imports. */
    fun showMoreMenu(anchor: View) {
        mBottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_fragment_authenticator_more_actions, null)
        mBottomSheetDialog.setContentView(sheetView)
        val dismiss: () -> Unit = { mBottomSheetDialog.dismiss() }
        val hasSecrets = authenticatorFragmentViewModel.groups.any { it.secrets.isNotEmpty() }
        sheetView.findViewById<LinearLayout>(R.id.create_folder_layout)!!.setOnClickListener(TabClickListener(dismiss, this))
        sheetView.findViewById<LinearLayout>(R.id.manage_folder_layout)!!.apply {
            // Managing folders needs a second folder or an account to move.
            visibility = if (authenticatorFragmentViewModel.groups.size < 2 && !hasSecrets) View.GONE else View.VISIBLE
            setOnClickListener(TabClickListener(this@TpaFragment, dismiss, 1))
        }
        sheetView.findViewById<LinearLayout>(R.id.reorder_layout)!!.apply {
            visibility = if (hasSecrets) View.VISIBLE else View.GONE
            setOnClickListener(TabClickListener(this@TpaFragment, dismiss, 2))
        }
        sheetView.findViewById<LinearLayout>(R.id.export_layout)!!.apply {
            visibility = if (hasSecrets) View.VISIBLE else View.GONE
            setOnClickListener(TabClickListener(this@TpaFragment, dismiss, 3))
        }
        sheetView.findViewById<LinearLayout>(R.id.import_layout)!!.setOnClickListener {
            dismiss()
            ActionClickListener2(this, 4).onClick(it)
        }
        sheetView.findViewById<LinearLayout>(R.id.gauth_import_layout)!!.setOnClickListener {
            dismiss()
            ActionClickListener2(this, 0).onClick(it)
        }
        if (!requireActivity().isFinishing) {
            mBottomSheetDialog.show()
        }
    }

    /** The guest flow's menu button: the same sheet, anchored to the page. */
    fun showTpaMenuOptions() {
        showMoreMenu(binding.root)
    }

    /** The more-actions entry past folders and reorder: the transfer page (export and import). */
    fun handleTabAction() {
        openTransferPage()
    }

    /** The guest flow's back button: closes a page open over this one, or the activity. */
    fun handleBackPress() {
        val manager = getContentFragmentManager()
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        /** The message of a saved reorder (the one ShowReorderMessage gives). */
        const val REORDER_DONE_MESSAGE = 2131952050

        /** The hub's content container, where the pages opened from this one are pushed. */
        const val CONTENT_CONTAINER = 2131363117

        @JvmStatic
        fun openAddAccount(fragment: TpaFragment, flow: Int) = fragment.launchScanner(flow)

        @JvmStatic
        fun openQrScanner(fragment: TpaFragment, flow: Int) = fragment.launchScanner(flow)

        @JvmStatic
        fun handleAddNewDefault(fragment: TpaFragment, flow: Int) = fragment.launchScanner(flow)

        @JvmStatic
        fun startImportFlow(fragment: TpaFragment, flow: Int) = fragment.launchScanner(flow)
    }
}

/**
 * The pages after the list (the entry page, the added-account dialog) read an account as the
 * parcelable account model.
 */
internal fun TPASecrets.toEntryParcel() = EntrySecret(
    appId = appId,
    nextId = nextId,
    groupId = groupId,
    appName = appName,
    appLogo = appLogo,
    durations = durations,
    label = label,
    appSecret = appSecret,
    cloudSync = cloudSync,
    zuid = zuid,
    index = index,
    iconPath = iconPath,
    digits = digits,
    algorithm = algorithm
)
