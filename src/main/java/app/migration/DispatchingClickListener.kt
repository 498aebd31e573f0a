/*
 * Routes clicks from many screens through one View.OnClickListener: the integer clickAction picks
 * a branch in onClick, and clickTarget and clickPayload are cast to whatever types that branch
 * expects, so a caller must pair an action with matching objects or the cast throws
 * ClassCastException. Most branches hand the click on to a dialog, callback, lambda or activity,
 * some after recording an analytics event inside a try block whose failure is reported and
 * swallowed so the click still proceeds. Actions 19, 21, 22 and any value above 28 or below 0 fall
 * into the else branch, which copies a one-time code.
 */
package app.migration

import app.settings.SecuritySettingsFragment
import app.settings.SettingsListAdapter
import app.sessions.SessionListFragment
import app.sessions.SessionsAdapter
import com.zoho.accounts.lannovo.v2.model.Session
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile
import app.model2.AccountDcData
import app.auth2.ZohoAuthFragment
import app.auth.flow.TpaManager
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.callbacks.MultiTargetListener
import app.callbacks2.PairListener
import appcontext.AppContextProvider
import app.dialogs.AutoDismissDialogFragment
import app.dispatch3.TaskDispatcher
import app.dispatch5.CallbackHolder
import app.entry.AccountEntryListener
import app.callbacks2.DataListener
import app.notification.copyTextToClipboard
import app.notification.openUrl
import app.notification.showToastIfNotBlank
import app.security.PasswordPolicyStore
import app.security.SecretEntry
import app.security.TaskAdapter
import app.core.DialogController
import app.home.AccountsAdapter
import app.vault.fields.PasswordFieldViewHolder
import app.vault.fields.CancelAction
import app.vault.fields.FileFieldViewHolder
import app.vault.fields.WebsiteItemHolder
import app.vault.fields.WebsiteViewHolder
import app.cache.sync.UserInfoDao
import app.secretview.decryptSecureData
import app.tpa.GuestPassphraseFragment
import app.tpa.TpaSecretDialogFragment
import app.tpa.FolderViewHolder
import app.tpa.EntryAdapter
import app.tpa.AccountViewHolder
import app.tpa.GroupMemberPickerFragment
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.apptics.feedback.data.AppticsFeedbackAttachment
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.db.Website
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import kotlin.jvm.internal.Ref
import com.zoho.accounts.lannovo.LannoVoApplication
import listeners.PasswordListener

// Click listener shared by several screens; clickAction selects what a click does.
class DispatchingClickListener(val clickAction: Int, val clickTarget: Any, val clickPayload: Any?) :
    View.OnClickListener {
    /**
     * Every object a branch needs comes from the constructor fields, not from the clicked view,
     * and no branch keeps state for a later click.
     */
    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                // Action 0: clickTarget is the passphrase confirmation field and clickPayload the
                // MigrationFragment2 that owns the flow.
                val input = (clickTarget as EditText).text.toString()

                // The analytics call sits in its own try so that a logging failure is passed to
                // ZennonixNonFatals.a, printed and sent to logError while the passphrase flow
                // still runs; actions 1, 5, 8, 10, 15 and the else branch repeat this pattern.
                try {
                    AnalyticsLogger.addEvent("CONFIRM_PASSPHRASE_DONE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                    AnalyticsEventLogger.logEvent("CONFIRM_PASSPHRASE_DONE_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                // A blank or whitespace-only entry such as "   " only shows a short toast; no
                // loader opens and no request is made.
                if (input.isBlank()) {
                    Toast.makeText(
                        (clickPayload as MigrationFragment2).requireContext(),
                        (clickPayload as MigrationFragment2).getString(2131952401),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The loader dialog is shown before either request is started and is handed to
                    // PolicyIdentityAction in both paths below.
                    val dialog = AutoDismissDialogFragment()
                    (clickPayload as MigrationFragment2).childFragmentManager.let { dialog.show(it, "loader") }
                    // firstRun can be read here because the earlier cast smart-casts clickPayload
                    // to MigrationFragment2. On a first run the passphrase is not sent directly:
                    // it is stored in a UserInfoDao, which rides inside the TaskAdapter given to
                    // fetchUserData for the user's zuid.
                    if (clickPayload.firstRun) {
                        val tpaManager = TpaManager()
                        val zohoUser = (clickPayload as MigrationFragment2).zohoUser
                        val context = (clickPayload as MigrationFragment2).requireActivity()
                        var userInfoDao =
                            UserInfoDao(
                                tpaManager,
                                input,
                                zohoUser,
                                context,
                                PolicyIdentityAction(dialog, (clickPayload as MigrationFragment2), 0)
                            )
                        tpaManager.fetchUserData(
                            zohoUser.zuid,
                            context,
                            TaskAdapter(
                                context,
                                zohoUser,
                                userInfoDao, 6
                            )
                        )
                    } else {
                        // Later runs skip the fetch and pass the passphrase straight to
                        // confirmPassphrase; PolicyIdentityAction gets 1 here instead of 0, the
                        // only difference between the two callbacks built in this action.
                        val tpaManager = TpaManager()
                        val zohoUser = (clickPayload as MigrationFragment2).zohoUser
                        val context = (clickPayload as MigrationFragment2).requireActivity()
                        tpaManager.confirmPassphrase(
                            input,
                            zohoUser,
                            context,
                            PolicyIdentityAction(dialog, (clickPayload as MigrationFragment2), 1)
                        )
                    }
                }
            }
            // Action 1: clickPayload is the session and the adapter's selected owner must be an
            // ActiveSessionsActivity. Nothing is deleted here; a confirm dialog is shown with
            // TaskDispatcher(4, activity, session) as its listener, and displayName!! throws
            // NullPointerException if the session has no display name.
            1 -> {
                try {
                    AnalyticsLogger.addEvent("DELETE_SESSION_CLICKED-SESSIONS_VIEW", null)
                    AnalyticsEventLogger.logEvent("DELETE_SESSION_CLICKED-SESSIONS_VIEW")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                val session=clickPayload as Session
                val activity = (clickTarget as SessionsAdapter).selected as ActiveSessionsActivity
                val listener = TaskDispatcher(4, activity, session)
                with(DialogController('\u0000', 26)){
                    showConfirmDialog(activity,listener,session.displayName!!,activity.getString(2131951735), activity.getString(2131952614), activity.getString(
                        2131952321), true)
                }
            }
            // Action 2 mirrors action 1 for a SessionListFragment owner, using CallbackHolder(4,
            // fragment, session) as the listener and the fragment's activity as the dialog host;
            // the same strings and the same trailing true are passed.
            2 -> {
                val session=clickPayload as Session
                val fragment = (clickTarget as SessionsAdapter).selected as SessionListFragment
                with(DialogController('\u0000', 26)){
                    showConfirmDialog(fragment.requireActivity(),CallbackHolder(4,fragment,session),session.displayName!!, fragment
                        .getString(
                        2131951735
                    ),
                        fragment.getString(2131952614),fragment.getString(2131952321), true)
                    }
            }
            // Action 3 shows a confirm dialog for a RecoveryMobile entry on RecoveryActivity with
            // CallbackHolder(5, ...) as listener; unlike actions 1 and 2 the title is a fixed
            // string rather than a session name, and the final argument is false.
            3 -> {
                val recoveryActivity = (clickTarget as SettingsListAdapter).target as RecoveryActivity
                val recoveryOption = clickPayload as RecoveryMobile
                with(DialogController('\u0000', 26)){
                    showConfirmDialog(recoveryActivity,CallbackHolder(5,recoveryActivity,recoveryOption),recoveryActivity.getString(
                        2131951747),
                        recoveryActivity.getString(2131951746),
                        recoveryActivity.getString(2131951750),recoveryActivity.getString(2131952321),false)
                }
            }
            // Action 4 requires the fragment's activity to be a LandingPageActivity; it fetches
            // the profile of the fragment's current user against the base domain of the chosen
            // AccountDcData.
            4 -> {
                val securitySettingsFragment = clickTarget as SecuritySettingsFragment
                (securitySettingsFragment.requireActivity() as LandingPageActivity).fetchUserProfile(
                    (clickPayload as AccountDcData).dcBaseDomain,
                    securitySettingsFragment.currentUser.zuid
                )
            }
            5 -> {
                // Action 5: clickTarget is the analytics event name itself, so the caller decides
                // what gets logged before the activity starts.
                val event = clickTarget as String
                try {
                    AnalyticsLogger.addEvent(event, null)
                    AnalyticsEventLogger.logEvent(event)
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                val intent = Intent(
                    (clickPayload as SecuritySettingsFragment).requireActivity(),
                    GuestUserSync2FAActivity::class.java
                )
                intent.addFlags(805306368)
                // from_gu_sign_in is 1 only when the current user, whose zuid is read from shared
                // preferences with an empty-string default, has fewer than two groups and
                // getCurrentUserFlag() returns 0. For example, one group with flag 0 gives 1,
                // while two groups or any nonzero flag gives 0. appContext!! throws if the
                // application context is null.
                if (LannoVoDbHelper.getGroupsByZuid(
                        LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "") ?: ""
                    ).size < 2 && LannoVoDbHelper.getCurrentUserFlag() == 0
                ) intent.putExtra("from_gu_sign_in", 1)
                else intent.putExtra("from_gu_sign_in", 0)
                (clickPayload as SecuritySettingsFragment).startActivity(intent)
            }
            // Actions 6 and 7 do the same thing for the list and suggestion holders, passing the
            // holder's website id with the clicked website.
            6 -> (clickTarget as WebsiteViewHolder).onItemClicked.invoke(
                clickPayload as Website,
                (clickTarget as WebsiteViewHolder).websiteId
            )
            7 -> (clickTarget as WebsiteItemHolder).onItemClicked.invoke(
                clickPayload as Website,
                (clickTarget as WebsiteItemHolder).websiteId
            )
            // Action 8 logs a copy event, then decrypts the field's secureData with the holder's
            // secretProvider local state and CancelAction(holder, 0) as the callback argument; a
            // field whose secureData is null is logged but nothing is decrypted.
            8 -> {
                try {
                    AnalyticsLogger.addEvent("COPIED_FROM_DETAILS_PAGE-VAULT_LANNOVO", null)
                    AnalyticsEventLogger.logEvent(
                        "COPIED_FROM_DETAILS_PAGE-VAULT_LANNOVO"
                    )
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                (clickTarget as SecretField).secureData?.let { secureData ->
                    val holder = clickPayload as PasswordFieldViewHolder
                    decryptSecureData(secureData, holder.secretProvider.localState, CancelAction(holder, 0))
                }
            }
            9 -> {
                // Action 9 copies the clickTarget string, labelled with a string resource read
                // through the payload Context.
                val context = clickPayload as Context
                val clipboardLabel = context.getString(2131953211)
                (clickTarget as String).copyTextToClipboard(context, clipboardLabel)
            }
            10 -> {
                // Action 10 opens the payload URL using the context of the holder's root view,
                // which must be a LinearLayout for the cast to succeed.
                try {
                    AnalyticsLogger.addEvent("OPEN_WEBSITE_URL-VAULT_LANNOVO", null)
                    AnalyticsEventLogger.logEvent("OPEN_WEBSITE_URL-VAULT_LANNOVO")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                ((clickTarget as FileFieldViewHolder).binding.rootView as LinearLayout).context.openUrl(clickPayload as String)
            }
            // Action 11 hands the entry's secretId to a caller-supplied lambda; because the lambda
            // takes Long?, a null id is passed through as is.
            11 -> (clickTarget as (Long?) -> Unit).invoke(
                (clickPayload as SecretEntry).secretId
            )
            12 -> {
                // Action 12 toggles the nested accounts list under an account row. A visible list
                // has its Y translation animated back to 0 and is hidden; a hidden list is shown.
                // Each click also swaps the expand button between two drawables, loaded with the
                // adapter's activity as context.
                val arrowRotationListener = clickTarget as app.home.AccountViewHolder
                val context = clickPayload as AccountsAdapter
                if (arrowRotationListener.accountsRecycler.visibility == View.VISIBLE) {
                    arrowRotationListener.accountsRecycler.animate().translationY(0F).start();
                    arrowRotationListener.accountsRecycler.visibility = View.GONE
                    arrowRotationListener.expandButton.setImageDrawable(ContextCompat.getDrawable(context.activity, 2131230947))
                } else {
                    arrowRotationListener.accountsRecycler.visibility = View.VISIBLE
                    arrowRotationListener.expandButton.setImageDrawable(ContextCompat.getDrawable(context.activity,2131231608))
                }
            }
            // Actions 13, 14, 16 and 17 share one shape: close the dialog first, then notify the
            // payload, so the follow-up runs with that dialog already gone.
            13 -> {
                (clickTarget as Dialog).dismiss()
                (clickPayload as ZohoAuthFragment).showMultiAccountCoachMark()
            }
            14 -> {
                (clickTarget as DialogController).dismissDialog()
                (clickPayload as MultiTargetListener).onHide()
            }
            15 -> {
                try {
                    AnalyticsLogger.addEvent("IMPORT_ACCOUNTS_AS_ENCRYPTED_FILE_CANCELLED-V3_TPA_PAGE", null)
                    AnalyticsEventLogger.logEvent("IMPORT_ACCOUNTS_AS_ENCRYPTED_FILE_CANCELLED-V3_TPA_PAGE")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                // The import callback hears of the cancel as (-1, -1, -1L).
                @Suppress("UNCHECKED_CAST")
                ((clickTarget as PasswordPolicyStore).executor as (Int, Int, Long) -> Any?).invoke(-1, -1, -1L)
                ((clickPayload as DialogController).host as AlertDialog?)?.dismiss()
            }
            16 -> {
                (clickTarget as DialogController).dismissDialog()
                (clickPayload as PairListener).onHide()
            }
            17 -> {
                ((clickTarget as DialogController).host as AlertDialog?)?.dismiss()
                (clickPayload as PasswordListener).onEmpty()
            }
            18 -> {
                val removeAttachment = clickTarget as ZennonixFeedbackActivity
                val attachment = clickPayload as AppticsFeedbackAttachment
                // Action 18 removes the attachment from the view model's list and then asks the
                // activity to refresh; if the attachment is not in the list, remove changes
                // nothing but the refresh still runs.
                removeAttachment.viewModel.attachments.remove(attachment)
                removeAttachment.notifyAttachmentChanges()
            }
            20 -> {
                // Action 20 copies the text view's text in BarcodeReaderActivity with the ClipData
                // label "text"; the toast with the resource string is shown just before the clip
                // is set.
                val txt = (clickTarget as AppCompatTextView).text.toString()
                val ctx = clickPayload as BarcodeReaderActivity
                val label = ctx.getString(2131953211)
                (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
                    val data = ClipData.newPlainText("text",txt)
                    if(label !=null) Toast.makeText(ctx,label,Toast.LENGTH_SHORT).show()
                    setPrimaryClip(data)
                }
            }
            23 -> {
                // Action 23 opens a system screen to enroll a biometric, choosing the intent by OS
                // level: biometric enrollment on API 30 and above, fingerprint enrollment on API
                // 28 and 29, security settings on older releases, where fallbackToSettings is also
                // set. The BooleanRef is shared with whoever built this listener, so the flag
                // outlives this click, and it is never reset here.
                val fallbackToSettings =clickTarget as Ref.BooleanRef
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                        255
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                } else {
                    fallbackToSettings.element = true
                    Intent(Settings.ACTION_SECURITY_SETTINGS)
                }
                val activity = clickPayload as AppLockActivity
                // If no activity resolves the chosen intent, general settings open instead. A
                // SecurityException from the launch also falls back: to general settings when the
                // flag is set (below API 28), otherwise to security settings.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    try {
                        activity.startActivity(intent)
                    } catch (e: SecurityException) {
                        if(fallbackToSettings.element){
                            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                        }else {
                            activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                        }
                    }
                } else {
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                // Set on every path that gets past the launches, fallbacks included.
                activity.pendingBiometricCheck = true
            }
            // Action 24 passes the payload string to a caller-supplied lambda.
            24 -> (clickTarget as (String) -> Unit).invoke(
                clickPayload as String
            )
            25 -> {
                // Action 25 is the same show/hide toggle as action 12 for a folder row, taking its
                // context from the adapter's owner, which must be a GroupMemberPickerFragment.
                val arrowRotationListener = clickTarget as FolderViewHolder
                val entryAdapter = clickPayload as EntryAdapter
                if (arrowRotationListener.recyclerView.visibility == View.VISIBLE) {
                    arrowRotationListener.recyclerView.animate().translationY(0F).start();
                    arrowRotationListener.recyclerView.visibility = View.GONE
                    arrowRotationListener.imageView.setImageDrawable(ContextCompat.getDrawable((entryAdapter.owner as GroupMemberPickerFragment).requireContext(), 2131230947))
                } else {
                    arrowRotationListener.recyclerView.visibility = View.VISIBLE
                    arrowRotationListener.imageView.setImageDrawable(ContextCompat.getDrawable((entryAdapter.owner as GroupMemberPickerFragment).requireContext(),2131231608))
                }
            }
            26 -> {
                val accountViewHolder= clickPayload as AccountViewHolder
                    // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is
                    // not bound to an adapter, and that value is passed to onAccountEntry
                    // unchanged.
                    val position = accountViewHolder.bindingAdapterPosition
                    // The caption text is what gets forwarded as the passphrase.
                    val passphrase = accountViewHolder.binding.caption.text.toString()

                    val entryListener = clickTarget as AccountEntryListener
                    entryListener.onAccountEntry(position, passphrase)
            }
            27 -> {
                // Action 27 forwards the chosen TPAGroup to the DataListener.
                val tpaGroup = clickPayload as TPAGroup
                val selectionListener = clickTarget as DataListener
                selectionListener.onData(tpaGroup)
            }
            28 -> {
                (clickTarget as GuestPassphraseFragment).showToastIfNotBlank(clickPayload as String)
            }
            else -> {
                // Default branch: clickPayload is the text view showing the code and clickTarget
                // the TpaSecretDialogFragment whose string supplies the clipboard label.
                val otp = (clickPayload as AppCompatTextView).text.toString()
                val tpaCodeAdapter = clickTarget as TpaSecretDialogFragment
                try {
                    AnalyticsLogger.addEvent("CODE_COPIED-V3_TPA_PAGE", null)
                    AnalyticsEventLogger
                        .logEvent("CODE_COPIED-V3_TPA_PAGE")
                } catch (e: Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                // Spaces inside the displayed code are removed before copying, so "123 456"
                // becomes "123456"; the copy uses the application context from AppContextProvider,
                // not the fragment's.
                val code = otp.replace(" ", "").trim()
                code.copyTextToClipboard(AppContextProvider.getContext(), tpaCodeAdapter.getString(2131952265))
            }
        }
    }
}
