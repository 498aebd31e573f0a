/*
 * Passes community comment uploads and add or edit requests from the UI to the repository set by
 * init, which must be called before either request method. Comment text and already uploaded
 * attachments are packed into a JSON body with content and attachmentIds. The LiveData handed back
 * by the repository is returned and also kept in a field.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.List;

public class DeskAddEditCommunityViewModel extends ViewModel {

    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskModelWrapper<DeskForumCommentResponse>> deskForumCommentResponse;
    private MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadResponse;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    public MutableLiveData<DeskModelWrapper<DeskAttachment>> uploadAttachments(String orgId, String deptId, Uri attachmentUri, int attType) {
        uploadResponse=mRepository.uploadCommunityAttachment(orgId,deptId,attachmentUri,attType);
        return uploadResponse;
    }
    public MutableLiveData<DeskModelWrapper<DeskForumCommentResponse>> addEditCommunityComment(long categoryId,long topicId,long commentId,String comment, List<DeskAttachment> attachments, int attType){
        deskForumCommentResponse = mRepository.addEditCommunityComment(categoryId,topicId,commentId,formDataObject(comment,attachments),attType);
        return deskForumCommentResponse;
    }
    /**
     * Builds {"content": comment, "attachmentIds": [...]} from each attachment's id in list order.
     * An empty list still writes the key as an empty array, and a null list fails on size().
     */
    private JsonObject formDataObject(String comment,List<DeskAttachment> attachments){
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("content",comment);
        JsonArray attachmentsArr=new JsonArray();
        for (int i=0;i<attachments.size();i++){
            attachmentsArr.add(attachments.get(i).getId());
        }
        jsonObject.add("attachmentIds", attachmentsArr);
        return jsonObject;
    }
}
