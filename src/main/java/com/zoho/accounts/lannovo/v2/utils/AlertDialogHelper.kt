/*
 * Builds and shows the app's modal dialogs on top of a caller's Activity: confirmations with two
 * buttons, single-button messages, passphrase prompts, a five-box code entry and folder name
 * inputs. Most show methods follow one sequence: return if the activity is finishing, dismiss any
 * dialog still held in the shared alertDialog field, inflate a layout, bind text and click
 * handlers, then create, give the window a transparent background, and show. The one alertDialog
 * field means only one tracked dialog is open at a time, and button handlers close the dialog
 * through that field. Results go back through the listener interfaces passed in; the full-screen
 * passphrase dialog is the only one kept in a local variable instead.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.addTextChangedListener

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.CodeVerificationBinding
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.CreateNewFolderAlertListener
import com.zoho.accounts.lannovo.v2.listener.LannoVoOnClickListener
import com.zoho.accounts.lannovo.v2.listener.PassphraseAlertListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.accounts.lannovo.v2.utils.views.GenericKeyEvent
import com.zoho.accounts.lannovo.v2.utils.views.GenericTextWatcher
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import com.zoho.zennonix.analytics.ZAEvents

/**
 * Holds the dialog currently tracked by this helper. Each helper instance keeps its own field, so
 * callers that want one dialog to replace the next must reuse the same instance.
 */
class AlertDialogHelper {
    /**
     * Set just before show() in each tracked show method; isDialogShowing and dismissDialog read
     * it, and the click handlers dismiss through it.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Puts the arguments in the order the full positive/negative overload expects and passes null
     * for the image, so that dialog's image view is hidden.
     */
    fun showAlertWithPositiveAndNegativeButton(
        activity: Activity?,
        listener: AlertPositiveNegativeListener,
        title: String, description: String, positiveText: String, negativeText: String,
        isCancelable: Boolean
    ) {
        showAlertWithPositiveAndNegativeButton(
            activity,
            title,
            description,
            positiveText,
            negativeText,
            isCancelable,
            null,
            listener
        )
    }

    /**
     * Callers check isDialogShowing first, so the field is non-null whenever this runs from inside
     * the helper.
     */
    private fun dismissDialog() {
        alertDialog!!.dismiss()
    }

    /**
     * Hides the soft keyboard attached to the given view's window; the flag value 0 requests no
     * special hide behavior.
     */
    fun hideKeyboard(view: View, applicationContext: Context) {
        val imm =
            applicationContext.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reports false both when no dialog has been created yet and when the last one is no longer on
     * screen.
     */
    private fun isDialogShowing(): Boolean {
        return alertDialog?.isShowing ?: false
    }

    /**
     * Shortcut for the full overload with the title kept in all caps.
     */
    fun showAlertWithUserMessage(
        activity: Activity?,
        title: String?,
        description: String,
        positiveText: String?,
        isCancelable: Boolean,
        image: Int?,
        onClickListener: LannoVoOnClickListener?
    ) {
        showAlertWithUserMessage(
            activity,
            title,
            true,
            description,
            positiveText,
            isCancelable,
            image,
            onClickListener
        )
    }

    /**
     * Shows a single-button message. A null image hides the image view, a null title hides the
     * title and moves the message down, and a null positiveText keeps the button label the layout
     * defines. The click handler dismisses the dialog before calling onClicked, so the listener
     * runs with the dialog already closed.
     */
    @SuppressLint("ResourceAsColor")
    fun showAlertWithUserMessage(
        activity: Activity?,
        title: String?,
        isTitleAllCaps: Boolean,
        description: String,
        positiveText: String?,
        isCancelable: Boolean,
        image: Int?,
        onClickListener: LannoVoOnClickListener?
    ) {
        // The activity is force-unwrapped, so a null activity throws here; a finishing one only
        // makes the method return without showing anything.
        if (activity!!.isFinishing) return
        // Closes the previous tracked dialog before alertDialog is overwritten, so that dialog is
        // not left on screen with no reference to it.
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_user_message, null)
        val imageView = view.findViewById<AppCompatImageView>(R.id.dialog_image)
        // The image is a drawable resource id, so it is applied directly; null collapses the view
        // with GONE so it takes no space.
        if (image != null) {
            imageView.setImageResource(image)
        } else {
            imageView.visibility = View.GONE
        }
        val titleView = view.findViewById<TextView>(R.id.dialog_title)
        val textView = view.findViewById<TextView>(R.id.dialog_message)
        // With a title, only the text is set and the message keeps its layout position.
        if (title != null) {
            titleView.text = title
        } else {
            titleView.visibility = View.GONE
            // A new RelativeLayout.LayoutParams has no layout rules, so only the wrap-content size
            // and the margins set below carry over from the original params.
            val layoutParam = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Without a title, push the message down while keeping its side margins
            val marginLayoutParams = textView.layoutParams as? ViewGroup.MarginLayoutParams
            val left = marginLayoutParams?.leftMargin ?: 0
            val dp = getDp(24)
            val marginLayoutParams1 = textView.layoutParams as? ViewGroup.MarginLayoutParams
            val right = marginLayoutParams1?.rightMargin ?: 0
            // Top margin is 24dp converted to pixels by getDp; for example, at density 2.625 it is
            // 63 px. The left and right margins fall back to 0 if the old params had no margin
            // information.
            layoutParam.setMargins(left, dp, right, 0)
            textView.layoutParams = layoutParam
        }
        textView.text = description

        val btPositive = view.findViewById<AppCompatButton>(R.id.positive_button)
        // A null label leaves the button with the text defined in dialog_user_message.
        if (positiveText != null) {
            btPositive.text = positiveText
        }
        // Dismisses through the field instead of a local, so it relies on alertDialog still
        // pointing at this dialog when tapped.
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener?.onClicked()
        }
        // Applied even when the title is hidden; the short overload passes true.
        titleView.isAllCaps = isTitleAllCaps
        builder.setCancelable(isCancelable)
        builder.setView(view)
        alertDialog = builder.create()
        // Replacing the window background with a transparent one leaves only the inflated layout's
        // own drawing visible, without the default dialog frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

    }
    /**
     * Converts dp to pixels with the system display density and truncates toward zero; for
     * example, 24 at density 1.5 gives 36, and 24 at 2.75 gives 66.
     */
    fun getDp(value: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (value * scale).toInt()
    }

    /**
     * Shows two message paragraphs and one button. The image and title are made VISIBLE only when
     * given; otherwise they keep the visibility set in dialog_double_message.
     */
    fun showAlertWithDoubleMessage(
        activity: Activity?,
        title: String?,
        description: String,
        description2: String,
        buttonText: String?,
        isCancelable: Boolean,
        image: Int?,
        onClickListener: LannoVoOnClickListener?
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_double_message, null)
        // No else branch here, unlike the single-message dialog, so a null image relies on the
        // layout's default visibility.
        if (image != null) {
            val imageView = view.findViewById<AppCompatImageView>(R.id.dialog_image)
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(image)
        }
        if (title != null) {
            val titleView = view.findViewById<TextView>(R.id.dialog_title)
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        val tvMessage = view.findViewById<TextView>(R.id.dialog_message)
        val tvMessage2 = view.findViewById<TextView>(R.id.dialog_message_2)
        tvMessage.text = description
        tvMessage2.text = description2

        val btPositive = view.findViewById<AppCompatButton>(R.id.positive_button)
        // A null label falls back to the done_btn_text string resource.
        btPositive.text = buttonText ?: activity.getString(R.string.done_btn_text)
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener?.onClicked()
        }
        builder.setCancelable(isCancelable)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
    }

    /**
     * Full two-button confirmation. Each button dismisses the dialog first and then calls
     * onPositiveClicked or onNegativeClicked. Cancelling with back or an outside tap, when
     * allowed, calls neither.
     */
    fun showAlertWithPositiveAndNegativeButton(
        activity: Activity?,
        title: String,
        description: String,
        positiveText: String,
        negativeText: String,
        isCancelable: Boolean,
        image: Int?,
        onClickListener: AlertPositiveNegativeListener
    ) {
        // The same finishing-activity guard and replacement of the previous dialog as the other
        // tracked show methods.
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view =
            activity.layoutInflater.inflate(R.layout.dialog_with_positive_and_negative_button, null)
        val titleView = view.findViewById<TextView>(R.id.dialog_title)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_message)
        val imageView = view.findViewById<AppCompatImageView>(R.id.dialog_image)

        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)
        titleView.text = title
        tvMessage.text = description
        btPositive.text = positiveText
        btNegative.text = negativeText
        // The image is shown only when a resource id is given; otherwise it is collapsed.
        if (image != null) {
            imageView.setImageResource(image)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        // Dismiss comes before the callback, so a listener that opens another dialog through this
        // helper finds no showing dialog to close.
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onPositiveClicked()
        }

        btNegative.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onNegativeClicked()
        }
        builder.setCancelable(isCancelable)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

    }

    /**
     * Reuses the two-button layout to confirm a folder delete. The message is built as spannable
     * text so the folder name stands out, and the dialog is always cancelable.
     */
    fun deleteFolderConfirmation(
        activity: Activity?,
        title: String,
        folderName: String,
        positiveText: String,
        negativeText: String,
        onClickListener: AlertPositiveNegativeListener,
        hasSecrets: Boolean
    ) {

        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view =
            activity.layoutInflater.inflate(R.layout.dialog_with_positive_and_negative_button, null)
        val titleView = view.findViewById<TextView>(R.id.dialog_title)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_message)

        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)
        titleView.text = title

        // Starts with the localized delete message plus a space, so the folder name follows
        // without running into it.
        val ssBuilder = SpannableStringBuilder()
            .append(activity.getString(R.string.delete_folder_msg) + " ");

        // boldStart and boldS both record the length before the name is appended, so both spans
        // cover exactly the folder name.
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = ssBuilder.length
        // Despite its name, this span only colors the text; the StyleSpan above provides the bold.
        val boldSp = ForegroundColorSpan(activity.resources.getColor(R.color.import_title_color))
        val boldS = ssBuilder.length
        ssBuilder.append(folderName)
        // SPAN_INCLUSIVE_EXCLUSIVE does not stretch over text appended at the end. For a
        // 20-character prefix and the name "Docs", both spans cover 20 to 24, and the " ? "
        // appended next is left plain.
        ssBuilder.setSpan(boldSp, boldS, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssBuilder.setSpan(boldSpan, boldStart, ssBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // append returns the same builder, so mainBuilder and ssBuilder are one object and the
        // spans set above are kept.
        val mainBuilder = ssBuilder.append(" ? ")
        // The extra sentence about stored secrets is added only when the folder still has secrets.
        if (hasSecrets)
            mainBuilder.append(activity.getString(R.string.delete_folder_with_secrets_concat))
        tvMessage.text = mainBuilder

        btPositive.text = positiveText
        btNegative.text = negativeText
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onPositiveClicked()
        }

        btNegative.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onNegativeClicked()
        }
        // Always cancelable here, so back or an outside tap closes the dialog without calling
        // either listener method.
        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        alertDialog?.show()

    }

    /**
     * Same flow as the plain two-button dialog, with an extra line showing an email address from
     * the dialog_with_positive_negative_and_mail layout.
     */
    fun showAlertWithPositiveNegativeAndMail(
        activity: Activity?,
        title: String,
        description: String,
        email: String,
        positiveText: String,
        negativeText: String,
        isCancelable: Boolean,
        image: Int?,
        onClickListener: AlertPositiveNegativeListener
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view =
            activity.layoutInflater.inflate(R.layout.dialog_with_positive_negative_and_mail, null)
        val titleView = view.findViewById<TextView>(R.id.dialog_title)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_message)
        val mail = view.findViewById<TextView>(R.id.dialog_mail)
        val imageView = view.findViewById<AppCompatImageView>(R.id.dialog_image)

        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)
        titleView.text = title
        tvMessage.text = description
        // The email is placed in its own view, separate from the description text.
        mail.text = email
        btPositive.text = positiveText
        btNegative.text = negativeText
        if (image != null) {
            imageView.setImageResource(image)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onPositiveClicked()
        }

        btNegative.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onNegativeClicked()
        }
        builder.setCancelable(isCancelable)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

    }

    /**
     * Asks the given user for a passphrase in a tracked alert. Submit forwards the typed text,
     * cancel reports onClickCancel, and the forgot link hands over to TpaUtils'
     * incorrect-passphrase flow with addOrEditPassphraseListener.
     */
    fun showAlertWithPassphrase(
        zohoUser: ZohoUser,
        desc: String,
        positiveText: String?,
        activity: AppCompatActivity,
        onClickListener: PassphraseAlertListener,
        isCancelable: Boolean = true,
        addOrEditPassphraseListener: AddOrEditPassphraseListener
    ) {
        if (activity.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view =
            activity.layoutInflater.inflate(R.layout.dialog_with_passphrase, null)
        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)

        // A null label keeps the layout's default button text.
        if (positiveText != null) {
            btPositive.text = positiveText
        }
        // Closes this dialog and starts the recovery flow; the PassphraseAlertListener is not
        // called on this path.
        view.findViewById<TextView>(R.id.forgot_passphrase).setOnClickListener {
            alertDialog?.dismiss()
            TpaUtils().showIncorrectPassphraseFlow(
                activity,
                addOrEditPassphraseListener
            )
        }

        val tvMessage = view.findViewById<AppCompatTextView>(R.id.dialog_message)
        val mail = view.findViewById<AppCompatTextView>(R.id.dialog_mail)
        tvMessage.text = desc
        mail.text = zohoUser.emailId
        // The input view is looked up on each click, and the current text is read at that moment.
        btPositive.setOnClickListener {
            val inputPassphrase = view.findViewById<AppCompatEditText>(R.id.input_passphrase)
            // Empty input is ignored, with no error shown, and the dialog stays open.
            // Whitespace-only input is not empty and is forwarded.
            if (inputPassphrase.text.toString().isNotEmpty()) {
                onClickListener.passphraseReceived(inputPassphrase.text.toString())
                alertDialog?.dismiss()
            }
        }
        // When not cancelable, the cancel button is dimmed and gets no listener, so tapping it
        // does nothing; with setCancelable(false) below, only a non-empty submit or the forgot
        // link closes the dialog.
        if (!isCancelable) {
            btNegative.alpha = 0.3f
        } else {
            btNegative.setOnClickListener {
                alertDialog?.dismiss()
                onClickListener.onClickCancel()
            }
        }
        // Controls whether back and outside taps close the dialog; those paths do not call
        // onClickCancel.
        builder.setCancelable(isCancelable)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

    }

    /**
     * Full-screen passphrase entry that verifies the passphrase over the network before reporting
     * success. The Dialog is kept only locally, so isDialogShowing and dismissDialog never see it,
     * and a later tracked dialog does not close it.
     */
    fun showFullScreenEnterPassphrase(
        zohoUser: ZohoUser,
        activity: AppCompatActivity, isCancelable: Boolean = true,
        onClickListener: PassphraseAlertListener, isEcb: Boolean
    ) {
        // Uses the plain Dialog class with FullScreenDialogStyle instead of the AlertDialog
        // builder the other methods use.
        val dialog = Dialog(activity, R.style.FullScreenDialogStyle)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(R.layout.enter_passphrase_for_migration_screen)
        val passInputView = dialog.findViewById<EditText>(R.id.input_passphrase)
        passInputView.requestFocus()
        val btPositive = dialog.findViewById<AppCompatButton>(R.id.positive_button)
        // Blank or whitespace-only input sets an error on the field and skips the network call.
        btPositive.setOnClickListener {
            val passPhraseEntered = passInputView.text.toString()
            if (!passPhraseEntered.isNullOrBlank()) {
                // The loader is shown before the request starts and dismissed in both callbacks,
                // so it covers the whole verification.
                val loadingDialogFragment = LoadingDialogFragment.newInstance()
                loadingDialogFragment.show(activity.supportFragmentManager, "loader")

                // isEcb selects getAndVerifyChallengeOld; otherwise getAndVerifyChallenge is used.
                // Both get the same arguments and callbacks.
                if (isEcb) {
                    NetworkUtil().getAndVerifyChallengeOld(passPhraseEntered, zohoUser, activity, object :
                        CommonListener {
                        override fun onSuccess() {
                            loadingDialogFragment.dismiss()
                            // An empty string is passed instead of the typed passphrase, so the
                            // listener only learns that verification succeeded.
                            onClickListener.passphraseReceived("")
                            dialog.dismiss()
                        }

                        // On failure the dialog stays open and the server's message is shown as
                        // the field error, so the user can retry.
                        override fun onFailure(errorMsg: String) {
                            loadingDialogFragment.dismiss()
                            passInputView.error = errorMsg
                        }
                    })
                } else {
                    NetworkUtil().getAndVerifyChallenge(passPhraseEntered, zohoUser, activity, object :
                        CommonListener {
                        override fun onSuccess() {
                            loadingDialogFragment.dismiss()
                            onClickListener.passphraseReceived("")
                            dialog.dismiss()
                        }

                        override fun onFailure(errorMsg: String) {
                            loadingDialogFragment.dismiss()
                            passInputView.error = errorMsg
                        }
                    })
                }
            } else {
                // Shown for both empty and whitespace-only input.
                passInputView.error =
                    activity.getString(R.string.common_enter_passphrase_empty_field_error)
            }
        }

        // Closes the full-screen dialog before the listener handles the forgot-passphrase path.
        dialog.findViewById<TextView>(R.id.forgot_passphrase).setOnClickListener {
            dialog.dismiss()
            onClickListener.onClickForgotPassphrase()
        }
        dialog.show()

    }

    /**
     * Two-button dialog whose title, text and button labels all come from
     * dialog_for_incorrect_passphrase; each button dismisses the dialog and then reports which was
     * tapped.
     */
    fun showAlertForIncorrectPassphrase(
        activity: Activity?,
        onClickListener: AlertPositiveNegativeListener
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_for_incorrect_passphrase, null)

        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)
        // The positive handler uses a safe call and the negative one a non-null assertion; both
        // act on the same tracked dialog.
        btPositive.setOnClickListener {
            alertDialog?.dismiss()
            onClickListener.onPositiveClicked()
        }

        btNegative.setOnClickListener {
            alertDialog!!.dismiss()
            onClickListener.onNegativeClicked()
        }
        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
    }


    /**
     * Shows five one-character boxes for a code and verifies the combined code for the current
     * user as soon as the fifth box gets text. Success reports an empty string to
     * passPhraseListener and closes the dialog; failure clears all boxes and shows the error
     * inside the dialog.
     */
    fun showAlertForKeys(
        activity: Activity,
        passPhraseListener: PassphraseAlertListener
    ) {
        if (activity.isFinishing)
            return
        var currentUser: ZohoUser? = null
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        // View binding supplies the five editText fields and errorMessage used below.
        val binding = CodeVerificationBinding.inflate(activity.layoutInflater)
        builder.setCancelable(true)
        builder.setView(binding.root)

        // Each GenericTextWatcher is given its own box and the next one, chaining boxes one to
        // four forward; the fifth box gets the custom watcher instead.
        binding.editText1.addTextChangedListener(GenericTextWatcher(binding.editText1, binding.editText2))
        binding.editText2.addTextChangedListener(GenericTextWatcher(binding.editText2, binding.editText3))
        binding.editText3.addTextChangedListener(GenericTextWatcher(binding.editText3, binding.editText4))
        binding.editText4.addTextChangedListener(GenericTextWatcher(binding.editText4, binding.editText5))
        // Only onTextChanged does work; the before and after hooks are empty overrides required by
        // TextWatcher.
        binding.editText5.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // On each change the fifth box's key listener is set to null before its text is
                // checked.
                val text5 = s.toString()
                binding.editText5.setOnKeyListener(null)
                // Clearing the boxes after a failure fires this watcher with empty text, and this
                // check stops that from sending a request.
                if (!text5.isNullOrBlank()) {
                    currentUser = MyZohoUtil().getCurrentUser()
                    // The code is the five boxes' texts joined in order; for example, boxes
                    // "4","7","1","9","2" give "47192". The user is fetched fresh on each attempt.
                    NetworkUtil().getAndVerifyChallenge("${binding.editText1.text}${binding.editText2.text}${binding.editText3.text}${binding.editText4.text}${binding.editText5.text}",
                        currentUser!!, activity, object : CommonListener {
                            override fun onSuccess() {
                                binding.errorMessage.visibility = View.GONE
                                passPhraseListener.passphraseReceived("")
                                alertDialog?.dismiss()
                            }

                            // On failure the dialog stays open so the user can type the code
                            // again.
                            override fun onFailure(errorMsg: String) {
                                // Clearing runs from the first box to the last; clearing the fifth
                                // box triggers the watcher above with blank text, so no new
                                // request is sent.
                                binding.editText1.text = null
                                binding.editText2.text = null
                                binding.editText3.text = null
                                binding.editText4.text = null
                                binding.editText5.text = null
                                binding.errorMessage.visibility = View.VISIBLE
                                binding.errorMessage.text = errorMsg
                            }
                        })
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        // GenericKeyEvent
        binding.editText1.setOnKeyListener(GenericKeyEvent(binding.editText1, null))
        // Each key listener gets its own box and the previous one; the first box has no previous
        // box.
        binding.editText2.setOnKeyListener(GenericKeyEvent(binding.editText2, binding.editText1))
        binding.editText3.setOnKeyListener(GenericKeyEvent(binding.editText3, binding.editText2))
        binding.editText4.setOnKeyListener(GenericKeyEvent(binding.editText4, binding.editText3))
        binding.editText5.setOnKeyListener(GenericKeyEvent(binding.editText5, binding.editText4))


        // Key and text listeners are attached to the bound views before the dialog is created from
        // them.
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        // Called after show: back still closes the dialog because the builder is cancelable, but
        // an outside tap does not.
        alertDialog?.setCanceledOnTouchOutside(false)
        // The view lookup goes through the dialog because focus can only be requested once the
        // views are attached to its window.
        alertDialog!!.findViewById<TextView>(R.id.editText1).requestFocusFromTouch()
        alertDialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Two-button dialog from dialog_personalize_message; the negative control is looked up as a
     * plain View, so the layout may use any clickable view for it.
     */
    fun showPersonalizeDialog(
        activity: Activity?,
        listener: AlertPositiveNegativeListener
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_personalize_message, null)
        val btPositive = view.findViewById<AppCompatButton>(R.id.positive_button)
        btPositive.setOnClickListener {
            alertDialog!!.dismiss()
            listener.onPositiveClicked()
        }
        view.findViewById<View>(R.id.negative_button).setOnClickListener {
            alertDialog!!.dismiss()
            listener.onNegativeClicked()
        }
        // Not cancelable, so one of the two buttons must be tapped to close it, and each reports
        // to the listener.
        builder.setCancelable(false)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
    }


    /**
     * Asks for a new authenticator folder name and sends the trimmed name to the listener once it
     * passes all checks. Each rejected name, except one rejected by isValidString, logs a
     * CREATE_NEW_FOLDER_FAILURE analytics event.
     */
    fun showCreateTPAFolderDialog(
        positiveText: String?,
        activity: Activity?,
        onClickListener: CreateNewFolderAlertListener
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_create_tpa_folder, null)
        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)
        // Focus is requested again below after the listeners are attached.
        view.findViewById<AppCompatEditText>(R.id.input_folder_name_view).requestFocus()
        if (positiveText != null) {
            btPositive.text = positiveText
        }
        val inputNameView = view.findViewById<AppCompatEditText>(R.id.input_folder_name_view)
        // Clearing the text fires the watcher below, which hides the clear icon.
        view.findViewById<ImageView>(R.id.clear_icon).setOnClickListener {
            inputNameView.text?.clear()
        }
        // Show the clear icon only while there is text to clear
        inputNameView.addTextChangedListener(afterTextChanged = { text ->
            view.findViewById<ImageView>(R.id.clear_icon).visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        })

        inputNameView.requestFocus()

        // Checks run in order: blank, already used by the current user, the reserved default name,
        // then isValidString with a 50 limit; only a name passing all of them closes the dialog.
        btPositive.setOnClickListener {
            val folderName: String = inputNameView.text.toString()
            // Blank and whitespace-only names show a user message and keep the dialog open.
            if (folderName.isBlank()) {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_FAILURE)
                MyZohoUtil().showUserMessage(
                    activity,
                    activity.getString(R.string.common_otp_empty_folder_name)
                )
            } else if (LannoVoDBHandler.getTPAGroupNameList(MyZohoUtil().getCurrentUserZuid()).containsIgnoreCase(folderName.trim())) {
                // The name is trimmed and compared without case against the current user's folder
                // names; for example, " work " matches an existing "Work" and is rejected.
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_FAILURE)
                inputNameView.error = activity.getString(R.string.common_authenticator_folder_alreary_exists)
            } else if (folderName.equals(activity.getString(R.string.authenticator_default_folder_name), true)) {
                // The reserved-name comparison ignores case and uses the untrimmed text.
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.CREATE_NEW_FOLDER_FAILURE)
                inputNameView.error =
                    activity.getString(R.string.common_authenticator_folder_name_not_allowed)
            } else if (MyZohoUtil().isValidString(inputNameView, "_+-., ]*", 50)) {
                // The text is trimmed before it is handed over, so surrounding spaces never reach
                // the listener.
                onClickListener.folderNameReceived(inputNameView.text.toString().trim())
                alertDialog?.dismiss()
            }
        }


        // Cancel just closes the dialog and reports nothing to the listener.
        btNegative.setOnClickListener { alertDialog?.dismiss() }
        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Asks for the keyboard to appear when the dialog window gets focus, since the input field
        // already has focus.
        alertDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog?.show()
    }


    /**
     * Reuses the create-folder layout with a rename title and the old name filled in; the
     * untrimmed new name goes to the listener after the checks pass.
     */
    fun showRenameTPAFolderDialog(
        oldName: String = " ",
        activity: Activity?,
        onClickListener: CreateNewFolderAlertListener
    ) {
        if (activity!!.isFinishing) return
        if (isDialogShowing()) dismissDialog()
        val builder = AlertDialog.Builder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_create_tpa_folder, null)
        view.findViewById<AppCompatTextView>(R.id.dialog_title)
            .setText(activity.getString(R.string.rename_folder_title))
        val btPositive = view.findViewById<AppCompatButton>(R.id.dialog_positive_button)
        val btNegative = view.findViewById<AppCompatButton>(R.id.dialog_negative_button)

        val inputNameView = view.findViewById<AppCompatEditText>(R.id.input_folder_name_view)
        // Keeps any existing filters on the field and adds AllCaps, so typed letters come out in
        // upper case.
        inputNameView.filters = inputNameView.filters + InputFilter.AllCaps()
        // With the default oldName of a single space, submitting unchanged text is blank and is
        // rejected with a toast.
        inputNameView.setText(oldName)
        inputNameView.requestFocus()
        // Shown from the start because the field is pre-filled; the watcher below hides it once
        // the field is empty.
        view.findViewById<ImageView>(R.id.clear_icon).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.clear_icon).setOnClickListener {
            inputNameView.text?.clear()
        }
        // Show the clear icon only while there is text to clear
        inputNameView.addTextChangedListener(afterTextChanged = { text ->
            view.findViewById<ImageView>(R.id.clear_icon).visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        // Order: blank or failing isValidString gives a toast, a name already found by
        // getTPAGroupByName gives an error, the reserved default name gives an error, and only
        // then is the name accepted.
        btPositive.setOnClickListener {
            val folderName: String = inputNameView.text.toString()
            // Unlike the create dialog, an invalid name here shows a short toast and writes no
            // analytics event.
            if (folderName.isBlank() || !MyZohoUtil().isValidString(inputNameView, "_+-., ]*", 50)) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.common_otp_invalid_folder_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (LannoVoDBHandler.getTPAGroupByName(folderName) != null) {
                // The existing-name lookup uses the exact untrimmed text.
                inputNameView.error = activity.getString(R.string.common_authenticator_folder_alreary_exists)
            }else if (folderName.equals(activity.getString(R.string.authenticator_default_folder_name), true)) {
                inputNameView.error =
                    activity.getString(R.string.common_authenticator_folder_name_not_allowed)
            }
            else {
                // The name is passed without trimming, unlike in the create dialog.
                onClickListener.folderNameReceived(folderName)
                alertDialog?.dismiss()
            }
        }

        btNegative.setOnClickListener { alertDialog?.dismiss() }

        builder.setCancelable(true)
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog?.show()
    }

    /**
     * Returns true when any element equals item without regard to case, and false for an empty
     * collection. As a member extension it can only be called where an AlertDialogHelper is the
     * receiver in scope.
     */
    fun Collection<String>.containsIgnoreCase(item: String): Boolean {
        return any { it.equals(item, true) }
    }

}
