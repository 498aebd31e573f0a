package com.zoho.accounts.lannovo.v2.model.response

/**
 * Holds old values of a TPASecrets object.
 * Being a data class, it is compared on the basis of member fields, and not reference to instance
 */
data class OldTpaValues(val nextId: String,
                   val appName: String,
                   val label: String,
                   val groupId: String,
                   val iconFile: String,
                   var groupIndex: Int) {
    /**
     * Copies the current fields of the secret, but takes the group index from the caller, since
     * the old index may already differ from the live one.
     */
    constructor(tpaSecrets: TPASecrets, oldGroupIndex: Int) : this(
            tpaSecrets.nextId,
            tpaSecrets.appName,
            tpaSecrets.label,
            tpaSecrets.groupId,
            tpaSecrets.iconPath,
            oldGroupIndex
    )
}
