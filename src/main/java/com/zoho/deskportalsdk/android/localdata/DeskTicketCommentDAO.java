/*
 * Room DAO for the ticket comments table: abstract methods declare the queries, and
 * ticketCommentsSync replaces all comments of one ticket with a new list.
 */
package com.zoho.deskportalsdk.android.localdata;

import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *     This class is used to perform database related operation for ticket comments
 * </p>
 *
 */
public abstract class DeskTicketCommentDAO {
    public abstract List <DeskTicketCommentResponse> getTicketComments(long ticketId);

    public abstract DeskTicketCommentResponse getTicketComment(long ticketCommentId);

    public abstract void insertTicketComment(DeskTicketCommentResponse ticketComment);

    public abstract void insertTicketComments(List<DeskTicketCommentResponse> ticketCommentList);

    public abstract void updateTicketComment(DeskTicketCommentResponse ticketComment);

    /**
     * Deletes the comments of one ticket; the no-argument overload below clears the whole table.
     */
    public abstract void deleteTicketComments(long ticketId);

    public abstract void deleteTicketComment(long ticketCommentId);

    public abstract void deleteTicketComments();

    /**
     * Delete then insert leaves exactly the given list stored for the ticket. An empty list clears
     * that ticket's comments.
     */
    public void ticketCommentsSync(long ticketId, ArrayList<DeskTicketCommentResponse> ticketCommentList) {
        deleteTicketComments(ticketId);
        insertTicketComments(ticketCommentList);
    }
}
