/*
 * Backs the ticket conversation screen. After init, it forwards reads of conversations, ticket
 * details, ticket lists and threads to the repository, along with comment deletion and draft
 * sending. Ticket details are cached once per ViewModel, while the thread LiveData is replaced on
 * every call. sendDraft builds its JSON body with formDataObject before passing it on.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketConversationsResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketDetailResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskTicketConversationsViewModel extends ViewModel {
    private DeskBaseRepository repository;
    private LiveData<DeskTicketDetailResponse> mTicketDetails;
    private LiveData<DeskModelWrapper<DeskTicketThreadResponse>> mThreadDetails;

    public void init(DeskBaseRepository repository) {
        this.repository = repository;
    }

    public LiveData<DeskModelWrapper<DeskTicketConversationsResponse>> getConversationList(String id, int limit) {
        return repository.getConversations(id, limit);
    }

    public LiveData<DeskTicketDetailResponse> getTicketDetails(String id) {
        // Cached on the first call whatever the id: a later call with a different id returns the
        // LiveData for the first id.
        if (mTicketDetails == null) {
            mTicketDetails = repository.getTicketDetails(id);
        }
        return mTicketDetails;
    }

    public LiveData<DeskModelWrapper<DeskTicketResponse>> getTicketList(String id) {
        return repository.getTicketList(id);
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(String id, String threadId) {
        // Each call takes a new LiveData from the repository; the field keeps only the latest one.
        mThreadDetails = repository.getThreadDetails(id, threadId);
        return mThreadDetails;
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> deleteComment(String ticketId, String id) {
        return repository.deleteComment(ticketId, id);
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> sendDraft(String id, String content, String value, List<DeskAttachment> attachments) {
        // isDraft is passed as false, so the body has content and uploads but no isDraft key.
        // content goes to the repository as its own argument, while value becomes the body's
        // content.
        return repository.updateDraft(id, content, formDataObject(value, false, attachments));
    }

    /**
     * Builds {"content": value, "uploads": [...]}, with each attachment's id appended in list
     * order. An empty list gives an empty uploads array, and the list itself must not be null. The
     * isDraft key is added only when the flag is true.
     */
    private JsonObject formDataObject(String value, boolean isDraft, List<DeskAttachment> attachments) {
        JsonObject formData = new JsonObject();
        formData.addProperty("content", value);
        if (isDraft) {
            formData.addProperty("isDraft", isDraft);
        }
        JsonArray uploadArray = new JsonArray();
        for (int i = 0; i < attachments.size(); i++) {
            uploadArray.add(attachments.get(i).getId());
        }
        formData.add("uploads", uploadArray);
        return formData;
    }
}
