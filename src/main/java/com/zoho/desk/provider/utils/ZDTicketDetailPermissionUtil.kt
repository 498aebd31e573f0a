/*
 * Works out what a user may do with a ticket: which shared-access mode applies in a department,
 * whether a layout field is editable or visible, and whether the current user's role outranks an
 * assignee's. Each role is ranked by its depth through reportsTo links in the role list, and a tie
 * falls back to the current role's peer-sharing flag.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.tickets.ZDTicketDetail

internal fun ZDTicketDetail.getSharedMode(currentDepartmentId: String): ZDTicketSharedPermissions? {

    // The first shared-department entry for this department wins. A numeric department other than
    // the ticket's own gets restricted access: a ticket in "5" seen from an unshared "7" gives
    // RESTRICTED_ACCESS.
    val sharedType = sharedDepartments.filter { it.id == currentDepartmentId }.run {
        when {
            isNotEmpty() -> this[0].type
            currentDepartmentId != this@getSharedMode.departmentId && currentDepartmentId.toLongOrNull() != null -> ZDTicketSharedPermissions.RESTRICTED_ACCESS.type
            else -> null
        }
    }

    // Type strings with no matching enum entry map to null.
    return when (sharedType) {
        ZDTicketSharedPermissions.FULL_ACCESS.type -> ZDTicketSharedPermissions.FULL_ACCESS
        ZDTicketSharedPermissions.RESTRICTED_ACCESS.type -> ZDTicketSharedPermissions.RESTRICTED_ACCESS
        ZDTicketSharedPermissions.READ_ONLY.type -> ZDTicketSharedPermissions.READ_ONLY
        else -> null
    }
}

private fun ZDProfile.isStandard() = type == "Standard"

internal fun ZDLayoutDetails.isFieldEditable(type : String): Boolean{
    // Starts as read-only, so a name found in no section reports not editable. If the name appears
    // more than once, the last match decides.
    var isReadOnly = true
    for (item in sections){
        for (obj in item.fields){
            if(obj["name"] == type){
                isReadOnly = obj["isReadOnly"] as Boolean
            }
        }
    }
    return !isReadOnly
}

internal fun ZDLayoutDetails.isFieldVisible(type : String): Boolean{
    var isVisible = false
    for (item in sections){
        for (obj in item.fields){
            // Checks the text against every value in the field map, not only the name.
            if(obj.containsValue(type)){
                isVisible = true
            }
        }
    }
    return isVisible
}

internal fun ArrayList<ZDRole>.findRoleHierarchy(currentUserRole:String, assigneeRole:String) :Boolean{
    val currentUserHierarchy = backTraverse(currentUserRole)
    val assigneeHierarchy = backTraverse(assigneeRole)
    // A smaller depth is higher in the chain: a top role scores 2, its direct report 3, and an
    // unknown id 1.
    return when{
        assigneeHierarchy == currentUserHierarchy -> this.canShareWithPeer(currentUserRole)
        currentUserHierarchy < assigneeHierarchy -> true
        else -> false
    }
}


// Depth of the role in the reporting chain, counted by following reportsTo upwards
private fun ArrayList<ZDRole>.backTraverse(roleId: String?) : Int{
    val it = this.firstOrNull { it.id == roleId }
    return if(it != null){
        1 + backTraverse(it.reportsTo)
    }else{
        1
    }
}

private fun ArrayList<ZDRole>.canShareWithPeer(currentUserRole: String?) : Boolean{
    return this.firstOrNull { it.id == currentUserRole }?.shareDataWithPeers ?: false
}
