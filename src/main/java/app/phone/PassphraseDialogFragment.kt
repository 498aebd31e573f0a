/*
 * Shows a dialog where a passphrase and its confirmation are typed, and picks its texts and
 * analytics events by the flow it was opened for. onCreate reads the flow flags and zuid from the
 * arguments and looks up the user. onCreateView binds the layout, wires the listeners and chooses
 * the copy. onStart sizes the window, and onViewCreated creates the loading dialog and focuses the
 * first field. closeDialog hides the keyboard, dismisses the loading dialog, notifies listener and
 * callback, then dismisses itself, so it needs onCreateView and onViewCreated to have run first.
 */
package app.phone


import app.settings.Refreshable
import app.settings.SettingsToggleListener

import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger

import app.databinding.DualLayoutHolder

import camera.preview.DelayedFocusRunnable
import androidx.core.content.ContextCompat as ColorCompat

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals

import app.secretview.applyVisibility

import app.callbacks2.LifecycleListener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

import app.dialogs.AutoDismissDialogFragment

import app.analytics.AnalyticsEventLogger

/**
 * Flow flags come from the arguments, while listener and callback are set from outside and are
 * only read when the dialog closes.
 */
class PassphraseDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: DualLayoutHolder
    /**
     * Created in onViewCreated and dismissed unconditionally in closeDialog, so closing before the
     * view exists throws.
     */
    lateinit var loadingDialog: AutoDismissDialogFragment

    /**
     * This flag and the next keep false when no arguments are given; otherwise onCreate overwrites
     * them.
     */
    @JvmField var forgotPassphrase: Boolean = false
    @JvmField var recoverFlow = false
    /**
     * closeDialog calls onPause on success and onStart on failure or cancel.
     */
    @JvmField var listener: LifecycleListener? = null
    /**
     * Refreshed on every close, whatever the outcome.
     */
    @JvmField var callback: Refreshable? = null
    /**
     * Found from zuid in onCreate and stays null without one; it decides the caption branch in the
     * edit path.
     */
    @JvmField var user: ZohoUser? = null
    private var zuid: String? = null
    @JvmField var isEdit: Boolean = false
    /**
     * Two watchers with different numbers: this one goes on imageView and the public one below
     * goes on subtitleText.
     */
    private val passphraseWatcher = PassphraseTextWatcher(this, 1)
    @JvmField val confirmPassphraseWatcher = PassphraseTextWatcher(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments every flag keeps its default and no user lookup happens.
        arguments?.let { bundle: Bundle ->
            isEdit = bundle.getBoolean("isEdit")
            forgotPassphrase = bundle.getBoolean("forgotPassphrase")
            recoverFlow = bundle.getBoolean("recoverFlow", false)
            zuid = bundle.getString("zuid")
        }

        zuid?.let { user = LannoVoDbHelper.findUserByZuid(it) }

        // Must run before onCreateDialog, since DialogFragment applies the style and theme when it
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)

        if (dialog != null) {
            isCancelable = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme set in onCreate reaches the custom dialog here.
        return BackPressDialog(this, requireActivity(), theme, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.mobile_auth_fragment_dual_layout, container, false)
        binding = DualLayoutHolder.bind(view)

        binding.statusText.setText(
            if (forgotPassphrase) getString(R.string.pc_forgot_setup_new_passphrase_text)
            else getString(R.string.pc_dual_passphrase_info)
        )

        // setupButton below gives actionText a second PassphraseClickListener, built with 1
        // instead of 0.
        binding.titleText.setOnClickListener(PassphraseClickListener(this, 0))

        (binding.iconView as CheckBox).setOnCheckedChangeListener(SettingsToggleListener(this, 9))

        (binding.imageView as TextInputEditText).addTextChangedListener(passphraseWatcher)
        (binding.subtitleText as TextInputEditText).addTextChangedListener(confirmPassphraseWatcher)

        setupButton()

        // Recovery flow shows labelText, hides footerText and switches the button and title copy.
        if (recoverFlow) {
            binding.labelText?.applyVisibility(true)
            binding.footerText.applyVisibility(false)
            binding.valueText.setText(getString(R.string.action_copy_recovery_code))
            binding.titleText.setText(getString(R.string.dual_passphrase_title_recover_account))

            val activity = getActivity()
            val intent = activity?.intent
            // Only a launch intent carrying from_push_notification=true takes this branch; a
            // missing activity or intent falls to the else.
            if (activity != null && intent != null && intent.getBooleanExtra("from_push_notification", false)) {
                // A failure in analytics is recorded as a non-fatal and does not stop the view
                // setup.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("RECOVERY_SETUP_INITIATED_FROM_PUSH-RECOVERY_SETUP_FLOW", null)
                    AnalyticsLogger.logEventProtocol("RECOVERY_SETUP_INITIATED_FROM_PUSH-RECOVERY_SETUP_FLOW")
                } catch (e: Exception) {
                    ZennonixNonFatals.recordNonFatalException(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }

                showSetupHint()
                // This check is given null, not the looked-up user, unlike the one in the else
                // branch.
                if (AccountSessionHelper.isPassphraseRequired(null)) {
                    binding.captionText.applyVisibility(true)
                    // The caption gets 1 and 2 as format arguments here, 2 and 2 or 2 and 3 in the
                    // branch below.
                    binding.captionText.text = getString(R.string.dual_passphrase_msg_recover_account, 1, 2)
                } else {
                    binding.titleText.applyVisibility(false)
                    binding.captionText.applyVisibility(false)
                }
            } else {
                val activityForEdit = getActivity()
                if (activityForEdit != null) {
                    val intentForEdit = activityForEdit.getIntent()
                    // The setup hint appears only when the intent has is_edit_mfa=true.
                    if (intentForEdit != null && intentForEdit.getBooleanExtra("is_edit_mfa", false)) {
                        showSetupHint()
                    }
                }

                try {
                    AnalyticsEventLogger.trackEventAndGroup("RECOVERY_SETUP_INITIATED-RECOVERY_SETUP_FLOW", null)
                    AnalyticsLogger.logEventProtocol("RECOVERY_SETUP_INITIATED-RECOVERY_SETUP_FLOW")
                } catch (e: Exception) {
                    ZennonixNonFatals.recordNonFatalException(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }

                // Edit mode gets the copy-icon hint; tablets outside edit mode join the info and
                // note strings with a space; phones keep the layout's own text.
                if (isEdit) {
                    binding.hintText.setText(getString(R.string.msg_dual_passphrase_desc_click_copy_icon))
                } else if (getResources().getBoolean(R.bool.is_tablet)) {
                    val hintString = getString(R.string.pc_dual_passphrase_info) +
                        " " +
                        getString(R.string.pc_dual_passphrase_note)
                    binding.hintText.setText(hintString)
                }

                binding.captionText.applyVisibility(true)
                // The safe calls make a missing activity or intent count as false. So with the
                // passphrase required and no revsignin, the caption gets 2 and 3 and the title
                // stays visible.
                if (!AccountSessionHelper.isPassphraseRequired(user) ||
                    getActivity()?.getIntent()?.getBooleanExtra("revsignin", false) == true
                ) {
                    binding.titleText.applyVisibility(false)
                    binding.captionText.text = getString(R.string.dual_passphrase_msg_recover_account, 2, 2)
                } else {
                    binding.captionText.text = getString(R.string.dual_passphrase_msg_recover_account, 2, 3)
                }
            }
        } else {
            // Outside recovery only one event is logged, and forgotPassphrase wins over isEdit
            // when both are true.
            if (forgotPassphrase) {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("FORGOT_PASSPHRASE-PASSPHRASE", null)
                    AnalyticsLogger.logEventProtocol("FORGOT_PASSPHRASE-PASSPHRASE")
                } catch (e2: Exception) {
                    ZennonixNonFatals.recordNonFatalException(e2, null)
                    e2.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e2.message)
                }
            } else if (isEdit) {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("EDIT_PASSPHRASE-PASSPHRASE", null)
                    AnalyticsLogger.logEventProtocol("EDIT_PASSPHRASE-PASSPHRASE")
                } catch (e3: Exception) {
                    ZennonixNonFatals.recordNonFatalException(e3, null)
                    e3.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e3.message)
                }
            } else {
                try {
                    AnalyticsEventLogger.trackEventAndGroup("ADD_PASSPHRASE-PASSPHRASE", null)
                    AnalyticsLogger.logEventProtocol("ADD_PASSPHRASE-PASSPHRASE")
                } catch (e4: Exception) {
                    ZennonixNonFatals.recordNonFatalException(e4, null)
                    e4.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e4.message)
                }
            }
        }

        return binding.rootGroup
    }

    override fun onStart() {
        super.onStart()
        val isTablet = getResources().getBoolean(R.bool.is_tablet)
        val currentDialog = getDialog()
        if (currentDialog != null) {
            val window: Window? = currentDialog.getWindow()
            if (window != null) {
                // Tablets outside recovery get a dimmed, centered, rounded window. On a 1200x1920
                // display that is 600 by 1728 pixels.
                if (isTablet && !recoverFlow) {
                    window.setDimAmount(0.6f)
                    val metrics = getResources().getDisplayMetrics()
                    window.setLayout((metrics.widthPixels * 0.5).toInt(), (metrics.heightPixels * 0.9).toInt())
                    window.setGravity(Gravity.CENTER)
                    window.setBackgroundDrawableResource(R.drawable.round_background_rect)
                } else {
                    // -1 is MATCH_PARENT, so phones and the recovery flow fill the screen.
                    window.setLayout(-1, -1)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = AutoDismissDialogFragment()
        val editText = binding.imageView as TextInputEditText
        // Focus is taken at once, and the runnable runs on the field after 100 ms.
        editText.requestFocus()
        editText.postDelayed(DelayedFocusRunnable(19, this, editText), 100)
    }

    fun setupButton() {
        val button = binding.actionText
        val resources = button.resources
        // Loaded with a null theme, so the drawable does not resolve attributes from the activity
        // theme.
        button.background = resources.getDrawable(R.drawable.mobile_auth_bg_round_button, null)
        button.setOnClickListener(PassphraseClickListener(this, 1))
    }

    fun closeDialog(success: Boolean) {
        val activity = requireContext()
        // The safe cast turns a missing service into null, which skips hiding the keyboard.
        val inputManager: InputMethodManager? = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(binding.rootGroup.windowToken, 0)
        }
        loadingDialog.dismiss()
        if (success) {
            listener?.onPause()
        } else {
            listener?.onStart()
        }
        callback?.refresh()
        // Allows state loss, so closing after the activity has saved its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel is reported as failure, which triggers listener onStart rather than onPause.
        closeDialog(false)
    }

    private fun showSetupHint() {
        val isTablet = getResources().getBoolean(R.bool.is_tablet)
        // Tablets merge both strings into hintText; phones split them across hintText and
        // labelText, which the layout may lack, hence the safe call.
        if (isTablet) {
            val hintText = getString(R.string.recovery_passsphrase_setup_note) + ' ' + getString(R.string.generate_new_recovery_key)
            binding.hintText.setText(hintText)
        } else {
            binding.hintText.setText(getString(R.string.recovery_passsphrase_setup_note))
            binding.labelText?.setText(getString(R.string.generate_new_recovery_key))
        }
    }

    fun showError(inputLayout: TextInputLayout, @StringRes errorResId: Int) {
        // The error text is tinted with this color instead of the layout's default error color.
        val color = ColorCompat.getColor(requireContext(), R.color.MobileAuthPruple1)
        inputLayout.error = getString(errorResId)
        inputLayout.setErrorTextColor(ColorStateList.valueOf(color))
        // Focusing the layout brings the field with the error into view.
        inputLayout.requestFocus()
    }
}
