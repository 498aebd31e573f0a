/*
 * Suspend block for a group that came from an import: it stores the TPAGroup first, then records
 * an "add" change entry holding that group's id and the current epoch milliseconds; the scope
 * passed in is not used.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentViewModelCheckImportStringDataClosure2(
    private val group: TPAGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LannoVoDBHandler.insertTPAGroup(group)
        LannoVoDBHandler.insertTPAGroupModified(
            GroupModified(
                group.groupId,
                "add",
                System.currentTimeMillis()
            )
        )
    }
}
