package app.core

import actions.ClearTextClickListener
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
import api.ClientCall
import api.TaskSuccessListener
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.biometric.BiometricSheetFragment
import authorization.AuthParcelWriter
import authorization.AuthorizationCallback
import authorization.AuthorizationClientImpl
import authorization.AuthorizationClientService
import authorization.AuthorizationServiceProxy
import app.verification2.ServiceProxy
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import cache.ValueBox
import app.dispatch5.MultiTypeHandler
import calls.CallMetadata
import calls.CallOptions
import checks.IndexChecks
import app.migration.DispatchingClickListener
import collections.GrowableLongArray
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.accounts.lannovo.v2.database.AppDatabase
import com.zoho.accounts.lannovo.v2.database.DatabaseHelper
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
import com.zoho.sdk.vault.providers.TrashRepository
import com.zoho.sdk.vault.rest.ApiResponse
import com.zoho.sdk.vault.rest.VaultApi
import completion.ResultCompleter
import credentials.CredentialCallback
import credentials.CredentialClient
import credentials.CredentialService
import credentials.CredentialServiceProxy
import databinding.AccountSettingsBinding
import app.auth.flow.AccountSessionHelper
import app.auth.flow.ClearButtonWatcher
import app.auth.flow.DialogActionListener
import app.auth.flow.DialogButtonClickListener
import app.settings.DialogButtonListener
import app.auth.flow.DialogCallbackListener
import emoji.EmojiLoader
import flow.MutableValueFlow
import flow.ValueFlows
import fonts.ImmutableBoolState
import fonts.LoadStateCallback
import futures.FutureListener
import app.callbacks.MultiTargetListener
import helpers.DbExecutor
import helpers.ListHelpers
import vault.network.ContentConverter
import http.MediaType
import app.lannovo.ui.ImportDialogs
import java.util.Locale
import listeners.ConfirmListener
import app.callbacks2.ErrorListener
import app.callbacks2.LifecycleListener
import app.callbacks2.MapResultListener
import app.callbacks2.PairListener
import listeners.PasswordListener
import app.callbacks2.ResultListener
import com.zoho.accounts.lannovo.v2.listener.SuccessListener
import app.callbacks2.VoidListener
import app.model2.ActiveSession
import app.model2.AppActiveSessions
import models.AppUser
import app.model2.IpInfo
import app.model2.Session
import com.zoho.accounts.lannovo.v2.model.TimeZone
import com.zoho.accounts.lannovo.v2.model.WebAppActiveSessions
import app.login.AccountsApi
import app.login.ApiClientFactory
import org.json.JSONException
import parcels.ParcelWriter
import passwords.PasswordDetailsCallback
import vault.ui.PasswordDetailsFragment
import app.settings.FunctionObserver
import app.settings.SelectionDialog
import app.settings.TimeZonePickerDialog
import com.zoho.sdk.vault.util.ValueProvider
import queries.QueryBlock
import registry.DefinitionRegistry
import account.ActiveSessionsAppHeaders
import account.ActiveSessionsListResponse
import account.ChangePasswordResponse
import account.ErrorResponse
import app.secretview.ApiResultUtilsKt
import app.secretview.TextTransform
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import search.SearchListener
import settings.Configuration
import settings.Options
import settings.PrimaryStyle
import settings.SecondaryStyle
import state.ObservableState
import state.StateFactory
import storage.SecurePreferences
import sync.ConnectionHolder
import tasks.TaskSource
import trie.CharTreeNode
import app.notification.ViewUtilsKt
import app.vault.ui2.VaultPasswordFragment
import android.graphics.drawable.ColorDrawable
import com.zoho.accounts.lannovo.LannoVoApplication

class DialogController : ValueProvider,
    TaskSuccessListener,
    ResultListener,
    ContentConverter,
    Callback<Any>,
    SearchListener,
    MapResultListener,
    LifecycleListener,
    PairListener,
    BiometricCallback,
    ClientCall,
    FutureListener,
    ConfirmListener {

    @JvmField
    val type: Int

    @JvmField
    var host: Any? = null

    /**
     * The marker parameter only tells this overload apart from the others. Only type is set, and
     * host stays null until a dialog method or caller fills it.
     */
    constructor(marker: Char, type: Int) {
        this.type = type
    }

    /**
     * For the callers that only show a dialog: no type of the shared callbacks is picked and host
     * stays null until a dialog is shown.
     */
    constructor() : this('\u0000', 0)

    constructor(client: AuthorizationClientImpl, request: AuthorizationRequest) {
        type = 4
        host = request
    }

    constructor(host: Any?, type: Int) {
        this.type = type
        this.host = host
    }

    /**
     * With type 23, host becomes a fresh DefinitionRegistry, which register() relies on. Any other
     * type leaves host null.
     */
    constructor(marker: Byte, type: Int) {
        this.type = type
        host = when (type) {
            23 -> DefinitionRegistry()
            else -> null
        }
    }

    /**
     * This builds a GrowableLongArray of type 20 from values. A null array gives an empty list
     * with capacity 16, and an empty array gives an empty list with capacity 0.
     */
    constructor(values: LongArray?) {
        type = 20
        val list: GrowableLongArray
        if (values != null) {
            val copy = values.copyOf(values.size)
            list = GrowableLongArray(copy.size)
            // The list was just created, so count is zero. The copy is therefore appended at index
            // 0 and the shift of existing elements never moves anything.
            val index = list.count
            if (index < 0) {
                IndexChecks.throwIndexOutOfBounds("")
            }
            if (copy.size != 0) {
                val newSize = copy.size + index
                val content = list.content
                // Growth picks the larger of the needed size and 1.5 times the current capacity.
                // With capacity 4 and a need of 5, the new capacity is 6.
                if (content.size < newSize) {
                    list.content = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val target = list.content
                val count = list.count
                if (index != count) {
                    target.copyInto(target, copy.size + index, index, count)
                }
                copy.copyInto(target, index, 0, copy.size)
                list.count += copy.size
            }
        } else {
            list = GrowableLongArray(16)
        }
        host = list
    }

    constructor(configuration: Configuration, options: Options) {
        type = 24
        val primaryStyle = PrimaryStyle.DEFAULT
        val secondaryStyle = SecondaryStyle.DEFAULT
        host = configuration
    }

    /**
     * Starts one counter per table at zero. incrementTableVersions expects host to stay this
     * IntArray-valued flow.
     */
    constructor(size: Int) {
        type = 3
        host = ValueFlows.create(IntArray(size))
    }

    override fun onActionResult(type: OAuthAction, message: String?, intent: Intent?) {
        (host as SuccessListener).onSuccess()
    }

    /**
     * A user that needs a new login gets a confirm dialog on a separate type-26 controller instead
     * of being switched. Any other user is switched straight away.
     */
    override fun onUserSelected(user: AppUser) {
        val activity = host as WalkthroughActivity
        if (user.requiresRelogin) {
            val controller = DialogController('\u0000', 26)
            val title = activity.getString(2131951732)
            val format = activity.getString(2131951731)
            val description = String.format(format, user.email)
            val positiveLabel = activity.getString(2131951730)
            val negativeLabel = activity.getString(2131951718)
            controller.showConfirmDialog(activity, MultiTypeHandler(1, activity, user), title, description, positiveLabel, negativeLabel, false)
            return
        }
        val applicationContext = activity.applicationContext
        AccountSessionHelper.switchUser(user, applicationContext)
    }

    override fun onActionResult(type: OAuthAction, intent: Intent?) {
        (host as SuccessListener).onSuccess()
    }

    override fun onDismissed() {}

    fun showReauthDialog(
        zohoUser: AppUser,
        title: String?,
        buttonLabel: String?,
        activity: BaseBiometricActivity,
        passwordListener: PasswordListener?,
        lifecycleListener: LifecycleListener?
    ) {
        if (!activity.isFinishing) {
            // Below API 26 this dialog is never built. Only a long toast is shown and the method
            // returns.
            if (Build.VERSION.SDK_INT < 26) {
                val message = activity.getString(2131951712)
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                return
            }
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
            view.findViewById<TextView>(2131362610).setOnClickListener(DialogButtonListener(this, activity, lifecycleListener, zohoUser))
            val titleTV = view.findViewById<AppCompatTextView>(2131362403)
            val descriptionTV = view.findViewById<AppCompatTextView>(2131362402)
            titleTV.text = title
            descriptionTV.text = zohoUser.email
            val passwordInput = view.findViewById<AppCompatEditText>(2131362752)
            val window = activity.window
            // The keyboard is requested before the dialog is created and shown.
            ViewUtilsKt.showKeyboard(passwordInput, window)
            okButton.setOnClickListener(DialogButtonListener(activity, passwordInput, passwordListener, this))
            abortButton.setOnClickListener(DispatchingClickListener(17, this, passwordListener))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

    /**
     * Type 1 sends a GetCredentialRequest held in host. Every other type sends the
     * AuthorizationRequest that the two-argument constructor stored. Both calls pass a binder
     * callback that completes the given TaskSource.
     */
    override fun execute(client: Any?, source: Any?) {
        when (type) {
            1 -> {
                val completionSource = source as TaskSource
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as CredentialClient
                val callback = CredentialCallback(2, completionSource)
                val service = gmsClient.r() as CredentialService
                val options = CallOptions(-1, -1, 0, true)
                val metadata = CallMetadata(options)
                val proxy = service as CredentialServiceProxy
                val parcel = Parcel.obtain()
                // The interface token is written first, ahead of the callback binder and the
                // parcelables, so that order has to stay the same for the remote service to read
                // the parcel.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                parcel.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(parcel, host as GetCredentialRequest)
                ParcelWriter.writeParcelable(parcel, metadata)
                proxy.transact(parcel, 1)
            }
            else -> {
                val gmsClient: com.google.android.gms.common.internal.a_2 = client as AuthorizationClientService
                val completionSource = source as TaskSource
                val callback = AuthorizationCallback(1, completionSource)
                val service: ServiceProxy = gmsClient.r() as AuthorizationServiceProxy
                val request = host as AuthorizationRequest
                val parcel = service.obtainData()
                parcel.writeStrongBinder(callback)
                AuthParcelWriter.write(parcel, request)
                service.transactOneway(parcel, 1)
            }
        }
    }

    /**
     * Returns whatever host holds afterwards. If the activity is finishing, no dialog is made, so
     * this is the previously stored dialog or null.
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

    fun showConfirmDialog(
        activity: Activity?,
        listener: PairListener?,
        title: String,
        description: String,
        positiveLabel: String?,
        negativeLabel: String?,
        cancelable: Boolean
    ) {
        // A null activity throws here because of the !! on the Boolean? result, before any dialog
        // work happens.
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
            positiveButton.text = positiveLabel
            negativeButton.text = negativeLabel
            iconView.visibility = View.GONE
            // The third argument tells the shared listener which button was pressed: 0 is positive
            // and 3 is negative here. Other dialogs use their own pairs, such as 8/9, 6/7, 4/5 and
            // 1/2.
            positiveButton.setOnClickListener(DialogButtonClickListener(this, listener, 0))
            negativeButton.setOnClickListener(DialogButtonClickListener(this, listener, 3))
            builder.setCancelable(cancelable)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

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
            if (titleColor != null) {
                titleTV.setTextColor(activity.getColor(titleColor))
            }
            if (emailColor != null) {
                emailTV.setTextColor(activity.getColor(emailColor))
            }
            // A null icon throws here. This dialog always needs an icon resource, unlike
            // showCustomDialog.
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
            if (title != null) {
                titleTV.text = title
            } else {
                titleTV.visibility = View.GONE
                // Without a title, the description gets new wrap-content params. Its side margins
                // are kept, a 24dp top margin is used in place of the title's space, and the
                // bottom margin is 0. At density 2.0, the top margin is 48px.
                val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(-2, -2)
                val leftMargin = (descriptionTV.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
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
            okButton.setOnClickListener(DialogCallbackListener(this, listener, 0))
            titleTV.isAllCaps = titleAllCaps
            builder.setCancelable(cancelable)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.show()
        }
    }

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
            // Focus is requested both before and after the listeners are attached.
            passwordInput.requestFocus()
            clearButton.setOnClickListener(ClearTextClickListener(passwordInput, 15))
            passwordInput.addTextChangedListener(ClearButtonWatcher(clearButton, 0))
            passwordInput.requestFocus()
            okButton.setOnClickListener(DialogButtonListener(passwordInput, activity, listener, this, 0))
            cancelButton.setOnClickListener(DialogActionListener(this, 3))
            builder.setCancelable(true)
            builder.setView(view)
            val dialog = builder.create()
            host = dialog
            dialog?.window?.let { it.setBackgroundDrawable(ColorDrawable(0)) }
            (host as AlertDialog?)?.window?.setSoftInputMode(4)
            (host as AlertDialog?)?.show()
        }
    }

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

    override fun accepts(contentType: MediaType): Boolean {
        return contentType.match(host as MediaType)
    }

    fun dismissDialog() {
        val dialog = host as AlertDialog?
        dialog!!.dismiss()
    }

    fun fontLoadState(): ObservableState {
        val emojiLoader = EmojiLoader.get()
        // A load state of 1 returns an already-true state with no callback. In any other state a
        // false state is returned, and the registered callback sets it later.
        if (emojiLoader.getLoadState() == 1) {
            return ImmutableBoolState(true)
        }
        val state = StateFactory.create(false)
        emojiLoader.registerInitCallback(LoadStateCallback(state, this))
        return state
    }

    /**
     * Type 0 ignores the result. Any other type forwards it to the ResultCompleter in host. If set
     * throws, that failure is passed on to the same completer as an exception.
     */
    override fun onComplete(result: Any?) {
        when (type) {
            0 -> {}
            else -> {
                val completer = host as ResultCompleter
                try {
                    completer.set(result)
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
        }
    }

    override fun onCleared() {}

    /**
     * An empty set returns without touching the flow, so no new array is published and observers
     * see no change.
     */
    fun incrementTableVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            var versions: MutableValueFlow
            var expected: Any?
            var updated: IntArray
            // Retries until the counters are swapped without a concurrent change
            do {
                versions = host as MutableValueFlow
                val value = versions.value
                expected = value
                val current = value as IntArray
                val length = current.size
                updated = IntArray(length)
                // Each index that appears in tableIds gets its counter raised by one and every
                // other index is copied unchanged. With counters [3, 0, 7] and tableIds {0, 2},
                // the swapped-in array is [4, 0, 8]. Ids outside 0 until size are ignored.
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!versions.compareAndSet(expected, updated))
        }
    }

    fun isDialogShowing(): Boolean {
        return (host as AlertDialog?)?.isShowing ?: false
    }

    override fun onPrimaryAction() {
        (host as SetupSecondaryActivity).proceed()
    }

    override fun onSecondaryAction() {
        (host as SetupSecondaryActivity).proceed()
    }

    fun register(definition: ImportDialogs) {
        W_2.z((host as DefinitionRegistry).register(definition))
    }

    /**
     * This walks the tree one character at a time from startIndex up to endIndex, or until
     * stopPredicate returns true, and returns the values of the node it reaches. The result is an
     * empty list as soon as a character has no child.
     */
    fun searchTrie(
        sequence: CharSequence,
        startIndex: Int,
        endIndex: Int,
        ignoreCase: Boolean,
        stopPredicate: (Char, Int) -> Boolean
    ): List<*> {
        // The check is on the whole sequence, not on the range. If startIndex is already at
        // endIndex, the values of the root node come back.
        if (sequence.length == 0) {
            throw IllegalArgumentException("Couldn't search in char tree for empty string")
        }
        var node = host as CharTreeNode
        var index = startIndex
        while (index < endIndex) {
            val ch = sequence[index]
            if (stopPredicate(ch, ch.code)) {
                break
            }
            val children = node.children
            var next = children[ch.code]
            // When an exact match is missing, ignoreCase adds one retry with the lower-cased
            // character. So a tree built from lower-case keys matches upper-case input, but a tree
            // built from upper-case keys does not match lower-case input.
            if (next == null) {
                next = if (ignoreCase) children[Character.toLowerCase(ch).code] else null
                if (next == null) {
                    return emptyList<Any>()
                }
            }
            node = next
            index++
        }
        return node.values as List<*>
    }

    override fun onPasskeyResult(value: String?) {
        val credential = value!!
        (host as PasskeyActivity).onPasskeyResponse(credential)
    }

    override fun onTaskSuccess(result: Any?) {
        (host as ConnectionHolder).listener.onConnected()
    }

    override fun onAuthenticationFailed() {}

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            6 -> {
                val activity = host as ActiveSessionsActivity
                activity.hideLoading()
                val applicationContext = activity.applicationContext
                val message = applicationContext.getString(2131951797)
                ViewUtilsKt.showToast(activity, message)
            }
            else -> {
                // The non-fatal report is wrapped so that a JSONException from it cannot stop the
                // loading view from being hidden and the toasts from being shown.
                t.printStackTrace()
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val activity = host as ChangePasswordActivity
                activity.hideLoading()
                val message = activity.getString(2131951798)
                ViewUtilsKt.showToast(activity, message)
                val applicationContext = activity.applicationContext
                val errorContext = activity.applicationContext
                val errorMessage = errorContext.getString(2131951797)
                ViewUtilsKt.showToast(applicationContext, errorMessage)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            6 -> {
                val body = response.body() as ActiveSessionsListResponse?
                val helper = AccountSessionHelper()
                val activity = host as ActiveSessionsActivity
                if (AccountSessionHelper.isSuccessResponse(helper, activity, "GET", body)) {
                    // Cached sessions are cleared through QueryBlock(28) before the fresh lists
                    // are inserted, so getSavedSessions later reflects only this response.
                    val database: AppDatabase = DatabaseHelper.database!!
                    val sessionDao = database.sessionDao()
                    DbExecutor.execute(sessionDao.database, false, true, QueryBlock(28))
                    val deviceSessions: List<*>? = body?.details?.deviceSessions
                    if (deviceSessions != null && !deviceSessions.isEmpty()) {
                        for (header in deviceSessions as List<ActiveSessionsAppHeaders>) {
                            val deviceName = header.deviceName
                            for (session in header.sessions as List<ActiveSession>) {
                                val id = session.id
                                val name = session.name
                                val appName = session.appName
                                val deviceType = session.deviceInfo?.deviceType ?: ""
                                val os = session.deviceInfo?.osName ?: ""
                                val location = session.location
                                val lastActive = session.lastActiveTime
                                val coordinates = if (session.coordinates != null) {
                                    IpInfo(session.coordinates!!.latitude, session.coordinates!!.longitude)
                                } else {
                                    IpInfo()
                                }
                                val isMobile = session.deviceInfo?.isMobile ?: false
                                val isCurrent = session.isCurrentSession
                                val entry = Session(id, name, appName, deviceName, deviceType, os, location, lastActive, coordinates, 0, isMobile, isCurrent)
                                DatabaseHelper.insertSession(entry)
                            }
                        }
                    }
                    val appSessions: List<*>? = body?.details?.appSessions
                    if (appSessions != null && !appSessions.isEmpty()) {
                        for (appSession in appSessions as List<AppActiveSessions>) {
                            val id = appSession.id
                            val name = appSession.name
                            val deviceName = appSession.deviceName
                            val deviceType = "${appSession.deviceName} Device"
                            val lastActive = appSession.lastActiveTime
                            // App sessions are stored with fixed coordinates, OS "Android",
                            // location "CHENNAI" and kind 1. Device sessions use kind 0 and web
                            // sessions kind 2.
                            val coordinates = IpInfo(10.207808, 91.0055487)
                            val isCurrent = false
                            val entry = Session(id, name, null, deviceName, deviceType, "Android", "CHENNAI", lastActive, coordinates, 1, false, isCurrent)
                            DatabaseHelper.insertSession(entry)
                        }
                    }
                    val webSessions: List<*>? = body?.details?.webSessions
                    if (webSessions != null && !webSessions.isEmpty()) {
                        for (webSession in webSessions as List<WebAppActiveSessions>) {
                            val id = webSession.id
                            val name = webSession.name
                            val deviceName = webSession.device.name
                            val deviceType = webSession.client.type
                            val os = webSession.device.os
                            val location = webSession.location
                            val lastActive = webSession.lastActiveTime
                            // A web session without coordinates is stored at 0.0, 0.0.
                            val latitude = webSession.coordinates?.latitude ?: 0.0
                            val longitude = webSession.coordinates?.longitude ?: 0.0
                            val coordinates = IpInfo(latitude, longitude)
                            val isCurrent = false
                            val entry = Session(id, name, null, deviceName, deviceType, os, location, lastActive, coordinates, 2, false, isCurrent)
                            DatabaseHelper.insertSession(entry)
                        }
                    }
                    val sessions = ActiveSessionsActivity.getSavedSessions()
                    if (!sessions.isEmpty()) {
                        activity.showSessions(sessions)
                    } else {
                        val message = activity.getString(2131951985)
                        activity.loadingDialog.dismiss()
                        ViewUtilsKt.showToast(activity, message)
                    }
                } else {
                    activity.hideLoading()
                    val applicationContext = activity.applicationContext
                    var message: String? = body?.message
                    // An empty or missing server message falls back to a generic string resource.
                    if (message == null || message.length == 0) {
                        message = applicationContext.getString(2131951797)
                    }
                    ViewUtilsKt.showToast(activity, message!!)
                }
            }
            else -> {
                val body: ErrorResponse? = response.body() as ChangePasswordResponse?
                val helper = AccountSessionHelper()
                val activity = host as ChangePasswordActivity
                if (AccountSessionHelper.isSuccessResponse(helper, activity, "PUT", body)) {
                    Toast.makeText(activity, activity.getString(2131951944), Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    activity.hideLoading()
                    val message = activity.getString(2131951798)
                    ViewUtilsKt.showToast(activity, message)
                    val applicationContext = activity.applicationContext
                    val errorContext = activity.applicationContext
                    var errorMessage: String? = body?.message
                    if (errorMessage == null || errorMessage.length == 0) {
                        errorMessage = errorContext.getString(2131951797)
                    }
                    ViewUtilsKt.showToast(applicationContext, errorMessage!!)
                }
            }
        }
    }

    override fun onParamsReady(map: HashMap<String, String>) {
        val nonce = System.currentTimeMillis().toString()
        val api = ApiClientFactory.create(map).create(AccountsApi::class.java)
        val user = AccountSessionHelper.getCurrentUser()
        val deviceToken = user?.deviceToken
        api.updatePasskey("self", "self", hashMapOf("device_token" to deviceToken!!, "nonce" to nonce))
            .enqueue(MultiTargetListener(host as PasskeyActivity, 11))
    }

    /**
     * Type 9 resets the selection list to all labels whatever the query is, so it does no
     * filtering. Other types keep the time zones whose names contain the query, compared in upper
     * case under Locale.ROOT.
     */
    override fun onQueryTextChanged(newText: String) {
        when (type) {
            9 -> {
                val adapter = (host as SelectionDialog).listAdapter
                val list = ArrayList<String>()
                for (label in adapter.labels as ArrayList<String>) {
                    list.add(label)
                }
                adapter.filteredItems = list
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = (host as TimeZonePickerDialog).listAdapter
                val list = ArrayList<TimeZone>()
                for (timeZone in adapter.timeZones as List<TimeZone>) {
                    val name = timeZone.DISPLAY_NAME!!
                    val locale = Locale.ROOT
                    val upperName = name.uppercase(locale)
                    val upperQuery = newText.uppercase(locale)
                    if (upperName.contains(upperQuery, false)) {
                        list.add(timeZone)
                    }
                }
                adapter.filteredItems = list
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Type 13 turns the MFA switch back on. Type 19 drops the pending action. Type 22 blanks the
     * stored biometric unlock token for the current user and then asks for the password.
     */
    override fun onCancel() {
        when (type) {
            13 -> {
                val binding: AccountSettingsBinding = (host as ZohoAccountSettingPage).binding
                binding.mfaSwitch.isChecked = true
            }
            14 -> {}
            19 -> (host as PasswordDetailsFragment).pendingAction = null
            22 -> {
                val fragment = host as VaultPasswordFragment
                val context: Context = fragment.requireContext()
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                val key = "vault_bio_unlock_token" + (zuid ?: "")
                val editor = SecurePreferences(context).preferences.edit()
                editor.putString(key, "")
                editor.apply()
                fragment.showPasswordPrompt()
            }
            else -> {}
        }
    }

    override fun onQuerySubmitted(query: String) {}

    override fun onConfirm() {
        when (type) {
            13 -> {
                val page = host as ZohoAccountSettingPage
                val user = page.user
                // An mfaMode of 0 disables MFA directly. Any other mode first goes through dynamic
                // authentication.
                if (user.mfaMode == 0) {
                    ZohoAccountSettingPage.disableMfa(page)
                } else {
                    page.dynamicAuthentication(
                        listener = MultiTargetListener(page, 12),
                        authType = AuthEventType.DISABLE_MFA,
                        zuid = user.zuid
                    )
                }
            }
            14 -> (host as PasswordLessActivity).selectOption(0)
            19 -> {
                val fragment = host as PasswordDetailsFragment
                fragment.pendingAction = null
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                // The loader is shown before the request, and the callback observed on the view
                // lifecycle handles the result.
                fragment.loader.show(childFragmentManager, "loader")
                val trashRepository: TrashRepository = fragment.vaultClient().trashRepository
                val entryId = fragment.entryId
                val entries = ListHelpers.singletonList(TrashEntry(true, entryId))
                val body = UpdateTrashRequestBody(entries)
                val request: LiveData<ApiResponse<VaultResponse<List<TrashEntry>>>> =
                    (trashRepository.apiHolder.api as VaultApi).updatedTrash(body)
                val handler = ResponseHandler(trashRepository, 4)
                val result: LiveData<*> = ApiResultUtilsKt.mapResult(
                    ApiResultUtilsKt.transformResponse(request, true, handler, TextTransform.DEFAULT, 3),
                    TrashEntryMatcher(0, entryId)
                )
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                val callback = PasswordDetailsCallback(fragment, 2)
                result.observe(viewLifecycleOwner, FunctionObserver(callback, 5))
            }
            22 -> {
                val fragment = host as VaultPasswordFragment
                val listener = MultiTargetListener(fragment, 18)
                val authType = AuthEventType.UNLOCK_VAULT
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                BiometricSheetFragment.show(fragment, null, listener, authType, zuid ?: "", 3)
            }
            else -> {
                val activity = host as EditModeActivity
                activity.mode = 0
                activity.updateMode()
            }
        }
    }

    override fun onSaved() {
        val activity: Context = host as RecoveryActivity
        Toast.makeText(activity, activity.getString(2131952148), Toast.LENGTH_SHORT).show()
    }

    /**
     * Type 0 closes the resource held in host. Any other type fails the ResultCompleter in host
     * with the error.
     */
    override fun onError(error: Throwable) {
        when (type) {
            0 -> (host as ResourceHandle).close()
            else -> (host as ResultCompleter).setException(error)
        }
    }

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
            // A null label falls back to a default string resource.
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

    override fun onFinished() {
        val activity = host as RecoveryActivity
        AccountSessionHelper.hideProgress(activity)
        activity.loadingDialog.dismiss()
    }

    override fun provide(): Any? {
        return (host as ValueBox).value
    }

    companion object {
        // Bits of mask: 2 resets the start index, 4 searches to the end, 8 turns off case folding
        @JvmStatic
        fun searchTrieDefault(
            trie: DialogController,
            sequence: CharSequence,
            startIndex: Int,
            endIndex: Int,
            stopPredicate: (Char, Int) -> Boolean,
            mask: Int
        ): List<*> {
            return trie.searchTrie(
                sequence,
                if (mask and 2 != 0) 0 else startIndex,
                if (mask and 4 != 0) sequence.length else endIndex,
                mask and 8 == 0,
                stopPredicate
            )
        }
    }
}
