/*
 * Places a newly added secret into its group on the authenticator screen, then handles the
 * follow-up work: it marks the secret for the widget when the auto-add preference is on, scrolls
 * the list to the inserted row, runs a sync scoped to the secret's group, optionally opens the
 * secret's dialog, and logs an event for guest users. The position returned by the view model's
 * insert decides whether the list is touched. The dialog's callback empties the fragment's cached
 * item lists before it syncs again.
 */
package app.tpa

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zoho.zennonix.crash.ZennonixNonFatals

internal suspend fun addSecretCoroutine2(
    secret: TPASecrets,
    fragment: TpaFragment,
    group: TPAGroup,
    clicked: Boolean
) {
    val context = fragment.requireContext()
    val prefs = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
    // Defaults to false when the preference was never written, so the widget step is skipped.
    val addToWidget = prefs.getBoolean("add_to_widget_auto", false)

    val vm = fragment.authenticatorFragmentViewModel
    // A result of -1 means no list position came back, and the adapter and scroll steps below are
    // then skipped.
    val insertedPosition = vm.insertIntoGroup(secret, group.groupId)
    if (addToWidget) {
        // The database write runs on the IO dispatcher, and the caller's context resumes for the
        // list and dialog steps that follow.
        withContext(Dispatchers.IO) {
            LannoVoDbHelper.markSecretsAddedToWidget(listOf(secret.appId))
        }
    }

    if (insertedPosition != -1) {
        val adapter = fragment.authenticatorListAdapter
        adapter.notifyItemChanged(insertedPosition)
        val layoutManager = fragment.authenticatorListLayoutManager
        // An offset of 0 puts the inserted row at the top edge of the visible list.
        layoutManager.scrollToPositionWithOffset(insertedPosition, 0)
    }

    fragment.syncAuthenticators(fragment.getString(2131952043), false, groupId = secret.groupId)

    if (clicked) {
        val tpaSecretDialogFragment = TpaSecretDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("tpasecret", secret.toEntryParcel())
        // Runs when the dialog calls back: oldItems and oldGroupItems are cleared first, then a
        // sync runs for the same group with no message.
        tpaSecretDialogFragment.callbackHolder = {
            fragment.oldItems.clear()
            fragment.oldGroupItems.clear()
            fragment.syncAuthenticators(null, false, groupId = secret.groupId)
        }
        tpaSecretDialogFragment.arguments = bundle
        tpaSecretDialogFragment.isCancelable = true
        tpaSecretDialogFragment.show(fragment.requireActivity().supportFragmentManager, "")
    }

    if (fragment.activity is GuestUserFlowActivity) {
        // Logging failures are caught, so analytics cannot abort the add; the exception is printed
        // and passed to the error log.
        try {
            AnalyticsEventLogger.trackEventAndGroup("ADD_SECRET-GUEST_USER", null)
            AnalyticsLogger.logEventProtocol("ADD_SECRET-GUEST_USER")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }
}
