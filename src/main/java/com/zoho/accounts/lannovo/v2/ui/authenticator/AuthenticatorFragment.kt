/*
 * Shows the user's one-time-password accounts grouped into folders, and sends each action on that
 * list (copy, edit, delete, add by scan, import, folder and order changes) to a view model, a
 * local database handler and a server sync. The view model's tpaGroupWithSecrets list is the
 * shared state: a method changes it first, then notifies the adapter at the index the view model
 * returns, then usually calls syncAuthenticator so the server copy and the sync hint bar catch up.
 * Scanner results come back through onActivityResult, keyed by request codes 1209, 1210 and 1211,
 * and each code leads to a different add or import flow. Child screens are added on top of
 * full_screen_Fragment with a back-stack entry, and they report back through the listener
 * interfaces this class implements.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.FragmentAuthenticatorBinding
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddAuthenticatorCallListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.CreateNewFolderAlertListener
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.listener.UpdateAndDeleteListener
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.OldTpaValues
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Constants
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.qr.CommonBarcodeReaderActivity
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own ThirdPatyAuthenticatorListener, UpdateAndDeleteListener and
 * FolderChooserListener, so the add, search and folder-picker screens it opens call straight back
 * into it with the result.
 */
class AuthenticatorFragment : Fragment(), ThirdPatyAuthenticatorListener,
    UpdateAndDeleteListener, FolderChooserListener {
    /**
     * Only newInstance sets this. The empty-state methods check isInitialized before calling
     * onClick, so a fragment built with the no-argument constructor, as the framework does on
     * re-creation, skips the callback instead of throwing.
     */
    private lateinit var addAuthenticatorCallListener: AddAuthenticatorCallListener
    internal lateinit var binding: FragmentAuthenticatorBinding
     internal lateinit var authenticatorListAdapter: AuthenticatorGroupAdapter
    private lateinit var authenticatorListLayoutManager: LinearLayoutManager
    internal lateinit var authenticatorFragmentViewModel: AuthenticatorFragmentViewModel
    /**
     * Reassigned each time the long-press sheet or the more-actions sheet opens. Click handlers
     * read the field when they run, so they dismiss whichever sheet was assigned last.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Set just before the folder move screen is pushed, so the next onResume skips setTpaHintData
     * once. onResume then clears it.
     */
    var isInCreateFolderPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent. The framework attaches the returned root to the container
        // itself.
        binding = FragmentAuthenticatorBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order of steps matters: the layout manager, view model and adapter must exist before
     * checkTPASync and refreshTPAPage run, because both read the view model and refreshTPAPage
     * pushes its list into the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws if no activity is attached. The view model factory receives the
        // application object rather than the activity.
        val app = requireNotNull(activity).application
        Log.writeZennonixVerboseLog("TPA started")
        authenticatorListLayoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        binding.authenticatorList.layoutManager = authenticatorListLayoutManager
        // Scoped to this fragment, so the same view model instance and its list outlive
        // configuration changes while this fragment exists.
        authenticatorFragmentViewModel =
            ViewModelProvider(this, AuthenticatorFragmentViewModelFactory(app)).get(
                AuthenticatorFragmentViewModel::class.java
            )
        // The adapter reports three events: a long press opens the action sheet with the row's
        // item and group positions, a click copies the shown code, and a collapse or expand is
        // persisted off the main path.
        authenticatorListAdapter = AuthenticatorGroupAdapter(requireContext(),object: AuthClickListener{
            override fun onAuthLongPressed(
                tpaSecrets: TPASecrets,
                tpaPosition: Int,
                groupPosition: Int
            ) {
              showBottomSheetDialog(tpaSecrets,tpaPosition,groupPosition)
            }

            override fun onAuthClick(
                tpaSecrets: TPASecrets,
                totpCode: String
            ) {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CODE_COPIED)
                // context!! throws if the fragment has been detached when the click arrives.
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Spaces are removed before copying, so a displayed "123 456" is copied as
                // "123456". The label "text" is only the clip's description.
                val clip = ClipData.newPlainText("text", totpCode.replace(" ", "").trim())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
            }

            override fun onGroupCollapsed(groupId: String, isExpanded: Boolean) {
                    // Launched in the fragment's lifecycle scope, so it is cancelled if the
                    // fragment is destroyed first. The block receives the group id and the new
                    // expanded flag.
                    lifecycleScope.launch(
                        block = AuthenticatorFragmentOnViewCreatedOnGroupCollapsedClosure1x1(groupId, isExpanded)
                    )

            }

        })
        binding.authenticatorList.adapter = authenticatorListAdapter
        // checkTPASync may add a default group to the view model's list, so it must run before
        // refreshTPAPage hands that list to the adapter. isOnCreate = true skips reloading the
        // list and skips the watch sync.
        checkTPASync()
        refreshTPAPage(isOnCreate = true)
        // Checking savedInstanceState keeps a second add screen from being stacked after
        // re-creation, when the fragment manager restores the one already added. The add screen
        // opens only if the launching intent carries authenticator_data.
        if (savedInstanceState == null && requireActivity().intent.hasExtra("authenticator_data")) {
            AddAuthenticatorDialogFragment.newInstance(this, this).run fragment@{
                parentFragmentManager.beginTransaction().run {
                    add(R.id.full_screen_Fragment, this@fragment)
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * When sync is on for the current user and the stored passphrase must be checked or is empty,
     * it clears the stored passphrase and, if the user has a provider name, asks the tpa utility
     * to validate it and sync. Success reloads the list; failure only redraws the hint bar.
     * Afterwards, if the database has no default group for this user, one is added to the
     * in-memory list so the page has a group to show.
     */
    private fun checkTPASync() {
        val user = MyZohoUtil().getCurrentUser()
        if (user?.isTpaSyncEnabled == true) {
            // The email line is shown only when more than one account is signed in, so the user
            // can tell whose secrets these are.
            if (MyZohoUtil().isMultiAccount()) {
                binding.userEmail.visibility = View.VISIBLE
                binding.userEmail.text = MyZohoUtil().getCurrentUser().emailId
            }
            user.run {
                if (shouldValidatePassphrase(requireContext()) ||
                    passphrase.isEmpty()
                ) {
                    Log.writeZennonixVerboseLog("TPA => Should validate passphrase")
                    // The stored passphrase is reset to empty values before validation starts, so
                    // nothing from the old passphrase is left in use while validation runs.
                    storePassphrase(Passphrase("", "", ""), "")

                    val providerName = user.providerName
                    providerName.let { provider ->
                        if (provider.isNotEmpty()) {
                            // The host activity must be an AppCompatActivity, or this cast throws.
                            TpaUtils().validatePassphraseAndSync(MyZohoUtil().getCurrentUser(),activity as AppCompatActivity
                                ,object : CommonListener {
                                    override fun onSuccess() {
                                        authenticatorFragmentViewModel.refreshTpaList()
                                        refreshTPAPage()
                                    }

                                    override fun onFailure(message: String) {
                                        setTpaHintData()
                                    }

                                })
                        }

                    }
                }
            }
        }

        // With no current user the lookup runs with an empty zuid. The default group is added only
        // to the view model's list here; this method writes nothing to the database.
        if (LannoVoDBHandler.getDefaultTPAGroup(user?.zuid ?: "")== null)
            authenticatorFragmentViewModel.tpaGroupWithSecrets.add(
                TPAGroupWithSecrets(
                    MyZohoUtil().createDefaultGroup(),
                    mutableListOf()
                )
            )

    }

    /**
     * Has two states. When the user may sync and has a non-blank recovery salt, the last-sync bar
     * and pull-to-refresh are on. Otherwise a button is shown whose label and analytics event
     * depend on whether sync is already enabled (restore) or not (backup), and pull-to-refresh is
     * stopped and disabled. It is called from onResume, after syncs and on sync failure. Each call
     * replaces the listeners rather than adding more, so repeated calls are harmless.
     */
    internal fun setTpaHintData() {
        val currentUser = MyZohoUtil().getCurrentUser()
        if (currentUser != null && currentUser.isAllowedForTpaSync() && currentUser.getRecoverySalt().isNotBlank()) {
            binding.tpaLastSyncTime.setVisibility(View.VISIBLE)
            binding.enableTpaSync.visibility = View.GONE
            binding.swipeRefreshLayout.isEnabled = true
            binding.swipeRefreshLayout.setOnRefreshListener {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.PULL_DOWN_TO_REFRESH)
                syncAuthenticator()
            }

            // The format string receives a relative-time text built from the user's stored last
            // sync time, and it is rebuilt on each call.
            val lastSyncTime = String.format(getString(R.string.tpa_last_sync_time),MyZohoUtil().getTimeAgo(requireActivity(),currentUser.getLastSyncTime()))
            binding.tpaLastSyncTimeText.text = lastSyncTime
        } else {
            binding.tpaLastSyncTime.setVisibility(View.GONE)
            binding.enableTpaSync.visibility = View.VISIBLE
            // Assigned exactly once in the branch below and captured by the click listener, so the
            // event matches the label shown.
            val zohoEvent: ZAEvents.V3_TPA_PAGE
            if (currentUser?.isTpaSyncEnabled == true) {
                binding.enableTpaSync.setText(R.string.common_restore_secrets)
                zohoEvent = ZAEvents.V3_TPA_PAGE.RESTORE_SECRETS_CLICKED
            } else {
                binding.enableTpaSync.setText(R.string.sync_account)
                zohoEvent = ZAEvents.V3_TPA_PAGE.BACKUP_SECRETS_CLICKED
            }
            binding.enableTpaSync.setOnClickListener {
                Analytics.addJAnalyticsEvent(zohoEvent)
                showEnableSync()
            }
            // The spinner is turned off before the refresh is disabled, which stops a spinner left
            // running by an earlier sync.
            binding.swipeRefreshLayout.isRefreshing = false
            binding.swipeRefreshLayout.isEnabled = false
        }
    }

    /**
     * Called through UpdateAndDeleteListener. After the user confirms, the secret is removed from
     * the view model's search result, the adapter redraws the returned row, the secret is deleted
     * and a sync runs with the delete message, and then the empty state is rechecked.
     */
    override fun onDeleteSelected(tpaSecrets: TPASecrets) {
        AlertDialogHelper().showAlertWithPositiveAndNegativeButton(requireActivity(),
            String.format(
                getString(R.string.delete_authenticator_account_title),
                tpaSecrets.appName
            ),
            String.format(getString(R.string.delete_authenticator_account_msg), tpaSecrets.appName),
            getString(R.string.yes_btn_text), getString(R.string.no_btn_text), false,null,
            object :
                AlertPositiveNegativeListener {
                override fun onPositiveClicked() {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.DELETE_TOTP_CLICKED)
                    val index = authenticatorFragmentViewModel.deleteTpaFromSearchResult(tpaSecrets)
                    authenticatorListAdapter.notifyItemChanged(index)
                    deleteAuthenticator(tpaSecrets)
                    checkViewState()
                }

                override fun onNegativeClicked() {
                    //  Do nothing
                }
            })

    }

    /**
     * Finds the group row by groupId, then the secret's position inside that group by appId. For a
     * secret in the second group at third place, indexOfGroup is 1 and position is 2. The trailing
     * true makes the edit callback also scroll back to the old group row.
     */
    override fun onUpdateSelected(tpaSecrets: TPASecrets) {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.EDIT_TOTP_CLICKED)
        val indexOfGroup = authenticatorListAdapter.TPAGroupSecrets.indexOfFirst { item ->
            item.group.groupId == tpaSecrets.groupId
        }
        val position = authenticatorListAdapter.TPAGroupSecrets[indexOfGroup].secrets.indexOfFirst { item ->
            item.appId == tpaSecrets.appId
        }

        updateAuthenticator(tpaSecrets,position,indexOfGroup,true)
    }

    /**
     * Skips the hint refresh once after returning from the folder move screen. FLAG_SECURE on the
     * host window keeps the codes out of screenshots and the recent-apps preview; it applies to
     * the whole activity window, not just this fragment.
     */
    override fun onResume() {
        if(!isInCreateFolderPage)
            setTpaHintData()
        isInCreateFolderPage = false

        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onResume()
    }

    /**
     * Runs a server sync only when the user may sync and has a recovery salt. The network call
     * runs on IO, and its result goes to Main blocks that redraw the list or report failure. toast
     * carries the text of the user action that led to the sync. Without sync, the toast is still
     * shown, and the watch copy is still updated when watch sync is on.
     */
    internal fun syncAuthenticator(toast: String? = null) {

        val currentUser = MyZohoUtil().getCurrentUser()
        if (currentUser != null && currentUser.isAllowedForTpaSync() && currentUser.getRecoverySalt().isNotBlank()) {
            // Turning the spinner on here gives syncs started in code (after add, edit or delete)
            // the same progress display as a pull-down.
            if (!binding.swipeRefreshLayout.isRefreshing)
                binding.swipeRefreshLayout.isRefreshing = true
            // This block calls requireActivity and requireContext, so it relies on the fragment
            // still being attached when it runs.
            lifecycleScope.launch(Dispatchers.IO) {
                val tpaList = NetworkUtil().syncAuthenticator(
                    MyZohoUtil().getCurrentUser().passphraseSecret,requireActivity())
                // A non-null list goes to the success block with the fragment and the toast. Null
                // means the sync failed and takes the branch below.
                if (tpaList != null) {
                    withContext(
                        Dispatchers.Main,
                        AuthenticatorFragmentSyncAuthenticatorClosure1x3(this@AuthenticatorFragment, toast, tpaList)
                    )
                } else {
                    // When watch sync is on, the failure path first runs a block on IO with the
                    // current user, and only then reports on Main.
                    if (PreferenceHelper.customPrefs(requireContext())
                            .getBoolean("watchSyncOn", false)
                    )
                    {
                        withContext(
                            Dispatchers.IO,
                            AuthenticatorFragmentSyncAuthenticatorClosure1x1(currentUser, this@AuthenticatorFragment)
                        )
                    }
                    withContext(
                        Dispatchers.Main,
                        AuthenticatorFragmentSyncAuthenticatorClosure1x2(this@AuthenticatorFragment, toast)
                    )
                }

            }
        }
        else {
            // toast here is the action text, for example the delete success message. syncFailed
            // shows it and stops the spinner, so a local add, edit or delete still reports its
            // action without sync. With no toast, nothing is shown.
            if (toast != null)
                syncFailed(toast)
            if (PreferenceHelper.customPrefs(requireContext()).getBoolean("watchSyncOn", false)) {
                authenticatorFragmentViewModel.syncModifiedDataToWatch()
            }
        }
    }


    /**
     * With a signed-in user, it hands the passphrase check to the tpa utility. Success redraws the
     * list and the hint bar; failure shows its message unless it is empty. With no user, it offers
     * sign-up, which requires the host to be a GuestUserFlowActivity.
     */
    private fun showEnableSync() {
        if (MyZohoUtil().getCurrentUser() != null) {
            TpaUtils().checkPassphraseAndEnableAccount(activity as AppCompatActivity,MyZohoUtil().getCurrentUser(),object : CommonListener{
                override fun onSuccess() {
                    syncSuccess()
                    setTpaHintData()
                }

                override fun onFailure(message: String) {
                    if (message.isNotEmpty()) {
                        MyZohoUtil().showUserMessage(context!!, message)
                    }
            }
            })

        } else {
            AlertDialogHelper().showAlertWithPositiveAndNegativeButton(activity as AppCompatActivity,
                object : AlertPositiveNegativeListener {
                    override fun onPositiveClicked() {
                        (activity as GuestUserFlowActivity).initSignUp()
                    }

                    override fun onNegativeClicked() {
                        //Do nothing
                    }
                }
                , getString(R.string.sync_account_cta), getString(R.string.sync_signup_desc), getString(R.string.sign_up_text), getString(
                    R.string.cancel), true)
        }
    }


    /**
     * Disables the scroll-up motion transition while the list is hidden, shows the empty message,
     * and wires the add and import buttons. The listeners are set again on every call.
     */
    private fun showEmptyStateView() {
        binding.parentLayout.getTransition(R.id.scroll_up_sync_time).setEnabled(false)
        binding.authenticatorList.visibility = View.GONE
        binding.errorMessageLayout.visibility = View.VISIBLE
        binding.emptyAuthenticator.text = getString(R.string.empty_authenticator)
        binding.addAuthenticator.setOnClickListener{
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.ADD_NEW_CLICKED)
            showBottomSheetDialogFragment()
        }
        // The import sheet offers two sources: the app's own export, through request 1210, and the
        // external import through request 1211.
        binding.importAuths.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_TAB_CLICKED)
            val view = layoutInflater.inflate(R.layout.bottom_sheet_import, null)
            BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme).run {
                setContentView(view)

                view.findViewById<LinearLayout>(R.id.lannovo).setOnClickListener {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_TAB_CLICKED)
                    openImportFragment()
                    dismiss()
                }
                view.findViewById<LinearLayout>(R.id.google_authenticator).setOnClickListener {
                    openGoogleAuthenticatorImport()
                    dismiss()
                }
                show()
            }

        }
        // The host is told through the same onClick callback in both the empty and the non-empty
        // state.
        if (::addAuthenticatorCallListener.isInitialized)
            addAuthenticatorCallListener.onClick()

    }

    /**
     * Re-enables the transition and shows the list. It may also show the more-actions coach mark,
     * which appears only on the first call.
     */
    private fun removeEmptyState() {
        binding.parentLayout.getTransition(R.id.scroll_up_sync_time).setEnabled(true)
        binding.authenticatorList.visibility = View.VISIBLE
        binding.errorMessageLayout.visibility = View.GONE
        if (::addAuthenticatorCallListener.isInitialized)
            addAuthenticatorCallListener.onClick()
        showMoreActionCoachMark()
    }


    /**
     * Adds the export selection screen over the page and puts it on the back stack.
     */
    private fun openExportFragment() {

        var exportFragment = AuthenticatorSelectionFragment()
        parentFragmentManager.beginTransaction().run {
            add(R.id.full_screen_Fragment, exportFragment)
            addToBackStack(null)
            commit()
        }

    }

    /**
     * Opens a full-screen confirmation whose two buttons start the scanner with scan_type 3 under
     * request code 1211, either from the camera or, with gallery_picker set, from the gallery. The
     * result arrives in onActivityResult.
     */
    private fun openGoogleAuthenticatorImport() {
        Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.GOOGLE_IMPORT_CLICKED)
        val googleAuthImportDialog = Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            setContentView(R.layout.import_confirmation_for_google)
        }
        googleAuthImportDialog.findViewById<MaterialButton>(R.id.scanQrButton)?.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.GOOGLE_IMPORT_SCAN_CLICKED)
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SCAN_QR_IN_IMPORT_CLICKED)

            val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
            intent.putExtra("scan_type", 3)
            startActivityForResult(intent, 1211)

            googleAuthImportDialog.dismiss()
        }

        googleAuthImportDialog.findViewById<MaterialButton>(R.id.scanFromGallery)?.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.AUTHENTICATION.GOOGLE_IMPORT_BROWSE_CLICKED)
            val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
            intent.putExtra("scan_type", 3)
            intent.putExtra("gallery_picker", true)
            startActivityForResult(intent, 1211)
            googleAuthImportDialog.dismiss()
        }

        googleAuthImportDialog.findViewById<ImageButton>(R.id.close_btn).setOnClickListener {
            googleAuthImportDialog.dismiss()
        }

        googleAuthImportDialog.show()
    }


    /**
     * Opens a confirmation dialog whose button starts the scanner with scan_type 1 under request
     * code 1210. The scanned strings are later checked with a passphrase in verifyImportScanData.
     */
    private fun openImportFragment() {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            setContentView(R.layout.import_confirmation)
        }
        dialog.findViewById<AppCompatButton>(R.id.positive_button)?.setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SCAN_QR_IN_IMPORT_CLICKED)
            val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
            intent.putExtra("scan_type", 1)
            startActivityForResult(intent, 1210)
            dialog.dismiss()
        }
        dialog.findViewById<ImageButton>(R.id.close_btn).setOnClickListener {
            dialog.dismiss()
        }

        // The drawable is scaled to the text's line height while keeping its aspect ratio. For
        // example, a 24×48 icon with a 36 px line height gets bounds 18×36, since 24*36/48 is 18
        // after integer division.
        val moreImage = ResourcesCompat.getDrawable(resources, R.drawable.tpa_more_icon, null)!!
        val moreTextView = dialog.findViewById<TextView>(R.id.textView8)
        val lineHeight = moreTextView.lineHeight
        moreImage.setBounds(0, 0, moreImage.intrinsicWidth * lineHeight / moreImage.intrinsicHeight, lineHeight)
        val spannable = SpannableString(moreTextView.text)
        // The span replaces characters 23 and 24, because the end index is exclusive. The string
        // resource must keep its placeholder there in every language; an index past the text
        // length makes setSpan throw.
        spannable.setSpan(ImageSpan(moreImage), 23, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreTextView.setText(spannable, TextView.BufferType.SPANNABLE)

        dialog.show()
    }



    /**
     * Opens search over the page and passes this fragment as the listener, so edits and deletes
     * made in search come back through onUpdateSelected and onDeleteSelected.
     */
    fun openSearchFragment() {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.SEARCH_CLICKED)
        AuthenticatorSearchFragment.newInstance(this@AuthenticatorFragment).run fragment@{
            parentFragmentManager.beginTransaction().run {
                add(R.id.full_screen_Fragment, this@fragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * During creation the view model's list is used as it is; otherwise it is reloaded first. Then
     * the adapter receives the list and the empty state is rechecked.
     */
    internal fun setAuthenticator(isOnCreate: Boolean = false) {
        if (!isOnCreate)
            authenticatorFragmentViewModel.refreshTpaList()
        authenticatorListAdapter.update(authenticatorFragmentViewModel.tpaGroupWithSecrets)
        checkViewState()
    }

    /**
     * Chooses between the empty view and the list from the view model's state. Both branches also
     * call the host's onClick callback.
     */
    fun checkViewState() {
        if (authenticatorFragmentViewModel.shouldShowEmptyState())
        { binding.parentLayout.getTransition(R.id.scroll_up_sync_time).setEnabled(false)
            showEmptyStateView() }
        else {
            removeEmptyState()
        }
    }

    /**
     * Deletes through the tpa utility, then syncs with the delete message, which is shown whether
     * or not the sync can run.
     */
    internal fun deleteAuthenticator(authenticator: TPASecrets) {
        TpaUtils().deleteTPASecret(authenticator)
        syncAuthenticator(getString(R.string.totp_delete_success))
    }


    fun showMoreActionsBottomSheetDialogFragment() {
        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.MORE_ICON_CLICKED)
        showMoreActionsBottomSheetDialog()
    }

    /**
     * Goes straight to the camera scanner; no sheet is shown.
     */
    fun showBottomSheetDialogFragment() {
        scanQrFromCamera()
    }

    /**
     * Starts the scanner with scan_type 2 under request 1209. The result is either an otpauth
     * barcode or a flag asking for manual entry.
     */
    private fun scanQrFromCamera() {
        val intent = CommonBarcodeReaderActivity.getLaunchBarcodeReaderIntent(activity)
        intent.putExtra("scan_type", 2)
        startActivityForResult(intent, 1209)
    }

    /**
     * Opens an empty add screen. This fragment is both its insert listener and its folder-chooser
     * listener.
     */
    private fun openAddAuthenticatorDialogFragment() {
        AddAuthenticatorDialogFragment.newInstance(this@AuthenticatorFragment,this@AuthenticatorFragment).run fragment@{
            parentFragmentManager.beginTransaction().run {
                add(R.id.full_screen_Fragment, this@fragment)
                addToBackStack(null)
                commit()
            }
        }
    }


    /**
     * A folder chosen in a picker is added through the view model, and the adapter is told a row
     * was inserted at position 0.
     */
    override fun onClicked(group: TPAGroup) {
        authenticatorFragmentViewModel.addNewFolder(group)
        authenticatorListAdapter.notifyItemInserted(0)
    }

    /**
     * Opens the add screen prefilled with the secret parsed from a scanned barcode.
     */
    private fun openAddAuthenticatorDialogFragmentFromScanResult(authenticatorExternal: TPASecrets) {
        AddAuthenticatorDialogFragment.newInstance(authenticatorExternal,this@AuthenticatorFragment,this@AuthenticatorFragment).run fragment@{
            parentFragmentManager.beginTransaction().run {
                add(R.id.full_screen_Fragment, this@fragment)
                addToBackStack(null)
                commit()
            }
        }
    }


    /**
     * Redraws the hint bar and the list when it can. Outside creation, it also mirrors the current
     * user's data to the watch when watchSyncOn is set, by running a block on IO with the zuid.
     */
    internal fun refreshTPAPage(isOnCreate : Boolean = false) {
        // The binding may not be inflated yet, and context is null once the fragment is detached.
        // The UI is touched only when both are available, and watch sync below needs the context too.
        if (::binding.isInitialized && context != null) {
            setTpaHintData()
            setAuthenticator(isOnCreate)
        }

        // context is checked again here because requireContext below throws once the fragment is
        // detached.
        if (!isOnCreate && context != null)
        {
            if (PreferenceHelper.customPrefs(requireContext()).getBoolean("watchSyncOn", false)) {
                lifecycleScope.launch{
                    val zuid = MyZohoUtil().getCurrentUserZuid()
                    withContext(
                        Dispatchers.IO,
                        AuthenticatorFragmentRefreshTPAPageClosure2x1(zuid, this@AuthenticatorFragment)
                    )
                }
            }
        }

    }

    /**
     * Stops the spinner and shows the message with the application context, so the message does
     * not depend on this screen.
     */
    internal fun syncFailed(message : String = getString(R.string.authenticator_sync_failure_msg)) {
        binding.swipeRefreshLayout.isRefreshing = false
        MyZohoUtil().showUserMessage(
            requireActivity().applicationContext,
            message
        )
    }

    /**
     * Reloads and redraws the list, then shows the message. With userAction null, the plain
     * sync-success text is shown. With userAction "Account added", the text is "Account added "
     * followed by the joining sync text. When watch sync is on, the data is then pushed on IO.
     */
    internal fun syncSuccess(userAction: String? = null) {
        authenticatorFragmentViewModel.refreshTpaList()
        binding.swipeRefreshLayout.isRefreshing = false
        setAuthenticator()
        MyZohoUtil().showUserMessage(
                requireActivity().applicationContext,
                (userAction?.plus(" ") ?: "") + (if (userAction == null) getString(R.string.authenticator_sync_success_msg) else getString(R.string.common_sync_success_concat))
        )
        if (PreferenceHelper.customPrefs(requireContext()).getBoolean("watchSyncOn", false)) {
            lifecycleScope.launch{
                val zuid = MyZohoUtil().getCurrentUserZuid()
                withContext(
                    Dispatchers.IO,
                    AuthenticatorFragmentSyncSuccessClosure1x1(zuid, this@AuthenticatorFragment)
                )
            }
        }
    }


    /**
     * Called by the add screen. On Main, it inserts the secret into the view model under the
     * chosen group, redraws the returned row, leaves the empty state, scrolls that row to the top
     * with offset 0, and then syncs with the add message.
     */
    override fun insertAuthenticator(tpaSecrets: TPASecrets, group: TPAGroup) {
        lifecycleScope.launch(Dispatchers.Main) {
            val index =
                authenticatorFragmentViewModel.insertNewTpaSecret(tpaSecrets, group.groupId)
            authenticatorListAdapter.notifyItemChanged(index)
            removeEmptyState()
           authenticatorListLayoutManager.scrollToPositionWithOffset(index,0)
            syncAuthenticator(getString(R.string.totp_add_success))
        }
    }

    /**
     * Only a refresh from AddFragment reloads the list first. Every refresh then runs a sync.
     */
    override fun refresh(fragment: Constants.FragmentName) {

        if (fragment == Constants.FragmentName.AddFragment) {
           setAuthenticator()
        }
        syncAuthenticator()

    }

    /**
     * Long-press sheet for one secret. Edit opens the edit screen with the row positions. Delete
     * shows a confirmation whose handler receives this fragment, the secret and both positions,
     * and the sheet closes as soon as that dialog opens. The sheet is shown only while the
     * activity is not finishing, so no window is added to an activity that is going away.
     */
    private fun showBottomSheetDialog(clickedTPASecret : TPASecrets , tposIndex: Int, groupIndex: Int) {
        mBottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_dialog_authenticator, null)
        mBottomSheetDialog.setContentView(sheetView)
        sheetView.findViewById<AppCompatTextView>(R.id.title_auth).text = clickedTPASecret.appName
        sheetView.findViewById<LinearLayout>(R.id.edit_tpa).setOnClickListener {
            updateAuthenticator(clickedTPASecret,tposIndex,groupIndex)
            mBottomSheetDialog.dismiss()
        }
        sheetView.findViewById<LinearLayout>(R.id.delete_tpa).setOnClickListener {
            AlertDialogHelper().showAlertWithPositiveAndNegativeButton(requireActivity(),
                String.format(
                    getString(R.string.delete_authenticator_account_title),
                    clickedTPASecret.appName
                ),
                String.format(
                    getString(R.string.delete_authenticator_account_msg),
                    clickedTPASecret.appName
                ),
                getString(R.string.yes_btn_text), getString(R.string.no_btn_text), false,null,
                AuthenticatorFragmentShowBottomSheetDialogClosure2x1(
                    this,
                    clickedTPASecret,
                    tposIndex,
                    groupIndex
                )
            )
            mBottomSheetDialog.dismiss()
        }
        if(!requireActivity().isFinishing())
            mBottomSheetDialog.show()

    }

    /**
     * Creates the folder through the view model. If the user has at least one secret, a screen for
     * moving secrets into the new group is pushed and isInCreateFolderPage is marked. Otherwise
     * the new row at position 0 is shown with a toast. removeEmptyState runs in both cases, since
     * a folder now exists.
     */
    private fun showCreateFolderDialog() {
        AlertDialogHelper().showCreateTPAFolderDialog(null,activity,object : CreateNewFolderAlertListener{
            override fun folderNameReceived(folder: String) {
                val newGroup = authenticatorFragmentViewModel.createNewFolder(folder)
                if(LannoVoDBHandler.getSingleTpaSecret(MyZohoUtil().getCurrentUserZuid()) != null) {
                    parentFragmentManager.beginTransaction().run {
                        // Set before the commit, so the onResume that follows the return from the
                        // move screen already sees it.
                        isInCreateFolderPage = true
                        add(
                            R.id.full_screen_Fragment,
                            NewFolderMoveTpasFragment.newInstance(
                                newGroup,
                                AuthenticatorFragmentShowCreateFolderDialogFolderNameReceivedClosure1x1(this@AuthenticatorFragment, folder)
                            )
                        )
                        addToBackStack(null)
                        commit()
                    }
                }
                else{
                    authenticatorListAdapter.notifyItemInserted(0)
                    binding.authenticatorList.smoothScrollToPosition(0)
                    Toast.makeText(
                        requireContext(),
                        folder + " is successfully created",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                removeEmptyState()
            }
        })
    }


    /**
     * Builds the more-actions sheet. Each row's visibility depends on the counts read from the
     * database and the adapter, so the sheet reflects the data at the moment it opens.
     */
    private fun showMoreActionsBottomSheetDialog() {
        mBottomSheetDialog =
            BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_fragment_authenticator_more_actions, null)
        mBottomSheetDialog.setContentView(sheetView)
        sheetView.findViewById<LinearLayout>(R.id.create_folder_layout).setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_TAB_CLICKED)
            mBottomSheetDialog.dismiss()
            showCreateFolderDialog()
        }
        // Export is hidden while there are no secrets at all.
        if(LannoVoDBHandler.getSecretsCount() == 0)
            sheetView.findViewById<LinearLayout>(R.id.export_layout).setVisibility(View.GONE)
        else
            sheetView.findViewById<LinearLayout>(R.id.export_layout).setVisibility(View.VISIBLE)

        // Hidden only when there are fewer than 2 groups and no secrets. One group with zero
        // secrets hides it; two groups with zero secrets, or one group with one secret, show it.
        if(authenticatorListAdapter.TPAGroupSecrets.size < 2 && LannoVoDBHandler.getSecretsCount() == 0)
            sheetView.findViewById<LinearLayout>(R.id.manage_folder_layout).setVisibility(View.GONE)
        else
            sheetView.findViewById<LinearLayout>(R.id.manage_folder_layout).setOnClickListener {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.MANAGE_FOLDERS_TAB_CLICKED)
                parentFragmentManager.beginTransaction().run {
                    // The manage screen receives a callback bound to this fragment, which it uses
                    // to report its changes back.
                    add(R.id.full_screen_Fragment,RearrangeGroupFragment.newInstance(AuthenticatorFragmentShowMoreActionsBottomSheetDialogClosure2x1(this@AuthenticatorFragment)))
                    addToBackStack(null)
                    commit()
                }
                mBottomSheetDialog.dismiss()

            }

        // Reordering needs something to order, so it is hidden with zero secrets, or with exactly
        // one secret in exactly one group. One secret spread over two groups still shows it.
        if(LannoVoDBHandler.getSecretsCount() == 0 || (LannoVoDBHandler.getSecretsCount() == 1 && LannoVoDBHandler.getGroupIdList().size==1))
            sheetView.findViewById<LinearLayout>(R.id.reorder_layout).setVisibility(View.GONE)
        else
            sheetView.findViewById<LinearLayout>(R.id.reorder_layout).setOnClickListener {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.REORDER_ACCOUNTS_TAB_CLICKED)
                parentFragmentManager.beginTransaction().run {
                    // Added with a tag so the reorder screen can be found again by that name.
                    add(R.id.full_screen_Fragment, GroupAndTotpReorderFragment(), "GroupAndTotpReorderFragment")
                    addToBackStack(null)
                    commit()
                }
                mBottomSheetDialog.dismiss()
            }

        sheetView.findViewById<LinearLayout>(R.id.export_layout).setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.EXPORT_TAB_CLICKED)

            openExportFragment()
            mBottomSheetDialog.dismiss()
        }

        sheetView.findViewById<LinearLayout>(R.id.import_layout).setOnClickListener {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_TAB_CLICKED)
            mBottomSheetDialog.dismiss()
            openImportFragment()
        }

        sheetView.findViewById<LinearLayout>(R.id.gauth_import_layout).setOnClickListener {
            mBottomSheetDialog.dismiss()
            openGoogleAuthenticatorImport()
        }

        if(!requireActivity().isFinishing())
            mBottomSheetDialog.show()
    }


    /**
     * Receives the reordered list and the indices of the groups that changed. It replaces the view
     * model's list and redraws everything, then runs an IO block with the affected groups followed
     * by a Main block. The second block starts only after the first returns, because withContext
     * suspends until its block ends.
     */
    fun updateAuthListPostReorder(tpaGroupWithSecrets: List<TPAGroupWithSecrets>, affectedGroups: List<Int>) {
        authenticatorFragmentViewModel.refreshTpaList(tpaGroupWithSecrets)
        authenticatorListAdapter.notifyDataSetChanged()
        lifecycleScope.launch {
            withContext(
                Dispatchers.IO,
                AuthenticatorFragmentUpdateAuthListPostReorderClosure1x1(this@AuthenticatorFragment, affectedGroups)
            )
            withContext(
                Dispatchers.Main,
                AuthenticatorFragmentUpdateAuthListPostReorderClosure1x2(this@AuthenticatorFragment)
            )
        }
    }



    /**
     * Opens the add screen in edit mode with a one-off listener. OldTpaValues remembers the secret
     * and its group row. If the picker adds a new folder at row 0, groupIndex is raised by one so
     * it still points to the same group; for example, 2 becomes 3. boolean is true only when the
     * edit came from onUpdateSelected.
     */
    private fun updateAuthenticator(tposValue: TPASecrets, tposIndex: Int, groupIndexInitial: Int, boolean: Boolean=false) {
        var oldTPASecretValues = OldTpaValues(tposValue,groupIndexInitial)
        AddAuthenticatorDialogFragment.newInstance(tposValue,object : ThirdPatyAuthenticatorListener{

            override fun insertAuthenticator(tpaSecrets: TPASecrets, group: TPAGroup) {
                // The view model returns the redrawn row, or -1, in which case the redraw and the
                // scroll are skipped.
                val index = authenticatorFragmentViewModel.updateTpaSecret(oldTPASecretValues, tpaSecrets, group, tposIndex, boolean)
                if(index != -1) {
                    authenticatorListAdapter.notifyItemChanged(index)
                    binding.authenticatorList.smoothScrollToPosition(index)
                }
                // When the edit came from outside the list, the page also scrolls to the group the
                // secret was in.
                if(boolean){
                    binding.authenticatorList.smoothScrollToPosition(oldTPASecretValues.groupIndex)
                }
                syncAuthenticator(getString(R.string.totp_edit_success))
                // The group the secret was in is redrawn too, whether or not it moved.
                authenticatorListAdapter.notifyItemChanged(oldTPASecretValues.groupIndex)
            }

            // Edits report only through insertAuthenticator, so refresh has nothing to do here.
            override fun refresh(fragment: Constants.FragmentName) {
            }

        },true,object : FolderChooserListener{
            override fun onClicked(group: TPAGroup) {
                authenticatorFragmentViewModel.addNewFolder(group)
                oldTPASecretValues.groupIndex +=  1
                authenticatorListAdapter.notifyItemInserted(0)
            }

        }).run fragment@{
            parentFragmentManager.beginTransaction().run {
                add(R.id.full_screen_Fragment, this@fragment)
                addToBackStack(null)
                commit()
            }
        }

    }


    /**
     * Routes scanner results by request code; any result other than OK is ignored without a
     * message. For 1209, an otpauth barcode is parsed and opens the prefilled add screen, and a
     * manual-add flag opens the empty add screen. 1210 is the passphrase-checked import, and 1211
     * moves an imported group relative to the first group.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1209) {
                if (data?.hasExtra("key_captured_barcode") == true)
                {
                    val qrData = Uri.parse(
                        data.getStringExtra("key_captured_barcode") ?: ""
                    )
                    if (qrData.scheme == "otpauth") {
                        val externalAuthenticator = TpaUtils().parseQrScanData(qrData)

                     // return leaves onActivityResult right after the add screen opens. The elvis
                     // branch runs only when parsing gave null.
                     externalAuthenticator?.also {
                            openAddAuthenticatorDialogFragmentFromScanResult(it)
                            return
                        }?: showQRCodeFailureMessage()
                    }
                }
                else if(data?.hasExtra("tpa_manual_add_click") == true) {
                    Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.ADD_ACCOUNT_MANUALLY_CLICKED)
                    openAddAuthenticatorDialogFragment()
                }
                else {
                    showQRCodeFailureMessage()
                }
            }
            else if (requestCode == 1210){
                if (data != null) {
                    // A missing list becomes empty, which verifyImportScanData treats as an
                    // invalid code. A missing provider falls back to the literal string given
                    // here.
                    val urlString = data.getStringArrayListExtra("key_captured_barcode")?.toList() ?: mutableListOf()
                    val provider = data.getStringExtra("enc_provider") ?: "ECB"
                    verifyImportScanData(urlString, provider)
                } else {
                    showQRCodeFailureMessage()
                }
            }
            else if (requestCode == 1211) {
                if (data != null) {
                    // The imported group is placed relative to the adapter's first group. With a
                    // first group at index 5, the call receives that group's id and 4. With no
                    // groups, it receives "-1" and 100.
                    val toGroupId = authenticatorListAdapter.TPAGroupSecrets.getOrNull(0)?.group
                    val newFolderId = data.getStringExtra("groupId")
                    if (newFolderId == null)
                        showQRCodeFailureMessage()
                    else
                        LannoVoDBHandler.updateTPAGroup(newFolderId, toGroupId?.groupId ?: "-1", (if(toGroupId != null) toGroupId.index -1 else 100))
                    // The list is reloaded, rechecked and synced even when the failure message was
                    // shown.
                    setAuthenticator()
                    checkViewState()
                    syncAuthenticator()
                } else {
                    showQRCodeFailureMessage()
                }
            }
            else
                showQRCodeFailureMessage()
        }
    }

    /**
     * Asks for a passphrase and lets the view model check and import the scanned strings with it.
     * A wrong passphrase asks again while numberOfTries is below 2, so there are three prompts in
     * all (tries 0, 1 and 2), and the invalid toast follows each wrong entry. Cancel ends the
     * flow. An empty list goes straight to the invalid-code message.
     */
    private fun verifyImportScanData(urlString: List<String>, provider: String, numberOfTries: Int = 0) {
        if (urlString.isNotEmpty()) {
            AlertDialogHelper().showAlertForKeys(requireActivity(), object : PassphraseAlertListener {
                override fun passphraseReceived(passphrase: String) {
                    if (authenticatorFragmentViewModel.checkImportStringData(provider, passphrase, urlString)) {
                        Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.IMPORT_SUCCESSFULLY)
                        showSuccessSnackbar()
                        authenticatorListAdapter.notifyItemInserted(0)
                        binding.authenticatorList.smoothScrollToPosition(0)
                        checkViewState()
                        syncAuthenticator()
                    } else {
                        if (numberOfTries < 2)
                            verifyImportScanData(urlString, provider, numberOfTries + 1)
                        Toast.makeText(requireContext(), getString(R.string.common_import_invalid_verification_code), Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onClickCancel() {
                }
            })
        }
        else
            showQRCodeFailureMessage()
    }

    /**
     * A toast with a custom view, pinned to the bottom at full width, raised 220 px from the edge,
     * with no margins.
     */
    private fun showSuccessSnackbar() {
        val toast = Toast(requireContext())
        val view2 = layoutInflater.inflate(R.layout.snackbar_import_success, null)
        toast.view = view2
        toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 220)
        toast.setMargin(0f, 0f)
        toast.show()
    }

    /**
     * The single invalid-code message used by every scan and import failure path.
     */
    private fun showQRCodeFailureMessage() {
        MyZohoUtil().showUserMessage(
                requireActivity(),
                getString(R.string.invalid_qr_code_msg)
        )
    }

    /**
     * The flag is written before the dialog is shown, so later calls skip it even if this dialog
     * is closed at once.
     */
    private fun showMoreActionCoachMark() {
        if (!PreferenceHelper.customPrefs(requireContext()).getBoolean("is_more_action_coach_mark_shown", false)) {
            PreferenceHelper.set(PreferenceHelper.customPrefs(requireContext()), "is_more_action_coach_mark_shown", true)

            val dialog = Dialog(requireContext(), R.style.FullScreenTransparentCoachMarkDialogStyle).apply {
                setContentView(R.layout.coachmark_more_actions)
            }

            dialog.findViewById<ConstraintLayout>(R.id.parent).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Same show-once rule under its own preference key. The highlighted layout is moved to the y
     * position passed in.
     */
    private fun showReorderAccountsCoachMark(yAxis: Float) {
        if (!PreferenceHelper.customPrefs(requireContext()).getBoolean("is_reorder_accounts_coach_mark_shown", false)) {
            PreferenceHelper.set(PreferenceHelper.customPrefs(requireContext()), "is_reorder_accounts_coach_mark_shown", true)

            val dialog = Dialog(requireContext(), R.style.FullScreenTransparentCoachMarkDialogStyle).apply {
                setContentView(R.layout.reorder_accounts_coach_mark)
            }

            dialog.findViewById<LinearLayout>(R.id.parent).setOnClickListener {
                dialog.dismiss()
            }

            dialog.findViewById<LinearLayout>(R.id.move_this_layout).y = yAxis
            dialog.show()
        }
    }


    /**
     * This factory is where addAuthenticatorCallListener is set; a fragment created without it
     * skips that callback.
     */
    companion object{
    fun newInstance(listener: AddAuthenticatorCallListener): AuthenticatorFragment {
        val fragment = AuthenticatorFragment()
        fragment.addAuthenticatorCallListener = listener
        return fragment
    }
    }

}
