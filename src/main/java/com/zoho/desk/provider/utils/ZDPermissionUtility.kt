/*
 * Decides what the current agent may do with one ticket. The inputs are the agent's profile, the
 * data-sharing mode, the role list, the ticket's assignee and team, the ticket's shared mode for
 * the current department and the layout's field settings. Most checks combine getEditBasedOnRole's
 * ownership and role test, a flag from the profile's permission sections, and the mode from
 * ticketDetail.getSharedMode, where null means the ticket is not shared into that department. The
 * small methods each answer one question, while getPermission computes the same rules in one pass
 * into a ZDTicketAbilities object. The class keeps no fields, so its methods can be called in any
 * order.
 */
package com.zoho.desk.provider.utils

import com.google.gson.Gson
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.tickets.ZDTicketDetail

/**
 * Holds no state: every method works only from its arguments, so one instance can serve any number
 * of tickets.
 */
internal class ZDPermissionUtility {

    /**
     * The profile type is compared as an exact, case-sensitive string, so any other type string
     * counts as neither admin nor light agent.
     */
    fun isUserAdmin(permission: ZDProfile) = (permission.type == "Administrator")
    fun isUserLightAgent(permission: ZDProfile) = (permission.type == "Light")
    fun getCurrentAgentId(currentAgentDetail: ZDAgentDetail) = currentAgentDetail.id



    /**
     * Ownership and role gate that most edit-style checks below require. A light agent always gets
     * false. Otherwise any one of these grants access: an admin profile, ticket data sharing equal
     * to DATASHARING.PUBLIC.type, a ticket with neither assignee nor team, the current agent being
     * the assignee, or, whenever the ticket has an assignee (with or without a team),
     * roles.findRoleHierarchy(current agent's roleId, assignee's roleId) returning true. The role
     * branches are skipped when assigneeDetail is null.
     */
    fun getEditBasedOnRole(permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticket: ZDTicket, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail): Boolean {
        // Example: a non-admin with non-public sharing opens a ticket with assigneeId null and
        // teamId set. The unassigned branch needs both values null, the assignee and role branches
        // need an assignee, and the last branch needs admin, so the result is false.
        return !(isUserLightAgent(permission)) && (isUserAdmin(permission) || dataSharing.tickets == DATASHARING.PUBLIC.type ||
                (ticket.assigneeId == null && ticket.teamId == null) ||
                (assigneeDetail != null && assigneeDetail.id == currentAgentDetail.id) ||
                (ticket.assigneeId != null && ticket.teamId != null &&
                        assigneeDetail != null && roles.findRoleHierarchy(currentAgentDetail.roleId,assigneeDetail.roleId)) ||
                (ticket.assigneeId != null && ticket.teamId == null &&
                        assigneeDetail != null && roles.findRoleHierarchy(currentAgentDetail.roleId,assigneeDetail.roleId)) ||
                (ticket.assigneeId == null && ticket.teamId != null && isUserAdmin(permission)))

    }

    /**
     * A ticket counts as blueprint-driven whenever blueprint is non-null, and canCloseTicket uses
     * this to block closing.
     */
    fun isBluePrintTicket(ticketDetail: ZDTicketDetail) : Boolean = ticketDetail.blueprint != null

    /**
     * True only when the ticket is not shared into currentDepartmentId and the role gate passes;
     * getPermission stores the same result in moreAction.
     */
    fun isMoreActionAvailable(permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketDetail: ZDTicketDetail, currentDepartmentId : String, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing, roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return (permissions == null) && editBasedOnRole
    }

    fun canAddFollowers(ticketPermission : ZDTicketPermission) : Boolean = ticketPermission.addFollowers
    /**
     * Changing the owner needs an unshared ticket, the role gate, and either the changeOwner flag
     * or, for a ticket with no assignee and no team, unassignedChangeOwner. Example: with
     * changeOwner false, unassignedChangeOwner true and a team set on the ticket, the fallback
     * fails, so the result is false.
     */
    fun canChangeOwner(permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketPermission: ZDTicketPermission, assigneeDetail: ZDAgentDetail?, ticketDetail: ZDTicketDetail, currentDepartmentId : String, currentAgentDetail: ZDAgentDetail) : Boolean {
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return permissions == null && editBasedOnRole && (ticketPermission.changeOwner || (ticketPermission.unassignedChangeOwner && ticketDetail.assigneeId == null && ticketDetail.teamId == null))
    }

    /**
     * Closing needs the closeTicket flag, the role gate, no blueprint, and a statusType other than
     * the literal "Closed"; the shared mode is not consulted here.
     */
    fun canCloseTicket(permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketPermission: ZDTicketPermission, assigneeDetail: ZDAgentDetail?, ticketDetail: ZDTicketDetail, currentAgentDetail: ZDAgentDetail) : Boolean{
        val editBasedOnRole     = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        val bluePrintApplied    = isBluePrintTicket(ticketDetail)
        return ticketPermission.closeTicket && editBasedOnRole && !bluePrintApplied && (ticketDetail.statusType != "Closed")
    }

    fun canCreateTicket(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.create

    /**
     * Deleting needs only the profile's delete flag and the role gate; shared mode and spam state
     * play no part.
     */
    fun canDeleteTicket(ticketPermission: ZDTicketPermission,
                        permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketDetail: ZDTicketDetail, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail) : Boolean {
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return ticketPermission.delete && editBasedOnRole
    }
    /**
     * Editing needs the edit flag, the role gate and a ticket not marked spam; canEditStatus and
     * canEditDueDate build on this result.
     */
    fun canEditTicket(ticketPermission: ZDTicketPermission,ticketDetail: ZDTicketDetail,
                      permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail) : Boolean{
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return ticketPermission.edit && editBasedOnRole &&
                !ticketDetail.isSpam
    }

    /**
     * These flag readers return one profile flag each, with no ticket, role or shared-mode check.
     */
    fun canExport(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.export

    fun canHandleUnassigned(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.handleUnassigned

    fun canImportTicket(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.`import`

    fun canMailReview(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.mailReview

    fun canMailSend(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.mailSend

    fun canMergeTickets(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.mergeTickets

    fun canShareTicket(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.shareTickets

    /**
     * The revoke-blueprint answer comes from the profile's automation flag.
     */
    fun canRevokeBlueprint(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.automation

    /**
     * Moving needs moveRecords plus the role gate. In getPermission, moveRecords is filled from
     * the profile's "setup" section, so a ZDTicketPermission built elsewhere must carry that value
     * for this to return true.
     */
    fun canMoveTicket(ticketPermission: ZDTicketPermission, permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketDetail: ZDTicketDetail, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail) : Boolean {
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return ticketPermission.moveRecords && editBasedOnRole
    }
    /**
     * Uses the same condition as canEditTicket: the edit flag, the role gate, and a ticket not
     * already marked spam.
     */
    fun canMarkSpam(ticketPermission: ZDTicketPermission,
                    permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, ticketDetail: ZDTicketDetail, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail) : Boolean{
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return ticketPermission.edit && editBasedOnRole &&
                !ticketDetail.isSpam
    }

    /**
     * Shared tickets never qualify; for unshared ones the result is just the unassignedChangeOwner
     * flag, with no role or assignee check.
     */
    fun canChangeOwnerForUnassignedTicket(ticketPermission: ZDTicketPermission,ticketDetail: ZDTicketDetail, currentDepartmentId: String) : Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return (permissions == null) && ticketPermission.unassignedChangeOwner
    }

    fun canViewTicket(ticketPermission: ZDTicketPermission) : Boolean = ticketPermission.view

    /**
     * Editing the status adds two conditions to canEditTicket: no blueprint and an unshared
     * ticket.
     */
    fun canEditStatus(ticketDetail: ZDTicketDetail, currentDepartmentId: String, ticketPermission: ZDTicketPermission, permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail): Boolean {
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        val edit = canEditTicket(ticketPermission,ticketDetail, permission, dataSharing, roles, assigneeDetail, currentAgentDetail)
        return ticketDetail.blueprint == null && permissions == null && edit
    }

    /**
     * Editing the due date needs an unshared ticket, a status type that is neither
     * STATUS_TYPE.ONHOLD nor STATUS_TYPE.CLOSED, canEditTicket, and the layout marking "dueDate"
     * editable.
     */
    fun canEditDueDate(ticketDetail: ZDTicketDetail, currentDepartmentId: String, ticketPermission: ZDTicketPermission, permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, assigneeDetail: ZDAgentDetail?,
                       currentAgentDetail: ZDAgentDetail, myForm: ZDLayoutDetails): Boolean {
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        val edit = canEditTicket(ticketPermission,ticketDetail, permission, dataSharing, roles, assigneeDetail, currentAgentDetail)
        return permissions == null && ticketDetail.statusType != STATUS_TYPE.ONHOLD.type && ticketDetail.statusType != STATUS_TYPE.CLOSED.type && edit && myForm.isFieldEditable("dueDate")
    }

    /**
     * Unlike status and due date, priority stays editable on a ticket shared with FULL_ACCESS. It
     * uses the role gate and edit flag directly rather than canEditTicket, so the spam flag is not
     * tested.
     */
    fun canEditPriority(myForm: ZDLayoutDetails, ticketDetail: ZDTicketDetail, ticketPermission: ZDTicketPermission,
                        permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail, currentDepartmentId: String): Boolean {
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return myForm.isFieldEditable("priority") && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS) &&  editBasedOnRole && ticketPermission.edit
    }

    fun getPriorityVisibility(myForm: ZDLayoutDetails) : Boolean = myForm.isFieldVisible("priority")

    /**
     * The shared-mode methods from here on turn the mode into a yes or no. A null mode (unshared)
     * passes every one of them, and FULL_ACCESS passes this group.
     */
    fun canResolutionAdd(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    fun resolutionMore(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    fun timeEntryAdd(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    /**
     * This group passes only for an unshared ticket; any shared mode, even FULL_ACCESS, fails.
     */
    fun ticketPropertyQuickEdit(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null
    }

    fun timeLine(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null
    }

    /**
     * This is a negative test: every mode except READ_ONLY passes, including null.
     */
    fun suggestedArticle(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions != ZDTicketSharedPermissions.READ_ONLY
    }

    fun ticketPropertyEdit(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    fun ticketMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null
    }

    fun ticketTimeTracking(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null
    }

    fun ticketCommentMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    /**
     * RESTRICTED_ACCESS is accepted here as well as null and FULL_ACCESS; ticketDraft,
     * ticketResend and ticketForward use the same three-value set.
     */
    fun ticketThreadMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS
    }

    fun ticketReply(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS)
    }

    fun ticketDraft(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS)
    }

    fun ticketResend(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS)
    }

    fun ticketForward(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS)
    }

    fun commentVisibilityOnEditor(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    fun threadVisibilityOnEditor(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
    }

    /**
     * Replying needs the role gate, a non-spam ticket, and a mode that allows reply or forward.
     * Because ticketForward accepts every mode ticketReply does plus RESTRICTED_ACCESS, the
     * forward test decides. Example: with RESTRICTED_ACCESS, ticketReply is false and
     * ticketForward is true, so an agent who passes the role gate can still reply.
     */
    fun canReply(ticketDetail: ZDTicketDetail,currentDepartmentId: String,permission: ZDProfile, dataSharing: ZDDataSharing, roles: ArrayList<ZDRole>, assigneeDetail: ZDAgentDetail?, currentAgentDetail: ZDAgentDetail): Boolean{
        val editBasedOnRole = getEditBasedOnRole(permission,dataSharing,roles,ticketDetail,assigneeDetail,currentAgentDetail)
        return editBasedOnRole && !ticketDetail.isSpam && (ticketReply(ticketDetail,currentDepartmentId) || ticketForward(ticketDetail,currentDepartmentId))
    }

    /**
     * Commenting depends only on the spam flag, with no profile or shared-mode check.
     */
    fun canComment(ticketDetail: ZDTicketDetail): Boolean = !ticketDetail.isSpam

    /**
     * Reads the "comments" section of the profile's permissions map; when that key is absent, the
     * default ZDCommentPermission() is used. The edit flag counts only for unshared or FULL_ACCESS
     * tickets.
     */
    fun commentEdit(permission: ZDProfile, ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        var permission1 = ZDCommentPermission()
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        permission.permissions.forEach { (key, value) ->
            val gson = Gson()
            when(key){
                "comments" -> {
                    // Serialising the untyped map value back to JSON and parsing it lets Gson bind
                    // the entries to ZDCommentPermission fields by name.
                    permission1 = gson.fromJson(gson.toJson(value),ZDCommentPermission::class.java)
                }
            }
        }
        return permission1.edit && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS )
    }

    /**
     * Parses the same way as commentEdit and returns the delete flag under the same shared-mode
     * condition.
     */
    fun commentDelete(permission: ZDProfile, ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean{
        var permission1 = ZDCommentPermission()
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        permission.permissions.forEach { (key, value) ->
            val gson = Gson()
            when(key){
                "comments" -> {
                    permission1 = gson.fromJson(gson.toJson(value),ZDCommentPermission::class.java)
                }
            }
        }
        return permission1.delete && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS )
    }

    /**
     * A non-null shared mode for currentDepartmentId is what every method here treats as a shared
     * ticket.
     */
    fun isSharedTicket(ticketDetail: ZDTicketDetail,currentDepartmentId: String): Boolean{
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        return permissions != null
    }

    /**
     * Builds every ability in one pass. It parses the profile's permission sections, turns the
     * shared mode into flags in permission3, evaluates the role gate once, then fills abilities
     * from those results. The rules mostly match the single-purpose methods above, but changeOwner
     * here also requires a non-spam ticket and edit also requires an unshared ticket.
     */
    fun getPermission(profilePermission: ZDProfile,
                         dataSharing: ZDDataSharing,
                         roles: ArrayList<ZDRole>,
                         currentAgentDetail: ZDAgentDetail,
                         ticketDetail: ZDTicketDetail,
                         myForm: ZDLayoutDetails,
                         assigneeDetail: ZDAgentDetail?,
                         currentDepartmentId: String
    ) : ZDTicketAbilities {
        // The mode is fetched once and reused by every shared-mode flag below.
        val permissions = ticketDetail.getSharedMode(currentDepartmentId)
        var permission = ZDTicketPermission()
        var permission1 = ZDCommentPermission()
        var permission2 = ZDTimeTrackingPermission()
        // Sections that are absent keep the default objects created above. Each "tickets",
        // "comments" and "timeEntry" value goes through a Gson JSON round trip into its typed
        // class.
        profilePermission.permissions.forEach { (key, value) ->
            val gson = Gson()
            when(key){
                "tickets" -> {
                    permission = gson.fromJson(gson.toJson(value),ZDTicketPermission::class.java)
                }
                "comments" -> {
                    permission1 = gson.fromJson(gson.toJson(value),ZDCommentPermission::class.java)
                }
                "timeEntry" -> {
                    permission2 = gson.fromJson(gson.toJson(value),ZDTimeTrackingPermission::class.java)
                }
                // The move permission lives in the "setup" section, not in "tickets"
                "setup" -> {
                    // The "tickets" branch replaces permission with a new object, so the
                    // moveRecords set here survives only if "setup" comes after "tickets" in the
                    // map's iteration order. The value is cast to HashMap and the entry to
                    // Boolean?, so a missing or null moveRecords becomes false, while a value of
                    // another type throws.
                    permission.moveRecords = (value as HashMap<String,Any>)["moveRecords"] as Boolean? ?: false
                }
            }
        }
        val abilities = ZDTicketAbilities()
        // permission3 holds the same yes/no flags as the single-mode methods above; shareTickets
        // and ticketAssign both simply mean "not shared".
        val permission3 = ZDSharedTicketPermission()
        permission3.shareTickets = permissions == null
        permission3.resolutionAdd = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.resolutionMore = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.timeEntryAdd = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.ticketPropertyQuickEdit = permissions == null
        permission3.timeLine = permissions == null
        permission3.suggestedArticle = permissions != ZDTicketSharedPermissions.READ_ONLY
        permission3.ticketPropertyEdit = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.ticketAssign = permissions == null
        permission3.ticketMoreAction = permissions == null
        permission3.ticketTimeTracking = permissions == null
        permission3.ticketCommentMoreAction = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.ticketThreadMoreAction = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS
        permission3.ticketReply = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.ticketDraft = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS
        permission3.ticketResend = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS
        permission3.ticketForward = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS || permissions == ZDTicketSharedPermissions.RESTRICTED_ACCESS
        permission3.commentVisibilityOnEditor = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS
        permission3.threadVisibilityOnEditor = permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS

        abilities.isAdmin = isUserAdmin(profilePermission)
        abilities.isLightAgent = isUserLightAgent(profilePermission)
        abilities.currentUserId = currentAgentDetail.id
        // Repeats getEditBasedOnRole's expression inline, using the isAdmin and isLightAgent
        // values just stored.
        abilities.editBasedOnRole = !(abilities.isLightAgent) && (abilities.isAdmin || dataSharing.tickets == DATASHARING.PUBLIC.type ||
                (ticketDetail.assigneeId == null && ticketDetail.teamId == null) ||
                (assigneeDetail != null && assigneeDetail.id == currentAgentDetail.id) ||
                (ticketDetail.assigneeId != null && ticketDetail.teamId != null &&
                        assigneeDetail != null && roles.findRoleHierarchy(currentAgentDetail.roleId,assigneeDetail.roleId)) ||
                (ticketDetail.assigneeId != null && ticketDetail.teamId == null &&
                        assigneeDetail != null && roles.findRoleHierarchy(currentAgentDetail.roleId,assigneeDetail.roleId)) ||
                (ticketDetail.assigneeId == null && ticketDetail.teamId != null && abilities.isAdmin))
        abilities.isBluePrintApplied = ticketDetail.blueprint != null
        // The fields below are assigned in dependency order. Later lines read editBasedOnRole,
        // isBluePrintApplied, isSpam, isSharedTicket, edit, ticketReply, ticketForward and
        // changeOwner, so moving a line above the one it reads would pick up whatever value
        // ZDTicketAbilities starts with.
        abilities.moreAction = permissions == null && abilities.editBasedOnRole
        abilities.addFollowers = permission.addFollowers
        abilities.isSpam = ticketDetail.isSpam
        // ticketAssign is true only for an unshared ticket, so this matches canChangeOwner with an
        // added non-spam requirement.
        abilities.changeOwner = (permission3.ticketAssign && abilities.editBasedOnRole && (permission.changeOwner || (permission.unassignedChangeOwner && ticketDetail.assigneeId == null && ticketDetail.teamId == null)) && !abilities.isSpam)
        abilities.closeTicket = (permission.closeTicket && abilities.editBasedOnRole && !abilities.isBluePrintApplied)
        abilities.create = permission.create
        abilities.delete = permission.delete && abilities.editBasedOnRole
        // Inverts shareTickets, so this is true exactly when the shared mode is non-null.
        abilities.isSharedTicket = !permission3.shareTickets
        // Beyond canEditTicket's conditions, a shared ticket of any mode cannot be edited here,
        // and editStatus and editDueDate below inherit this.
        abilities.edit = permission.edit && abilities.editBasedOnRole && !ticketDetail.isSpam && !abilities.isSharedTicket
        abilities.export = permission.export
        abilities.handleUnassigned = permission.handleUnassigned
        abilities.`import` = permission.`import`
        abilities.mailReview = permission.mailReview
        abilities.mailSend = permission.mailSend
        abilities.mergeTickets = permission.mergeTickets
        // This comes from the profile's ticket flag, not from permission3.shareTickets.
        abilities.shareTickets = permission.shareTickets
        abilities.revokeBlueprint = permission.automation
        abilities.moveTicket = (permission.moveRecords && abilities.editBasedOnRole)
        abilities.markSpam = (permission.edit && abilities.editBasedOnRole && !ticketDetail.isSpam)
        // Unlike changeOwner, this needs no role gate, only an unshared ticket and the
        // unassignedChangeOwner flag.
        abilities.unassignedChangeOwner = (permission3.ticketAssign && permission.unassignedChangeOwner)
        abilities.view = permission.view
        abilities.editStatus = (ticketDetail.blueprint == null && permissions == null && abilities.edit)
        abilities.editDueDate = (permissions == null && ticketDetail.statusType != STATUS_TYPE.ONHOLD.type && ticketDetail.statusType != STATUS_TYPE.CLOSED.type && abilities.edit && myForm.isFieldEditable("dueDate"))
        abilities.editPriority = (myForm.isFieldEditable("priority") && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS) && abilities.editBasedOnRole && permission.edit)
        abilities.priorityVisibility = myForm.isFieldVisible("priority")
        abilities.resolutionAdd = permission3.resolutionAdd
        abilities.resolutionMore = permission3.resolutionMore
        abilities.timeEntryAdd = permission3.timeEntryAdd
        abilities.ticketPropertyQuickEdit = permission3.ticketPropertyQuickEdit
        abilities.timeLine = permission3.timeLine
        abilities.suggestedArticle = permission3.suggestedArticle
        abilities.ticketPropertyEdit = permission3.ticketPropertyEdit
        abilities.ticketMoreAction = permission3.ticketMoreAction
        abilities.ticketTimeTracking = permission3.ticketTimeTracking
        abilities.ticketCommentMoreAction = permission3.ticketCommentMoreAction
        abilities.ticketThreadMoreAction = permission3.ticketThreadMoreAction
        abilities.ticketReply = permission3.ticketReply
        abilities.ticketDraft = permission3.ticketDraft
        abilities.ticketResend = permission3.ticketResend
        abilities.ticketForward = permission3.ticketForward
        abilities.commentVisibilityOnEditor = permission3.commentVisibilityOnEditor
        abilities.threadVisibilityOnEditor = permission3.threadVisibilityOnEditor
        abilities.canReply = (abilities.editBasedOnRole && !ticketDetail.isSpam && (abilities.ticketReply || abilities.ticketForward))
        abilities.canComment = !ticketDetail.isSpam
        // Comment edit and delete use the parsed "comments" section, counted only when the ticket
        // is unshared or shared with FULL_ACCESS.
        abilities.commentEdit = (permission1.edit && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS))
        abilities.commentDelete = (permission1.delete && (permissions == null || permissions == ZDTicketSharedPermissions.FULL_ACCESS))
        abilities.viewTimeTracking = permission2.view
        abilities.createTimeTracking = permission2.create
        abilities.editTimeTracking = permission2.edit
        abilities.deleteTimeTracking = permission2.delete
        // A null mode is exposed as FULL_ACCESS, so sharedMode alone cannot tell an unshared
        // ticket from a FULL_ACCESS share; isSharedTicket keeps that distinction.
        abilities.sharedMode = permissions ?: ZDTicketSharedPermissions.FULL_ACCESS
        // Picking a ticket requires no assignee and no team, the unassignedChangeOwner flag, and
        // changeOwner, which already needs an unshared, non-spam ticket and the role gate. For
        // such a ticket, the role gate passes for any agent who is not a light agent.
        abilities.canPickTicket = (permission.unassignedChangeOwner && (ticketDetail.assigneeId == null && ticketDetail.teamId == null) && abilities.changeOwner)
        return abilities
    }
}
