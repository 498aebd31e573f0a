package app.tpa

import com.zoho.accounts.lannovo.v2.model.db.TPAModified as TpaModified
import app.notification.getAuthenticatorFragment
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Chains every secret of the selected items into the group: each links to the previous appId and
 * takes a descending index, e.g. a starting count of 5 gives 5, 4, 3.
 */
internal suspend fun moveAccountsCoroutine(
    fragment: GroupMemberPickerFragment,
    pairHolder: Ref.ObjectRef<String>,
    remainingCount: Ref.IntRef
) {
    for (item in fragment.selectedItems) {
        for (secret in item.items) {
            secret.groupId = fragment.group!!.groupId
            secret.nextId = pairHolder.element
            pairHolder.element = secret.appId
            secret.index = remainingCount.element
            remainingCount.element = secret.index - 1

            // Entries with cloudSync 1 skip the pending state and the "move" record; all others
            // are marked 2 and get an app row, created empty if none exists.
            if (secret.cloudSync != 1) {
                secret.cloudSync = 2
                val app = LannoVoDbHelper.findAppByAppId(secret.appId)
                    ?: TpaModified(secret.appId, "", "")
                app.next_id_time = System.currentTimeMillis()
                app.groupId = fragment.group!!.groupId
                app.sync = "move"
                LannoVoDbHelper.saveTpaApp(app)
            }

            LannoVoDbHelper.saveTpaSecret(secret)
        }
    }

    // UI follow-up runs on Main only after every secret has been saved.
    withContext(Dispatchers.Main) {
        afterMoveCoroutine(fragment)
    }
}

/**
 * After the move: the authenticator list is reloaded on the group the accounts went to (without a
 * sync), and the picker leaves the back stack, as its refresh button does.
 */
private fun afterMoveCoroutine(fragment: GroupMemberPickerFragment) {
    fragment.getAuthenticatorFragment().loadFolder(fragment.group!!.groupName, true)
    fragment.parentFragmentManager.popBackStack()
}

/**
 * [moveAccountsCoroutine] as a launch block, as the Java callers (ButtonClickListener) build it;
 * the continuation argument is not kept.
 */
internal class MoveAccountsCoroutine(
    private val fragment: GroupMemberPickerFragment,
    private val pairHolder: Ref.ObjectRef<String>,
    private val remainingCount: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = moveAccountsCoroutine(fragment, pairHolder, remainingCount)
}
