/*
 * Runs a two-step full-screen dialog for adding, editing or resetting (forgot) a recovery
 * passphrase. The user types a passphrase of at least 8 trimmed characters and moves on to a
 * confirmation card. A matching re-entry triggers the create call through NetworkUtil while a
 * loading dialog is shown. The isEdit and forgotPassphrase flags come from the arguments set by
 * newPassphraseInstance. They pick the analytics events, the success message and the local
 * follow-up work on stored TPA secrets. Every outcome of the create call ends in dismissDialog or
 * the failure branch, which close the loader, notify the listeners and dismiss the fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.ui.settings.FragmentListener
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PassphraseAddAndEditDialogFragment : DialogFragment() {
    private lateinit var parentView: View
    private var addOrEditPassphraseListener: AddOrEditPassphraseListener? = null
    /**
     * Read from the arguments in onCreate; when true it outranks isEdit in every choice of event
     * and follow-up work.
     */
    private var forgotPassphrase = false
    private var zohoUser: ZohoUser? = null
    /**
     * Created in onViewCreated, so it must not be used before the view exists; it is shown during
     * the create call and closed on both success and failure.
     */
    private lateinit var loadingDialog: LoadingDialogFragment
    /**
     * Trimmed first entry, captured only when moving to the confirmation step; it stays null until
     * then.
     */
    private var passphrase: String? = null
    private var listener: FragmentListener? = null
    /**
     * Internal so the sync closure can read it to decide what to send.
     */
    internal var isEdit = false

    fun setPassphraseListener(addRecoveryNumberListener: AddOrEditPassphraseListener) {
        this.addOrEditPassphraseListener = addRecoveryNumberListener
    }

    private fun setDescription(desc: String) {
        parentView.findViewById<AppCompatTextView>(R.id.recovery_passphrase_desc).text = desc
    }

    fun setTitle(title: String) {
        parentView.findViewById<AppCompatTextView>(R.id.passphrase_add_title).text = title
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags are read before super.onCreate; missing arguments mean both are false, which
        // is the add flow.
        isEdit = arguments?.getBoolean("isEdit") ?: false
        forgotPassphrase = arguments?.getBoolean("forgotPassphrase") ?: false
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen theme is in place before onCreateDialog builds the
        // dialog with it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    fun setListener(fragmentListener: FragmentListener) {
        listener = fragmentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        parentView = inflater.inflate(R.layout.dialog_fragment_add_edit_passphrase, container, false)

        zohoUser = MyZohoUtil().getCurrentUser()
        // Focuses the first field and forces the keyboard open as soon as the view is built.
        showKeyboard(parentView.findViewById<AppCompatEditText>(R.id.recovery_passphrase))

        editorActionListener(parentView.findViewById(R.id.recovery_passphrase))
        editorActionListener(parentView.findViewById(R.id.re_recovery_passphrase))

        val doneButton = parentView.findViewById<MaterialButton>(R.id.mfa_lannovo_continue)

        // Optional overrides for the description and title; when they are absent, the layout's own
        // text stays.
        val descStr = arguments?.getString("tpa_sync_description")
        val titleStr = arguments?.getString("tpa_sync_title")
        if (descStr != null) {
            setDescription(descStr)
        }
        if (titleStr != null) {
            setTitle(titleStr)
        }
        // Continue moves on only when the trimmed first entry has 8 or more characters. For
        // example, "  abc1234 " trims to 7 characters, so only the size toast appears.
        doneButton.setOnClickListener {
            if (requireView().findViewById<TextInputEditText>(R.id.recovery_passphrase).text.toString().trim().length < 8) {
                Toast.makeText(requireContext(), getString(R.string.passphrase_size_limit), Toast.LENGTH_SHORT)
                    .show()
            } else {
                hideKeyboard()
                showRePassphraseLayout()
            }
        }

        parentView.findViewById<MaterialButton>(R.id.mfa_lannovo_done).setOnClickListener {
            validatePassphrase()
        }

        // Each button tracks its own field, hidden while the field is empty and shown once it has
        // text.
        showButtons(parentView.findViewById(R.id.recovery_passphrase), doneButton)
        showButtons(
            parentView.findViewById(R.id.re_recovery_passphrase),
            parentView.findViewById<MaterialButton>(R.id.mfa_lannovo_done)
        )

        // The close icon abandons the flow and reports onDismissed to the passphrase listener
        // only.
        parentView.findViewById<AppCompatImageView>(R.id.close_icon).setOnClickListener {
            hideKeyboard()
            addOrEditPassphraseListener?.onDismissed()
            dismiss()
        }

        parentView.findViewById<AppCompatImageView>(R.id.up_button).setOnClickListener {
            onbBckPressedAction()
        }

        // Logs one opening event; forgotPassphrase is checked first, so a forgot instance that
        // also has isEdit true logs FORGOT_PASSPHRASE.
        if (forgotPassphrase)
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.FORGOT_PASSPHRASE)
        else if (isEdit) {
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.EDIT_PASSPHRASE)
        } else {
            Analytics.addJAnalyticsEvent(ZAEvents.PASSPHRASE.ADD_PASSPHRASE)
        }
        return parentView
    }

    /**
     * Shared by the up button and the dialog's back key. On the first step it closes like the
     * close icon. On the confirmation step it steps back instead, clearing the confirmation text
     * so an old re-entry cannot be matched later.
     */
    internal fun onbBckPressedAction() {
        if (parentView.findViewById<CardView>(R.id.mfa_lannovo_recovery_layout).isShown) {
            hideKeyboard()
            addOrEditPassphraseListener?.onDismissed()
            dismiss()
        } else {
            parentView.findViewById<AppCompatImageView>(R.id.up_button).visibility = View.GONE
            parentView.findViewById<AppCompatEditText>(R.id.re_recovery_passphrase).setText("")
            parentView.findViewById<CardView>(R.id.re_mfa_lannovo_recovery_layout).visibility =
                View.GONE
            parentView.findViewById<CardView>(R.id.mfa_lannovo_recovery_layout).visibility =
                View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialogFragment()
    }

    private fun editorActionListener(view: AppCompatEditText) {
        // The same handler serves both fields: NEXT advances past the first step and DONE checks
        // the confirmation.
        view.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // NEXT applies the same 8-character check as the continue button.
                if (requireView().findViewById<TextInputEditText>(R.id.recovery_passphrase).text.toString().trim().length < 8) {
                    Toast.makeText(requireContext(), getString(R.string.passphrase_size_limit), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    showRePassphraseLayout()
                }
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                validatePassphrase()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    /**
     * Stores the trimmed first entry, then swaps the first card for the confirmation card. Focus
     * and the keyboard move to the confirmation field, and the up button appears so the user can
     * go back.
     */
    private fun showRePassphraseLayout() {
        parentView.findViewById<AppCompatImageView>(R.id.up_button).visibility =
            View.VISIBLE
        passphrase = (requireView().findViewById<TextInputEditText>(R.id.recovery_passphrase).text.toString().trim())
        hideKeyboard()
        showKeyboard(parentView.findViewById(R.id.re_recovery_passphrase))
        requireView().findViewById<CardView>(R.id.mfa_lannovo_recovery_layout).visibility =
            View.GONE
        requireView().findViewById<CardView>(R.id.re_mfa_lannovo_recovery_layout).visibility =
            View.VISIBLE
    }

    /**
     * Compares the trimmed confirmation with the stored entry. A match hides the error and starts
     * the create call. Any mismatch, including a null stored entry when the first step was never
     * completed, shows error_msg and keeps the dialog open.
     */
    private fun validatePassphrase() {
        if (passphrase == requireView().findViewById<AppCompatEditText>(R.id.re_recovery_passphrase).text.toString()
                .trim()
        ) {
            hideKeyboard()
            requireView().findViewById<AppCompatTextView>(R.id.error_msg).visibility =
                View.GONE
            verifyAndCreatePassphrase()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.error_msg).visibility =
                View.VISIBLE
        }

    }

    private fun verifyAndCreatePassphrase() {

        callCreatePassphrase()

    }



    private fun callCreatePassphrase() {
        // Uses the same precedence as the opening event: forgot first, then edit, then add.
        val successEvent = when {
            forgotPassphrase -> ZAEvents.PASSPHRASE.FORGOT_PASSPHRASE_SUCCESSFULLY
            isEdit -> ZAEvents.PASSPHRASE.PASSPHRASE_EDITED_SUCCESSFULLY
            else -> ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_SUCCESSFULLY
        }
        val failureEvent = when {
            forgotPassphrase -> ZAEvents.PASSPHRASE.FORGOT_PASSPHRASE_FAILURE
            isEdit -> ZAEvents.PASSPHRASE.PASSPHRASE_EDITED_FAILURE
            else -> ZAEvents.PASSPHRASE.PASSPHRASE_ADDED_FAILURE
        }
        loadingDialog.show(childFragmentManager, "loader")
        val currentUser = MyZohoUtil().getCurrentUser()
        // passphrase is non-null here because validatePassphrase only proceeds when it equals a
        // String; forgotPassphrase is passed through as the last argument.
        NetworkUtil().createPassphrase(passphrase!!,
            currentUser.zuid,
            requireActivity(), object : CommonListener {
                override fun onSuccess() {
                    MyZohoUtil().showUserMessage(
                        requireContext(),
                        getString(
                            if (isEdit || forgotPassphrase) R.string.passphrase_edit_success_msg
                            else R.string.passphrase_add_success_msg
                        )
                    )
                    // After an edit, every stored TPA secret of the user is marked with cloud-sync
                    // value 3. Each one gets an "edit" modification record stamped with the
                    // current time, reusing an existing record for its appId if one exists, and
                    // both are written back.
                    if (isEdit) {
                        var tpaModified: TPAModified?
                        val tpaSecrets = LannoVoDBHandler.getAllTPASecrets(currentUser.zuid)
                        for (secrets in tpaSecrets) {
                            secrets.setCloudSyncWithCheck(3)
                            tpaModified = LannoVoDBHandler.getTpaModified(secrets.appId)
                            if (tpaModified == null) {
                                tpaModified = TPAModified(
                                    secrets.appId,
                                    "edit",
                                    secrets.groupId
                                )
                            }
                            tpaModified.app_secret_time = System.currentTimeMillis()
                            LannoVoDBHandler.insertTPAModified(tpaModified)
                            LannoVoDBHandler.insertTPASecret(secrets)
                        }
                    }

                    // After a forgot reset, all TPAs are registered again as newly added through
                    // TpaUtils.
                    if (forgotPassphrase) {
                        TpaUtils().addAllTpaAsNewlyAdded()
                    }
                    Analytics.addJAnalyticsEvent(successEvent)
                    // With TPA sync on, the loader stays up while the closure syncs on the IO
                    // dispatcher and then calls dismissDialog; otherwise the dialog finishes at
                    // once.
                    if (currentUser.isTpaSyncEnabled) {
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = PassphraseAddAndEditDialogFragmentCallCreatePassphraseOnSuccessClosure1x2(
                                this@PassphraseAddAndEditDialogFragment,
                                currentUser
                            )
                        )
                    } else {
                        dismissDialog()
                    }
                }

                // On failure, the passphrase listener gets onPassphraseFailure and the fragment
                // listener gets onDismissed before the dialog closes.
                override fun onFailure(message: String) {
                    Analytics.addJAnalyticsEvent(failureEvent)
                    loadingDialog.dismiss()
                    addOrEditPassphraseListener?.onPassphraseFailure()
                    listener?.onDismissed()
                    dismiss()
                }
            },
            forgotPassphrase
        )
    }

    /**
     * Common end of every success path, called directly or from the sync closure on the main
     * thread, which is why it is internal.
     */
    internal fun dismissDialog() {
        loadingDialog.dismiss()
        listener?.onDismissed()
        addOrEditPassphraseListener?.onPassphraseSuccess()
        dismiss()
    }

    private fun showButtons(editText: AppCompatEditText, button: MaterialButton) {
        editText.addTextChangedListener(PassphraseAddAndEditDialogFragmentShowButtonsClosure(button))
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(parentView.windowToken, 0)

    }

    /**
     * Focus is requested first so that the forced keyboard opens for this field.
     */
    private fun showKeyboard(view: AppCompatEditText) {
        view.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Returns a Dialog subclass whose back key runs onbBckPressedAction instead of closing at
     * once.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PassphraseAddAndEditDialogFragmentOnCreateDialogClosure(this, requireActivity(), theme)

    }
}

/**
 * Builds the fragment with both flags stored in its arguments, where onCreate reads them;
 * forgotPassphrase defaults to false.
 */
fun newPassphraseInstance(isEdit: Boolean, forgotPassphrase: Boolean = false): PassphraseAddAndEditDialogFragment {
    return PassphraseAddAndEditDialogFragment().apply {
        arguments = Bundle(1).apply {
            putBoolean("isEdit", isEdit)
            putBoolean("forgotPassphrase", forgotPassphrase)
        }
    }
}
