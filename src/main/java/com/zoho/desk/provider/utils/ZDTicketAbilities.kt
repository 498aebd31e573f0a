/*
 * Holds a ticket's permission flags, a current user id string and a shared-access mode, and
 * carries them between Android components through a Parcel. writeToParcel writes each boolean as a
 * single byte (1 for true, 0 for false) and places currentUserId as a string between isLightAgent
 * and commentEdit. The Parcel constructor reads the values back in that same order. A Parcel
 * stores no field names, so these two methods must stay matched field for field. The CREATOR
 * companion is what Android calls to rebuild instances from a Parcel and to allocate typed arrays
 * of them.
 */
package com.zoho.desk.provider.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor gives every boolean false, currentUserId empty and
 * sharedMode RESTRICTED_ACCESS. Callers fill in the flags afterwards, because every property is a
 * mutable var with no setter logic.
 */
class ZDTicketAbilities() : Parcelable {
    var moreAction: Boolean = false
    var addFollowers: Boolean = false
    var changeOwner: Boolean = false
    var closeTicket: Boolean = false
    var moveTicket: Boolean = false
    var markSpam: Boolean = false
    var isSpam: Boolean = false
    var create: Boolean = false
    var delete: Boolean = false
    var edit: Boolean = false
    var export: Boolean = false
    var handleUnassigned: Boolean = false
    var import: Boolean = false
    var mailReview: Boolean = false
    var mailSend: Boolean = false
    var mergeTickets: Boolean = false
    var shareTickets: Boolean = false
    var unassignedChangeOwner: Boolean = false
    var view: Boolean = false
    var editStatus: Boolean = false
    var editDueDate: Boolean = false
    var editPriority: Boolean = false
    var priorityVisibility: Boolean = false
    var resolutionAdd: Boolean = false
    var resolutionMore: Boolean = false
    var timeEntryAdd: Boolean = false

    var ticketPropertyQuickEdit: Boolean = false
    var timeLine: Boolean = false
    var suggestedArticle: Boolean = false
    var ticketPropertyEdit: Boolean = false
    var ticketMoreAction: Boolean = false
    var ticketTimeTracking: Boolean = false
    var ticketCommentMoreAction: Boolean = false
    var ticketThreadMoreAction: Boolean = false
    var ticketReply: Boolean = false
    var ticketDraft: Boolean = false
    var ticketResend: Boolean = false
    var ticketForward: Boolean = false
    var commentVisibilityOnEditor: Boolean = false
    var threadVisibilityOnEditor: Boolean = false
    var revokeBlueprint: Boolean = false
    var canReply: Boolean = false
    var canComment: Boolean = false
    var editBasedOnRole: Boolean = false
    var isBluePrintApplied: Boolean = false
    var isAdmin: Boolean = false
    var isLightAgent: Boolean = false
    /**
     * Non-null and empty by default. It is the only string in the parcel layout, and the only
     * value that is not a single byte.
     */
    var currentUserId : String = ""
    var commentEdit: Boolean = false
    var commentDelete: Boolean = false
    var isSharedTicket: Boolean = false
    var viewTimeTracking: Boolean = false
    var createTimeTracking: Boolean = false
    var deleteTimeTracking: Boolean = false
    var editTimeTracking: Boolean = false
    /**
     * Defaults to RESTRICTED_ACCESS, the value an instance holds until a caller assigns another
     * mode.
     */
    var sharedMode : ZDTicketSharedPermissions = ZDTicketSharedPermissions.RESTRICTED_ACCESS
    var canPickTicket: Boolean = false

    /**
     * Rebuilds an instance from bytes produced by writeToParcel; the primary constructor runs
     * first, so all defaults are in place before the reads begin. Each read takes the next value
     * by position only. Moving, adding or dropping one read without the same change in
     * writeToParcel shifts every later field onto the wrong value. For example, a missing read
     * here would make isAdmin take the byte written for isLightAgent.
     */
    constructor(parcel: Parcel) : this() {
        // Any nonzero byte decodes as true. So the 1 that writeToParcel emits for true reads back
        // as true, and 0 reads back as false.
        moreAction = parcel.readByte() != 0.toByte()
        addFollowers = parcel.readByte() != 0.toByte()
        changeOwner = parcel.readByte() != 0.toByte()
        closeTicket = parcel.readByte() != 0.toByte()
        moveTicket = parcel.readByte() != 0.toByte()
        markSpam = parcel.readByte() != 0.toByte()
        isSpam = parcel.readByte() != 0.toByte()
        create = parcel.readByte() != 0.toByte()
        delete = parcel.readByte() != 0.toByte()
        edit = parcel.readByte() != 0.toByte()
        export = parcel.readByte() != 0.toByte()
        handleUnassigned = parcel.readByte() != 0.toByte()
        import = parcel.readByte() != 0.toByte()
        mailReview = parcel.readByte() != 0.toByte()
        mailSend = parcel.readByte() != 0.toByte()
        mergeTickets = parcel.readByte() != 0.toByte()
        shareTickets = parcel.readByte() != 0.toByte()
        unassignedChangeOwner = parcel.readByte() != 0.toByte()
        view = parcel.readByte() != 0.toByte()
        editStatus = parcel.readByte() != 0.toByte()
        editDueDate = parcel.readByte() != 0.toByte()
        editPriority = parcel.readByte() != 0.toByte()
        priorityVisibility = parcel.readByte() != 0.toByte()
        resolutionAdd = parcel.readByte() != 0.toByte()
        resolutionMore = parcel.readByte() != 0.toByte()
        timeEntryAdd = parcel.readByte() != 0.toByte()
        ticketPropertyQuickEdit = parcel.readByte() != 0.toByte()
        timeLine = parcel.readByte() != 0.toByte()
        suggestedArticle = parcel.readByte() != 0.toByte()
        ticketPropertyEdit = parcel.readByte() != 0.toByte()
        ticketMoreAction = parcel.readByte() != 0.toByte()
        ticketTimeTracking = parcel.readByte() != 0.toByte()
        ticketCommentMoreAction = parcel.readByte() != 0.toByte()
        ticketThreadMoreAction = parcel.readByte() != 0.toByte()
        ticketReply = parcel.readByte() != 0.toByte()
        ticketDraft = parcel.readByte() != 0.toByte()
        ticketResend = parcel.readByte() != 0.toByte()
        ticketForward = parcel.readByte() != 0.toByte()
        commentVisibilityOnEditor = parcel.readByte() != 0.toByte()
        threadVisibilityOnEditor = parcel.readByte() != 0.toByte()
        revokeBlueprint = parcel.readByte() != 0.toByte()
        canReply = parcel.readByte() != 0.toByte()
        canComment = parcel.readByte() != 0.toByte()
        editBasedOnRole = parcel.readByte() != 0.toByte()
        isBluePrintApplied = parcel.readByte() != 0.toByte()
        isAdmin = parcel.readByte() != 0.toByte()
        isLightAgent = parcel.readByte() != 0.toByte()
        // readString may yield null, so the elvis fallback substitutes an empty string and keeps
        // the property non-null. This read sits between isLightAgent and commentEdit to match the
        // position of writeString in writeToParcel.
        currentUserId = parcel.readString() ?: ""
        commentEdit = parcel.readByte() != 0.toByte()
        commentDelete = parcel.readByte() != 0.toByte()
        isSharedTicket = parcel.readByte() != 0.toByte()
        viewTimeTracking = parcel.readByte() != 0.toByte()
        createTimeTracking = parcel.readByte() != 0.toByte()
        deleteTimeTracking = parcel.readByte() != 0.toByte()
        editTimeTracking = parcel.readByte() != 0.toByte()
        // The final read corresponds to the final byte written. A value added to the layout should
        // be appended after this line and after the matching write, so the positions of all
        // earlier fields stay unchanged.
        canPickTicket = parcel.readByte() != 0.toByte()
    }


    /**
     * Writes 55 bytes, one for each boolean, and one string, in the exact sequence the Parcel
     * constructor reads them. The flags argument is not consulted, so the output does not depend
     * on it. Worked case: isAdmin = true writes byte 1 at its slot, and the reader then evaluates
     * 1 != 0, which restores true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (moreAction) 1 else 0)
        parcel.writeByte(if (addFollowers) 1 else 0)
        parcel.writeByte(if (changeOwner) 1 else 0)
        parcel.writeByte(if (closeTicket) 1 else 0)
        parcel.writeByte(if (moveTicket) 1 else 0)
        parcel.writeByte(if (markSpam) 1 else 0)
        parcel.writeByte(if (isSpam) 1 else 0)
        parcel.writeByte(if (create) 1 else 0)
        parcel.writeByte(if (delete) 1 else 0)
        parcel.writeByte(if (edit) 1 else 0)
        parcel.writeByte(if (export) 1 else 0)
        parcel.writeByte(if (handleUnassigned) 1 else 0)
        parcel.writeByte(if (import) 1 else 0)
        parcel.writeByte(if (mailReview) 1 else 0)
        parcel.writeByte(if (mailSend) 1 else 0)
        parcel.writeByte(if (mergeTickets) 1 else 0)
        parcel.writeByte(if (shareTickets) 1 else 0)
        parcel.writeByte(if (unassignedChangeOwner) 1 else 0)
        parcel.writeByte(if (view) 1 else 0)
        parcel.writeByte(if (editStatus) 1 else 0)
        parcel.writeByte(if (editDueDate) 1 else 0)
        parcel.writeByte(if (editPriority) 1 else 0)
        parcel.writeByte(if (priorityVisibility) 1 else 0)
        parcel.writeByte(if (resolutionAdd) 1 else 0)
        parcel.writeByte(if (resolutionMore) 1 else 0)
        parcel.writeByte(if (timeEntryAdd) 1 else 0)
        parcel.writeByte(if (ticketPropertyQuickEdit) 1 else 0)
        parcel.writeByte(if (timeLine) 1 else 0)
        parcel.writeByte(if (suggestedArticle) 1 else 0)
        parcel.writeByte(if (ticketPropertyEdit) 1 else 0)
        parcel.writeByte(if (ticketMoreAction) 1 else 0)
        parcel.writeByte(if (ticketTimeTracking) 1 else 0)
        parcel.writeByte(if (ticketCommentMoreAction) 1 else 0)
        parcel.writeByte(if (ticketThreadMoreAction) 1 else 0)
        parcel.writeByte(if (ticketReply) 1 else 0)
        parcel.writeByte(if (ticketDraft) 1 else 0)
        parcel.writeByte(if (ticketResend) 1 else 0)
        parcel.writeByte(if (ticketForward) 1 else 0)
        parcel.writeByte(if (commentVisibilityOnEditor) 1 else 0)
        parcel.writeByte(if (threadVisibilityOnEditor) 1 else 0)
        parcel.writeByte(if (revokeBlueprint) 1 else 0)
        parcel.writeByte(if (canReply) 1 else 0)
        parcel.writeByte(if (canComment) 1 else 0)
        parcel.writeByte(if (editBasedOnRole) 1 else 0)
        parcel.writeByte(if (isBluePrintApplied) 1 else 0)
        parcel.writeByte(if (isAdmin) 1 else 0)
        parcel.writeByte(if (isLightAgent) 1 else 0)
        // currentUserId is never null, so writeString always writes an actual string here. The
        // reader still guards against null.
        parcel.writeString(currentUserId)
        parcel.writeByte(if (commentEdit) 1 else 0)
        parcel.writeByte(if (commentDelete) 1 else 0)
        parcel.writeByte(if (isSharedTicket) 1 else 0)
        parcel.writeByte(if (viewTimeTracking) 1 else 0)
        parcel.writeByte(if (createTimeTracking) 1 else 0)
        parcel.writeByte(if (deleteTimeTracking) 1 else 0)
        parcel.writeByte(if (editTimeTracking) 1 else 0)
        // canPickTicket closes the layout. Any new field must be written after it, and read after
        // it in the Parcel constructor.
        parcel.writeByte(if (canPickTicket) 1 else 0)
    }

    /**
     * Returns 0, declaring that the parcelled content contains no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up to unmarshal this class.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketAbilities> {
        /**
         * Delegates to the Parcel constructor, which consumes values in the order writeToParcel
         * produced them.
         */
        override fun createFromParcel(parcel: Parcel): ZDTicketAbilities {
            return ZDTicketAbilities(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel framework to
         * fill when it unmarshals arrays of this type.
         */
        override fun newArray(size: Int): Array<ZDTicketAbilities?> {
            return arrayOfNulls(size)
        }
    }
}
