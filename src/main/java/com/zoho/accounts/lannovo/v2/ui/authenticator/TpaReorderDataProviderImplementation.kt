/*
 * Holds an editable list of groups with their secrets for a reorder screen and changes it in place
 * as groups and secrets are moved or deleted. The list passed in is kept rather than copied, so
 * the caller sees every change. Moves set the moved item's cloudSync to 5 unless it is 1. Child
 * moves also record, for each group, the lowest child position touched.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.model.TpaReorderDataProvider
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

class TpaReorderDataProviderImplementation(tpaGroupWithSecrets: MutableList<TPAGroupWithSecrets>) : TpaReorderDataProvider() {
    override val groupCount: Int
        get() = tpaGroups.size
    private val tpaGroups: MutableList<TPAGroupWithSecrets>
    override fun getChildCount(groupPosition: Int): Int = tpaGroups[groupPosition].secrets.size
    private val deleteGroupList: MutableList<TPAGroupWithSecrets> = mutableListOf()
    private val deletedTpaList: MutableList<TPASecrets> = mutableListOf()
    /**
     * One entry per group present at construction, starting at 1000 for untouched; moveChildItem
     * lowers it to the smallest position changed. Moving a secret from group 0 position 3 to group
     * 1 position 1 leaves 3 for group 0 and 1 for group 1.
     */
    private val affectedGroups: MutableList<Int>

    override fun getAffectedGroupList(): List<Int> = affectedGroups

    init {
        tpaGroups = tpaGroupWithSecrets
        affectedGroups = mutableListOf()
        for (i in tpaGroupWithSecrets.indices) {
            affectedGroups.add(1000)
        }
    }

    override fun getCurrentTpaList(): List<TPAGroupWithSecrets> {
        return tpaGroups
    }

    override fun getGroupItem(groupPosition: Int): TPAGroup {
        return tpaGroups[groupPosition].group
    }

    override fun getChildItem(groupPosition: Int, childPosition: Int): TPASecrets {
        return tpaGroups[groupPosition].secrets[childPosition]
    }

    override fun moveGroupItem(fromGroupPosition: Int, toGroupPosition: Int) {
        if (fromGroupPosition == toGroupPosition) {
            return
        }
        // Remove then insert at the target index: with groups A, B, C, moving 0 to 2 gives B, C,
        // A.
        val tpaGroupWithSecrets = tpaGroups.removeAt(fromGroupPosition)
        if (tpaGroupWithSecrets.group.cloudSync != 1)
            tpaGroupWithSecrets.group.cloudSync = 5
        tpaGroups.add(toGroupPosition, tpaGroupWithSecrets)
    }

    override fun moveChildItem(fromGroupPosition: Int, fromChildPosition: Int, toGroupPosition: Int, toChildPosition: Int) {
        if (fromGroupPosition == toGroupPosition && fromChildPosition == toChildPosition) {
            return
        }
        val tpaSecrets = tpaGroups[fromGroupPosition].secrets.removeAt(fromChildPosition)
        if (tpaSecrets.cloudSync != 1)
            tpaSecrets.cloudSync = 5
        tpaGroups[toGroupPosition].secrets.add(toChildPosition, tpaSecrets)
        if (affectedGroups[fromGroupPosition] > fromChildPosition)
            affectedGroups[fromGroupPosition] = fromChildPosition
        if (affectedGroups[toGroupPosition] > toChildPosition)
            affectedGroups[toGroupPosition] = toChildPosition
    }

    /**
     * Removed groups and secrets go into the private lists instead of being discarded.
     */
    override fun deleteGroup(groupPosition: Int) {
        val tpaGroupWithSecrets = tpaGroups.removeAt(groupPosition)
        deleteGroupList.add(tpaGroupWithSecrets)
    }

    override fun deleteTpa(groupPosition: Int, childPosition: Int) {
        val removedSecret = tpaGroups[groupPosition].secrets.removeAt(childPosition)
        deletedTpaList.add(removedSecret)
    }
}
