/*
 * Fetches the attachment for one kind of item, chosen by the type set in init, and caches the
 * LiveData so repeated calls reuse one request.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.HashMap;

public class DeskAttachmentsViewModel extends ViewModel {

    private int type;
    private DeskBaseRepository repository;
    private  MutableLiveData<DeskModelWrapper<HashMap>> attachmentResponse;

    public void init(int type, DeskBaseRepository repository){
        this.type=type;
        this.repository=repository;
    }

    /**
     * A new request starts only when nothing is cached or the cached wrapper carries an error
     * model. A pending or successful result is returned as it is, so the id and ticketId of later
     * calls are then ignored.
     */
    public MutableLiveData<DeskModelWrapper<HashMap>> getAttachment(long id, long ticketId, DeskAttachmentResponse listener) {
        if(attachmentResponse==null||(attachmentResponse.getValue()!=null&&attachmentResponse.getValue().getErrorModel()!=null)){
            // Types 1 to 5 pick the solution, topic, topic comment, ticket thread or ticket
            // comment call; only 3 to 5 also use ticketId. Any other type starts nothing, so the
            // method returns null or the earlier failed LiveData.
            switch (type){
                case 1:
                    attachmentResponse=repository.getSolutionAttachment(id,listener);
                    break;
                case 2:
                    attachmentResponse=repository.getTopicAttachment(id,listener);
                    break;
                case 3:
                    attachmentResponse=repository.getTopicCommentAttachment(id,ticketId, listener);
                    break;
                case 4:
                    attachmentResponse=repository.getTicketThreadAttachment(id,ticketId, listener);
                    break;
                case 5:
                    attachmentResponse=repository.getTicketCommentAttachment(id,ticketId, listener);
            }
        }
        return attachmentResponse;
    }
}
