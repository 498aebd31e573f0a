/*
 * Shows the app's custom alert dialogs, and routes several unrelated callbacks to whichever screen
 * the controller was built for: search queries, show and hide events, activity results and passkey
 * header results. All state sits in two fields. type is fixed at construction and picks the branch
 * in onQueryTextChange, onShow and onHide. host holds the owning screen, fragment or dialog, and
 * each callback casts it to the class it expects. Every custom-layout show method follows one
 * order: return early for a finishing activity, dismiss a dialog this controller still shows,
 * inflate the layout, wire the buttons, create the dialog, store it in host, clear its window
 * background and show it. Storing the dialog replaces host, so after a show call the owner-casting
 * callbacks no longer find the owner passed in.
 */
package app.core

import app.oauth.OAuthAction
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.biometric.BiometricSheetFragment
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.dispatch5.MultiTypeHandler
import app.migration.DispatchingClickListener
import com.zoho.accounts.lannovo.v2.database.AppDatabase
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.sdk.vault.model.TrashEntry
import com.zoho.sdk.vault.model.UpdateTrashRequestBody
import com.zoho.sdk.vault.model.VaultResponse
import app.dispatch5.ResponseHandler
import com.zoho.sdk.vault.providers.TrashEntryMatcher
import com.zoho.sdk.vault.providers.SecretRepository
import com.zoho.sdk.vault.providers.SecretTrashLambda
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.VaultApi
import app.databinding.PreferencesBinding
import app.auth.flow.AccountSessionHelper
import app.auth.flow.ClearButtonWatcher
import app.auth.flow.DialogActionListener
import app.auth.flow.DialogButtonClickListener
import app.settings.DialogButtonListener
import app.auth.flow.DialogCallbackListener
import app.callbacks.MultiTargetListener
import java.util.Locale
import androidx.appcompat.widget.SearchView
import app.callbacks2.ActivityResultListener
import actions.ClearTextClickListener
import app.callbacks2.ErrorListener
import app.setup.PasswordLessClickListener
import app.model2.PasskeyRequestResponse
import app.notification.showKeyboard
import app.callbacks2.ResponseCallback
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.callbacks2.LifecycleListener
import app.callbacks2.MapResultListener
import app.callbacks2.PairListener
import listeners.PasswordListener
import app.callbacks2.ResultListener
import app.callbacks2.VoidListener
import app.model2.ActiveSession
import app.model2.IpInfo
import com.zoho.accounts.lannovo.v2.model.TimeZone
import com.zoho.accounts.lannovo.v2.model.WebAppActiveSessions
import app.login.AccountsApi
import app.login.ApiClientFactory
import org.json.JSONException
import vault.ui.DetailsCallback
import vault.ui.PasswordDetailsFragment
import app.settings.FunctionObserver
import app.settings.SelectionDialog
import app.settings.TimeZonePickerDialog
import account.ActiveSessionsAppHeaders
import account.ActiveSessionsListResponse
import account.ChangePasswordResponse
import account.ErrorResponse
import app.secretview.ApiResultUtilsKt
import app.secretview.TextTransform
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.resources.VariantHolder
import app.vault.ui2.VaultPasswordFragment
import android.graphics.drawable.ColorDrawable
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * Implements several listener interfaces at once, and which of them does anything depends on type
 * and on what host holds. Each callback casts host to the class it expects, so a caller must build
 * the controller with the host and type that match the callback it registers it for.
 */
class DialogController : ResultListener,
    SearchView.OnQueryTextListener,
    MapResultListener,
    PairListener,
    BiometricCallback,
    ActivityResultListener {

    /**
     * Fixed per instance. The when blocks match it against 9, 13, 14, 17, 18, 19 and 22. Any other
     * value falls to the else branches: time zone search, no work on show, and the edit-mode reset
     * on hide.
     */
    @JvmField
    val type: Int

    /**
     * Starts as the owner given to a constructor, or null. Every show method that gets past its
     * finishing check overwrites it with the created AlertDialog, which dismissDialog and
     * isDialogShowing then read.
     */
    @JvmField
    var host: Any? = null

    /**
     * Sets only the type, and host stays null. It can be assigned later through this public field,
     * or a show method fills it with a dialog.
     */
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    /**
     * For the callers that only show a dialog: no type of the shared callbacks is picked and host
     * stays null until a dialog is shown.
     */
    constructor() : this('\u0000', 0)

    /**
     * Binds the owner that this type's callbacks cast host to; for example, type 17 expects the
     * password details fragment.
     */
    constructor(host: Any?, type: Int) {
        this.type = type
        this.host = host
    }

    /**
     * Ignores the action, message and intent, and reports success to host as a ResponseCallback.
     * onNewIntent2 does the same.
     */
    override fun onActivityResult2(action: OAuthAction, message: String?, intent: Intent?) {
        (host as ResponseCallback).onSuccess()
    }

    /**
     * Account-manager users are confirmed before the switch. A separate type-26 controller shows
     * the confirm dialog, formatting the second string with the user's email, and
     * MultiTypeHandler(1, activity, user) receives the choice. Using a separate controller leaves
     * this instance's host pointing at the activity. Other users are switched at once with the
     * application context.
     */
    override fun onResult(user: ZohoUser) {
        val activity = host as WalkthroughActivity
        if (user.isAccountManagerUser) {
            val controller = DialogController('\u0000', 26)
            val title = activity.getString(2131951732)
            val format = activity.getString(2131951731)
            val description = String.format(format, user.emailId)
            val positiveLabel = activity.getString(2131951730)
            val negativeLabel = activity.getString(2131951718)
            controller.showConfirmDialog(activity, MultiTypeHandler(1, activity, user), title, description, positiveLabel, negativeLabel, false)
            return
        }
        val applicationContext = activity.applicationContext
        AccountSessionHelper.switchUser(user, applicationContext)
    }

    override fun onNewIntent2(action: OAuthAction, intent: Intent?) {
        (host as ResponseCallback).onSuccess()
    }

    fun onDismissed() {}

    /**
     * Asks the given user for a password in a custom dialog. The title comes from title, the
     * user's email fills the description line, and the OK label is replaced only when buttonLabel
     * is non-null.
     */
    fun showReauthDialog(
        zohoUser: ZohoUser,
        title: String?,
        buttonLabel: String?,
        activity: BaseBiometricActivity,
        passwordListener: PasswordListener?,
        lifecycleListener: LifecycleListener?
    ) {
        if (!activity.isFinishing) {
            // Below API 26 no dialog is built: a long toast with a fixed message is shown instead
            // and no listener is called.
            if (Build.VERSION.SDK_INT < 26) {
                val message = activity.getString(2131951712)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                return
            }
            // Keeps at most one dialog per controller. The one still showing is dismissed before
            // host is overwritten; otherwise it would stay on screen with no reference left to
            // close it.
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(2131558870, null)
            val okButton = view.findViewById<AppCompatButton>(2131362408)
            val abortButton = view.findViewById<AppCompatButton>(2131362405)
            if (buttonLabel != null) {
                okButton.text = buttonLabel
            }
            // This third text view gets the lifecycle listener and the user rather than the
            // password listener, so its click path differs from the OK and abort buttons.
            view.findViewById<TextView>(2131362610).setOnClickListener(DialogButtonListener(this, activity, lifecycleListener, zohoUser))
            val titleTV = view.findViewById<AppCompatTextView>(2131362403)
            val descriptionTV = view.findViewById<AppCompatTextView>(2131362402)
            titleTV.text = title
            descriptionTV.text = zohoUser.emailId
            val passwordInput = view.findViewById<AppCompatEditText>(2131362752)
            val window = activity.window
            // The keyboard request goes through the activity's window, because the dialog has not
            // been created at this point.
            passwordInput.showKeyboard(window)
            okButton.setOnClickListener(DialogButtonListener(activity, passwordInput, passwordListener, this))
            // Abort goes through DispatchingClickListener kind 17 with the same password listener
            // that OK receives together with the input.
            abortButton.setOnClickListener(DispatchingClickListener(17, this, passwordListener))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows. Each custom-layout show method does this before show(), so the
            // first frame already uses it.
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Same as showConfirmDialog, but returns host. That is the new dialog when one was shown, or
     * whatever host held before when the activity was finishing.
     */
    fun showAlertDialog(
        activity: Activity?,
        listener: PairListener?,
        title: String,
        description: String,
        positiveLabel: String?,
        negativeLabel: String?,
        cancelable: Boolean
    ): AlertDialog? {
        showConfirmDialog(activity, listener, title, description, positiveLabel, negativeLabel, cancelable)
        return host as AlertDialog?
    }

    /**
     * A two-button dialog with the platform buttons; [listener] gets the button pressed
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE). Nothing is shown for a finishing
     * activity.
     */
    fun showConfirmationDialog(
        activity: Activity,
        title: String,
        message: String,
        negativeLabel: String,
        positiveLabel: String,
        listener: DialogInterface.OnClickListener
    ) {
        if (!activity.isFinishing) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            // Unlike the custom-layout dialogs, this uses the platform's title, message and
            // buttons and leaves the window background unchanged. Both buttons share one listener,
            // which tells them apart by the button id it receives.
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeLabel, listener)
                .setPositiveButton(positiveLabel, listener)
                .create()
            host = dialog
            dialog.show()
        }
    }

    /**
     * A one-button dialog; [listener] may be null, the button then only closes it.
     */
    fun showAlertDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveLabel: String,
        cancelable: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        if (!activity.isFinishing) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            // Cancelable is passed through here. When it is true, a back press closes the dialog
            // without calling listener.
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveLabel, listener)
                .create()
            host = dialog
            dialog.show()
        }
    }

    /**
     * Two-button dialog on a custom layout with the icon hidden. Returns the shown dialog, or null
     * when the activity is finishing.
     */
    fun showConfirmDialog(
        activity: Activity?,
        listener: PairListener?,
        title: String,
        description: String,
        positiveLabel: String?,
        negativeLabel: String?,
        cancelable: Boolean
    ): AlertDialog? {
        if (!activity?.isFinishing!!) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity!!.layoutInflater.inflate(2131558871, null)
            val titleTV = view.findViewById<TextView>(2131362410)
            val descriptionTV = view.findViewById<TextView>(2131362403)
            val iconView = view.findViewById<AppCompatImageView>(2131362399)
            val positiveButton = view.findViewById<AppCompatButton>(2131362408)
            val negativeButton = view.findViewById<AppCompatButton>(2131362405)
            titleTV.text = title
            descriptionTV.text = description
            // A null label sets null text, which leaves the button empty rather than keeping the
            // layout's default label.
            positiveButton.text = positiveLabel
            negativeButton.text = negativeLabel
            iconView.visibility = View.GONE
            // The number given to DialogButtonClickListener differs for each dialog kind: 0 and 3
            // here, 8 and 9 for the email dialog, 6 and 7 for the two-choice dialog, 4 and 5 for
            // the simple dialog, and 1 and 2 for the choice dialog.
            positiveButton.setOnClickListener(DialogButtonClickListener(this, listener, 0))
            negativeButton.setOnClickListener(DialogButtonClickListener(this, listener, 3))
            builder.setCancelable(cancelable)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
            return dialog
        }
        // A finishing activity shows no dialog.
        return null
    }

    /**
     * Like showConfirmDialog, but with the icon shown and a separate email line. The optional
     * colors are color resource ids, resolved through the activity.
     */
    fun showEmailDialog(
        activity: Activity?,
        title: String?,
        description: String?,
        email: String,
        positiveLabel: String?,
        negativeLabel: String?,
        cancelable: Boolean,
        icon: Int?,
        listener: PairListener?,
        titleColor: Int?,
        emailColor: Int?
    ) {
        if (!activity?.isFinishing!!) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity!!.layoutInflater.inflate(2131558872, null)
            val titleTV = view.findViewById<TextView>(2131362410)
            val descriptionTV = view.findViewById<TextView>(2131362403)
            val emailTV = view.findViewById<TextView>(2131362402)
            val iconView = view.findViewById<AppCompatImageView>(2131362399)
            val positiveButton = view.findViewById<AppCompatButton>(2131362408)
            val negativeButton = view.findViewById<AppCompatButton>(2131362405)
            titleTV.text = title
            descriptionTV.text = description
            emailTV.text = email
            positiveButton.text = positiveLabel
            negativeButton.text = negativeLabel
            // Each color is applied only when given; otherwise the layout's own color stays.
            if (titleColor != null) {
                titleTV.setTextColor(activity.getColor(titleColor))
            }
            if (emailColor != null) {
                emailTV.setTextColor(activity.getColor(emailColor))
            }
            // icon is required despite its nullable type: a null value throws here, before the
            // dialog is created.
            iconView.setImageResource(icon!!)
            iconView.visibility = View.VISIBLE
            positiveButton.setOnClickListener(DialogButtonClickListener(this, listener, 8))
            negativeButton.setOnClickListener(DialogButtonClickListener(this, listener, 9))
            builder.setCancelable(cancelable)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Shows the title in all caps, with no icon and the layout's title color; everything else goes
     * to showCustomDialog.
     */
    fun showMessageDialog(
        activity: Activity,
        title: String?,
        description: String,
        buttonLabel: String?,
        cancelable: Boolean,
        listener: VoidListener?
    ) {
        showCustomDialog(activity, title, true, description, buttonLabel, cancelable, null, listener, null)
    }

    /**
     * Single-button dialog. Icon, title and title color are each optional, and the button keeps
     * the layout's text when buttonLabel is null.
     */
    fun showCustomDialog(
        activity: Activity,
        title: String?,
        titleAllCaps: Boolean,
        description: String,
        buttonLabel: String?,
        cancelable: Boolean,
        icon: Int?,
        listener: VoidListener?,
        titleColor: Int?
    ) {
        if (!activity.isFinishing) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(2131558869, null)
            val iconView = view.findViewById<AppCompatImageView>(2131362399)
            // With no icon, the image view is set to GONE, so it takes no space in the layout.
            if (icon != null) {
                iconView.setImageResource(icon)
            } else {
                iconView.visibility = View.GONE
            }
            val titleTV = view.findViewById<TextView>(2131362410)
            if (titleColor != null) {
                titleTV.setTextColor(activity.getColor(titleColor))
            }
            val descriptionTV = view.findViewById<TextView>(2131362403)
            // Without a title, the title view is removed. The description then gets new
            // RelativeLayout params: -2, the platform's WRAP_CONTENT, for both sizes, the old side
            // margins and a 24dp top margin, so the text does not touch the dialog's top edge.
            if (title != null) {
                titleTV.text = title
            } else {
                titleTV.visibility = View.GONE
                val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(-2, -2)
                // A side margin falls back to 0 when the current params carry no margins. The same
                // applies to the right margin below, and the bottom margin is always 0.
                val leftMargin = (descriptionTV.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                // Converts 24dp to pixels with the system display density. At density 2.75 this
                // gives (24 * 2.75).toInt() = 66; at density 1.5 it gives 36.
                val topMargin = (24 * Resources.getSystem().displayMetrics.density).toInt()
                val rightMargin = (descriptionTV.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                params.setMargins(leftMargin, topMargin, rightMargin, 0)
                descriptionTV.layoutParams = params
            }
            descriptionTV.text = description
            val okButton = view.findViewById<AppCompatButton>(2131363184)
            if (buttonLabel != null) {
                okButton.text = buttonLabel
            }
            // DialogCallbackListener gets kind 0 here and kind 1 in showInfoDialog, with the same
            // VoidListener type.
            okButton.setOnClickListener(DialogCallbackListener(this, listener, 0))
            // All-caps is set in every case, so passing false turns off any all-caps the layout
            // declares.
            titleTV.isAllCaps = titleAllCaps
            builder.setCancelable(cancelable)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Password prompt with a clear button. The ErrorListener receives the outcome through
     * DialogButtonListener together with the input, and cancel goes through DialogActionListener
     * kind 3 with this controller.
     */
    fun requestPassword(activity: FragmentActivity?, listener: ErrorListener?) {
        if (!activity?.isFinishing!!) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity!!.layoutInflater.inflate(2131558845, null)
            val okButton = view.findViewById<AppCompatButton>(2131362408)
            val cancelButton = view.findViewById<AppCompatButton>(2131362405)
            val clearButton = view.findViewById<ImageView>(2131362231)
            val passwordInput = view.findViewById<AppCompatEditText>(2131362751)
            passwordInput.requestFocus()
            // The clear button empties the input through ClearTextClickListener kind 15.
            // ClearButtonWatcher receives every text change of the input together with that clear
            // button.
            clearButton.setOnClickListener(ClearTextClickListener(passwordInput, 15))
            passwordInput.addTextChangedListener(ClearButtonWatcher(clearButton, 0))
            passwordInput.requestFocus()
            okButton.setOnClickListener(DialogButtonListener(passwordInput, activity, listener, this, 0))
            cancelButton.setOnClickListener(DialogActionListener(this, 3))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            // Window settings come before show(). First the transparent background, then soft
            // input mode 4, the platform's SOFT_INPUT_STATE_VISIBLE, which opens the keyboard for
            // the focused input.
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.window?.setSoftInputMode(4)
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Two description lines and two buttons. The dialog is not cancelable, so only a button press
     * closes it.
     */
    fun showTwoChoiceDialog(
        activity: FragmentActivity,
        title: String?,
        description: String?,
        description2: String?,
        positiveLabel: String?,
        negativeLabel: String?,
        listener: PairListener?
    ) {
        if (!activity.isFinishing) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(2131558873, null)
            // The title view is touched only for a non-null title, and is then made visible.
            // Otherwise it keeps the layout's own visibility.
            if (title != null) {
                val titleTV = view.findViewById<TextView>(2131362410)
                titleTV.visibility = View.VISIBLE
                titleTV.text = title
            }
            val descriptionTV = view.findViewById<TextView>(2131362403)
            val descriptionTV2 = view.findViewById<TextView>(2131362404)
            descriptionTV.text = description
            descriptionTV2.text = description2
            val positiveButton = view.findViewById<AppCompatButton>(2131362408)
            val negativeButton = view.findViewById<AppCompatButton>(2131362405)
            positiveButton.text = positiveLabel
            negativeButton.text = negativeLabel
            positiveButton.setOnClickListener(DialogButtonClickListener(this, listener, 6))
            negativeButton.setOnClickListener(DialogButtonClickListener(this, listener, 7))
            builder.setCancelable(false)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * All text comes from the fixed layout; only the allow and cancel listeners are wired. Not
     * cancelable, so a back press does not close it.
     */
    fun showSimpleDialog(activity: FragmentActivity?, listener: PairListener?) {
        if (!activity?.isFinishing!!) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity!!.layoutInflater.inflate(2131558868, null)
            val allowButton = view.findViewById<AppCompatButton>(2131363184)
            val cancelButton = view.findViewById<AppCompatTextView>(2131363005)
            allowButton.setOnClickListener(DialogButtonClickListener(this, listener, 4))
            cancelButton.setOnClickListener(DialogButtonClickListener(this, listener, 5))
            builder.setCancelable(false)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Expects host to hold a dialog. The show methods call it only after isDialogShowing has
     * returned true.
     */
    fun dismissDialog() {
        val dialog = host as AlertDialog?
        dialog!!.dismiss()
    }

    /**
     * False when host is null or its dialog is no longer showing.
     */
    fun isDialogShowing(): Boolean {
        return (host as AlertDialog?)?.isShowing ?: false
    }

    /**
     * Both setup actions end the same way, by proceeding in the setup screen; onSecondaryAction
     * repeats this call.
     */
    fun onPrimaryAction() {
        (host as SetupSecondaryActivity).proceed()
    }

    fun onSecondaryAction() {
        (host as SetupSecondaryActivity).proceed()
    }

    /**
     * The credential must be non-null and is passed on unchanged to the passkey screen.
     */
    fun onPasskeyResult(value: String?) {
        val credential = value!!
        (host as PasskeyActivity).onPasskeyResponse(credential)
    }

    override fun onAuthenticationFailed() {}

    /**
     * Type 10: with the current user's headers, asks the server for a passkey creation request;
     * MultiTargetListener(11) takes the reply.
     */
    override fun onResultMap(resultMap: HashMap<*, *>) {
        // Callers supply header names and values, and the unchecked cast assumes both are strings.
        @Suppress("UNCHECKED_CAST")
        val headers = resultMap as HashMap<String, String>
        // The nonce is the current time in milliseconds, written as a decimal string.
        val nonce = System.currentTimeMillis().toString()
        val api = ApiClientFactory.createDefault(headers).create(AccountsApi::class.java)
        val user = AccountSessionHelper.getCurrentUser()
        // A current user with a device token is required. With neither, the !! below throws and no
        // request is sent.
        val deviceToken = user?.deviceToken
        // Both path arguments are "self", and the body carries the device token and the nonce.
        api.createPasskey("self", "self", hashMapOf("device_token" to deviceToken!!, "nonce" to nonce))
            .enqueue(MultiTargetListener(host as PasskeyActivity, 11) as Callback<PasskeyRequestResponse>)
    }

    /**
     * Type 10: the header fetch failed; the passkey screen shows the message and drops its loader.
     */
    override fun onError(message: String) {
        (host as PasskeyActivity).showError(message)
    }

    /**
     * Type 9 keeps the labels that contain the query. Other types keep the time zones whose names
     * contain the query. Both compare in upper case under Locale.ROOT.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        // Both branches rebuild the list from the full source list on every keystroke, so deleting
        // characters brings items back. An empty query keeps every item, since every string
        // contains "".
        when (type) {
            9 -> {
                val dialog = host as SelectionDialog
                val adapter = dialog.adapter!!
                val list = ArrayList<String>()
                for (label in dialog.list) {
                    // For example, the query "ind" becomes "IND" and keeps a label such as
                    // "India", whose upper-case form "INDIA" contains it.
                    if (label.uppercase(Locale.ROOT).contains(newText.uppercase(Locale.ROOT), false)) {
                        list.add(label)
                    }
                }
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
            else -> {
                val dialog = host as TimeZonePickerDialog
                val adapter = dialog.adapter
                val list = ArrayList<TimeZone>()
                for (timeZone in dialog.timeZoneList) {
                    // Every time zone must have a display name, and the match looks at that name
                    // only.
                    val name = timeZone.DISPLAY_NAME!!
                    val locale = Locale.ROOT
                    val upperName = name.uppercase(locale)
                    val upperQuery = newText.uppercase(locale)
                    if (upperName.contains(upperQuery, false)) {
                        list.add(timeZone)
                    }
                }
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
        }
        // Returning false leaves SearchView free to run its default suggestion handling after the
        // list is filtered.
        return false
    }

    /**
     * Type 14 and any type not listed do nothing here; the listed types react before onHide's
     * work.
     */
    override fun onShow() {
        when (type) {
            13 -> {
                val binding: PreferencesBinding = (host as ZohoAccountSettingPage).binding
                // Type 13 turns the settings page's enable switch back on.
                binding.enableSwitch.isChecked = true
            }
            14 -> {}
            // Types 17 (delete) and 18 (restore) drop the pending action as type 19 does.
            17 -> (host as PasswordDetailsFragment).dialog = null
            18 -> (host as PasswordDetailsFragment).dialog = null
            19 -> (host as PasswordDetailsFragment).dialog = null
            // Type 22 blanks the current user's stored unlock token, then falls back to the
            // password prompt.
            22 -> {
                val fragment = host as VaultPasswordFragment
                val context: Context = fragment.requireContext()
                // The current user's id is read from the application's shared preferences and
                // defaults to an empty string. The key is the fixed prefix followed by that id.
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                val key = "vault_bio_unlock_token" + (zuid ?: "")
                val editor = VariantHolder(context).getPrefs().edit()
                // The value is overwritten with an empty string rather than removed. apply()
                // writes in the background, so the prompt below does not wait for the disk.
                editor.putString(key, "")
                editor.apply()
                fragment.showPasswordPrompt()
            }
            else -> {}
        }
    }

    /**
     * Submitting is not consumed; the filtering already happened in onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    /**
     * Runs the type's confirmed action. Any type not listed falls to the edit-mode reset at the
     * end.
     */
    override fun onHide() {
        when (type) {
            13 -> {
                val page = host as ZohoAccountSettingPage
                val user = page.userSettings
                // An MFA mode of 0 disables MFA directly. Any other mode first goes through dynamic
                // authentication.
                if (user.mode == 0) {
                    ZohoAccountSettingPage.disableMfa(page)
                } else {
                    page.dynamicAuthentication(
                        biometricCallback = MultiTargetListener(page, 12),
                        action = AuthEventType.DISABLE_MFA,
                        zuid = user.zuid
                    )
                }
            }
            // Type 14 runs the passwordless screen's click handler kind 0 directly, passing a null
            // view.
            14 -> PasswordLessClickListener(host as PasswordLessActivity, 0).onClick(null)
            17 -> {
                // Delete: the secret is deleted on the server, then its local rows go (as
                // SecretTrashLambda kind 1 deletes ids); DetailsCallback kind 3 reports the result.
                val fragment = host as PasswordDetailsFragment
                fragment.dialog = null
                // Each vault branch clears the pending dialog reference and shows the loader under
                // the tag "loader" before its request starts.
                fragment.loadingDialog.show(fragment.childFragmentManager, "loader")
                val repository: SecretRepository = fragment.getViewModel().secretProvider
                val secretId = fragment.getViewModel().secretId
                val request = (repository.apiHolder.vaultApi as VaultApi).deleteSecret(secretId)
                val deleteLocal: (Any?) -> Any? = { SecretTrashLambda(repository, 1).invoke(listOf(secretId)) }
                // The result is observed with the fragment's view lifecycle, so updates stop once
                // that view is destroyed.
                val result: LiveData<*> = ApiResultUtilsKt.asLiveData(request, true, deleteLocal, TextTransform.PASSTHROUGH, 3)
                result.observe(fragment.viewLifecycleOwner, FunctionObserver(DetailsCallback(fragment, 3), 5))
            }
            18 -> {
                // Restore: type 19's request with the trash flag off; DetailsCallback's last kind
                // reports the restore.
                val fragment = host as PasswordDetailsFragment
                fragment.dialog = null
                fragment.loadingDialog.show(fragment.childFragmentManager, "loader")
                val trashRepository: SecretRepository = fragment.getViewModel().secretProvider
                val entryId = fragment.getViewModel().secretId
                // TrashEntry(false, id) takes the entry out of trash on the server; type 19 sends
                // true for the same id.
                val body = UpdateTrashRequestBody(listOf(TrashEntry(false, entryId)))
                val request: LiveData<ApiResponse<VaultResponse<List<TrashEntry>>>> =
                    (trashRepository.apiHolder.vaultApi as VaultApi).updatedTrash(body)
                // The response goes through TrashEntryMatcher with this entry id before
                // DetailsCallback sees it.
                val result: LiveData<*> = ApiResultUtilsKt.mapLiveData(
                    ApiResultUtilsKt.asLiveData(request, true, SecretTrashLambda(trashRepository, 4), TextTransform.PASSTHROUGH, 3),
                    TrashEntryMatcher(0, entryId)
                )
                result.observe(fragment.viewLifecycleOwner, FunctionObserver(DetailsCallback(fragment, 4), 5))
            }
            // Type 19 moves the secret to trash. The flag is true, local rows are handled by
            // SecretTrashLambda kind 4 as in restore, and DetailsCallback kind 2 reports the
            // result.
            19 -> {
                val fragment = host as PasswordDetailsFragment
                fragment.dialog = null
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                fragment.loadingDialog.show(childFragmentManager, "loader")
                val trashRepository: SecretRepository = fragment.getViewModel().secretProvider
                val entryId = fragment.getViewModel().secretId
                val entries = listOf(TrashEntry(true, entryId))
                val body = UpdateTrashRequestBody(entries)
                val request: LiveData<ApiResponse<VaultResponse<List<TrashEntry>>>> =
                    (trashRepository.apiHolder.vaultApi as VaultApi).updatedTrash(body)
                val handler = SecretTrashLambda(trashRepository, 4)
                val result: LiveData<*> = ApiResultUtilsKt.mapLiveData(
                    ApiResultUtilsKt.asLiveData(request, true, handler, TextTransform.PASSTHROUGH, 3),
                    TrashEntryMatcher(0, entryId)
                )
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val callback = DetailsCallback(fragment, 2)
                result.observe(viewLifecycleOwner, FunctionObserver(callback, 5))
            }
            // Type 22 asks for authentication to unlock the vault for the current user, and
            // MultiTargetListener kind 18 on the fragment takes the outcome. A missing user id is
            // passed as an empty string.
            22 -> {
                val fragment = host as VaultPasswordFragment
                val listener = MultiTargetListener(fragment, 18)
                val authType = AuthEventType.UNLOCK_VAULT
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                fragment.authenticateWithDefaults(biometricCallback = listener, action = authType, zuid = zuid ?: "")
            }
            else -> {
                // Every other type, including 0, leaves edit mode by setting mode 0 and redrawing
                // the mode view.
                val activity = host as EditModeActivity
                activity.mode = 0
                activity.updateModeView()
            }
        }
    }

    /**
     * Confirms a save in the recovery screen with a short toast.
     */
    fun onSaved() {
        val activity: Context = host as RecoveryActivity
        Toast.makeText(activity, activity.getString(2131952148), Toast.LENGTH_SHORT).show()
    }

    /**
     * Select-or-cancel dialog from a fixed layout. It is cancelable, and its buttons use
     * DialogButtonClickListener kinds 1 and 2.
     */
    fun showChoiceDialog(activity: Activity?, listener: PairListener?) {
        if (!activity?.isFinishing!!) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity!!.layoutInflater.inflate(2131558849, null)
            val selectButton = view.findViewById<AppCompatButton>(2131362408)
            val cancelButton = view.findViewById<AppCompatButton>(2131362405)
            selectButton.setOnClickListener(DialogButtonClickListener(this, listener, 1))
            cancelButton.setOnClickListener(DialogButtonClickListener(this, listener, 2))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Text layout like the two-choice dialog, but with a single OK button, and cancelable.
     */
    fun showInfoDialog(
        activity: Activity,
        title: String?,
        description: String?,
        description2: String,
        buttonLabel: String?,
        listener: VoidListener?
    ) {
        if (!activity.isFinishing) {
            if (isDialogShowing()) {
                dismissDialog()
            }
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(2131558847, null)
            if (title != null) {
                val titleTV = view.findViewById<TextView>(2131362410)
                titleTV.visibility = View.VISIBLE
                titleTV.text = title
            }
            val descriptionTV1 = view.findViewById<TextView>(2131362403)
            val descriptionTV2 = view.findViewById<TextView>(2131362404)
            descriptionTV1.text = description
            descriptionTV2.text = description2
            val okButton = view.findViewById<AppCompatButton>(2131363184)
            // A null label falls back to a string resource instead of leaving the button blank.
            okButton.text = buttonLabel ?: activity.getString(2131952377)
            okButton.setOnClickListener(DialogCallbackListener(this, listener, 1))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Ends the recovery screen's waiting state: the progress indicator is hidden through the
     * session helper, then the screen's loading dialog is dismissed.
     */
    fun onFinished() {
        val activity = host as RecoveryActivity
        AccountSessionHelper.hideProgress(activity)
        activity.loadingDialog.dismiss()
    }
}
