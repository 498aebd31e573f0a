package com.zoho.accounts.lannovo.v2.model

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

/**
 * The groups and their authenticators as the reorder screen's expandable list sees them: counts
 * and items by position, moves, deletions, and what changed.
 */
abstract class TpaReorderDataProvider {

    abstract val groupCount: Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun getGroupItem(groupPosition: Int): TPAGroup

    abstract fun getChildItem(groupPosition: Int, childPosition: Int): TPASecrets

    abstract fun moveGroupItem(fromGroupPosition: Int, toGroupPosition: Int)

    abstract fun moveChildItem(fromGroupPosition: Int, fromChildPosition: Int, toGroupPosition: Int, toChildPosition: Int)

    abstract fun deleteGroup(groupPosition: Int)

    abstract fun deleteTpa(groupPosition: Int, childPosition: Int)

    /**
     * The groups in their current order, after the moves made so far.
     */
    abstract fun getCurrentTpaList(): List<TPAGroupWithSecrets>

    /**
     * Per group, the lowest child position a move touched.
     */
    abstract fun getAffectedGroupList(): List<Int>
}
