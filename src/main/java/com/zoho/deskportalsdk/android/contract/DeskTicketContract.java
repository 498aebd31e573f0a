/*
 * Declares callbacks for creating a ticket: the fields to render, success or failure of the
 * create, and uploaded attachments. The nested ThreadData lists actions on a ticket's threads:
 * paging, replies, priority updates, attachments, drafts and deleting comments.
 */
package com.zoho.deskportalsdk.android.contract;

import android.widget.TextView;

import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.network.DeskCreateTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;

import java.util.ArrayList;
import java.util.List;

public interface DeskTicketContract {
    void createFieldViews(ArrayList<DeskTicketFieldResponse> response);
    void createTicketErrorResponse();

    void createTicketResponse(DeskCreateTicketResponse response);

    void fileUploadResponse(DeskAttachment response);
    interface ThreadData{
        /**
         * Pages by limit and from, sorted by sortBy, for one ticket id.
         */
        void getThread(int limit, int from, String sortBy, String ticketId);
        void callReply(int position, int force);
        void updatePriority(String id, String priorityPichlistId, TextView priorityView);
        void getAttachment(ArrayList<DeskAttachmentResponse> attachmentTempList, String ticketId, String id, int position, int ticketFirstThreadId);
        /**
         * An overload of callReply that also carries a draft conversation, a tag and the first
         * thread's id.
         */
        void callReply(DeskTicketConversationResponse draftsResponse, int tag, int position, int ticketFirstThreadId);
        void sendDraft(String id, String subject, String content, List<DeskAttachment> attachments, int ticketFirstThreadId);
        void deleteComment(String id, String dId, int position);
    }
}
