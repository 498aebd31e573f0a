/*
 * Suspend block that saves a newly created folder group and then logs an "add" change for its
 * groupId, stamped with the current time in epoch milliseconds; the scope argument is not used.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentViewModelAddNewFolderClosure(
    private val group: TPAGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.insertTPAGroup(group)
        LannoVoDBHandler.insertTPAGroupModified(GroupModified(group.groupId,"add",System.currentTimeMillis()))
    }
}
