/*
 * Holds a group with its mutable secrets list and flags; instances match by group.groupId alone,
 * ignoring secrets and flags.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class TPAGroupWithSecrets (@JvmField val group:TPAGroup, @JvmField var secrets :MutableList<TPASecrets>){
    var modified = false
    /** Whether the folder is ticked in a picker; not stored. */
    @JvmField var selected = false
    override fun equals(other: Any?): Boolean {
        val otherGroup = other as? TPAGroupWithSecrets ?: return false
        return group.groupId == otherGroup.group.groupId
    }
    /**
     * Uses groupId only, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = group.groupId.hashCode()
        return result
    }
}
