/*
 * Room query result that pairs one user with its authenticator rows.
 */
package com.zoho.accounts.lannovo.v2.model.db

import androidx.room.Embedded
import androidx.room.Relation
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal
import com.zoho.accounts.lannovo.v2.model.ZohoUser

class UserWithAuthenticator {
    @Embedded
    var user: ZohoUser? = null

    /**
     * Room loads each AuthenticatorExternal whose mzuid equals the embedded user's zuid column.
     */
    @Relation(parentColumn = "zuid", entityColumn = "mzuid", entity = AuthenticatorExternal::class)
    var authenticators: List<AuthenticatorExternal>? = null
}
