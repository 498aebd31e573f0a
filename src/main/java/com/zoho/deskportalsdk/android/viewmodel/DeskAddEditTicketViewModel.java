/*
 * Forwards ticket reply, draft, comment, delete, upload and thread-detail calls to the repository
 * given in init, and builds JSON bodies for the write calls. Replies and draft updates list
 * attachment ids under uploads, while comments list them under attachmentIds; formDataObject picks
 * the key from its from argument. Most calls return the repository's LiveData directly;
 * getThreadDetails also keeps it in a field.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskTicketCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskAddEditTicketViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadResponse;
    private LiveData<DeskModelWrapper<DeskTicketThreadResponse>> mThreadDetails;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String orgId, String deptId, Uri attachmentUri, int attType) {
        return mRepository.uploadAttachment(orgId,deptId,attachmentUri,attType);
    }
    /**
     * Passes 0 as from, so attachment ids go under uploads; a true isDraft also adds isDraft to
     * the body.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> reply(String ticketId, String comment, List<DeskAttachment> attachments, boolean isDraft){
        return mRepository.reply(ticketId,formDataObject(comment,isDraft,attachments,0));
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketThreadResponse>> updateDraft(String ticketId,String threadId,String comment, List<DeskAttachment> attachments, boolean isDraft){
        return mRepository.updateDraft(ticketId,threadId,formDataObject(comment,isDraft,attachments,0));
    }

    /**
     * Comments are never sent as drafts and use from 1, so ids go under attachmentIds.
     */
    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> addComment(String ticketId,String comment, List<DeskAttachment> attachments){
        return mRepository.addComment(ticketId,formDataObject(comment,false,attachments,1));
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketCommentResponse>> updateComment(String ticketId,String commentId,String comment, List<DeskAttachment> attachments){
        return mRepository.updateComment(ticketId,commentId,formDataObject(comment,false,attachments,1));
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> deleteComment(String ticketId, String commentId){
        return mRepository.deleteComment(ticketId,commentId);
    }

    /**
     * from selects the array key: 1 gives attachmentIds, and any other value gives uploads.
     * isDraft is written only when true, so false leaves the key out rather than sending false.
     * Example: comment "Hi", isDraft false, attachments with ids A and B, and from 0 give
     * {"content":"Hi","uploads":[A,B]}. attachments must not be null, since size() is called on
     * it.
     */
    private JsonObject formDataObject(String comment, boolean isDraft, List<DeskAttachment> attachments,int from){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("content",comment);
        if(isDraft)
            jsonObject.addProperty("isDraft", true);
        JsonArray attachmentsArr=new JsonArray();
        for (int i=0;i<attachments.size();i++){
            attachmentsArr.add(attachments.get(i).getId());
        }
        if(from==1){
            jsonObject.add("attachmentIds", attachmentsArr);
        }else {
            jsonObject.add("uploads", attachmentsArr);
        }
        return jsonObject;
    }

    public LiveData<DeskModelWrapper<DeskTicketThreadResponse>> getThreadDetails(String ticketID, String threadId) {
        mThreadDetails = mRepository.getThreadDetails(ticketID,threadId);
        return mThreadDetails;
    }
}
