/*
 * Forwards ticket updates to the repository set by init: closing a ticket, changing its priority
 * and deleting a comment.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

public class DeskTicketUpdateViewModel extends ViewModel {

    private DeskBaseRepository repository;

    public void init(DeskBaseRepository repository) {
        this.repository = repository;
    }

    /**
     * The repository's return value is dropped, so callers get no completion signal from this
     * method; null is passed as the second argument.
     */
    public void closeTicket(String id) {
        repository.closeTicket(id, null);
    }

    public void updatePriority(String id, String priority) {
        repository.updatePriority(id, priority);
    }

    /**
     * Unlike the two methods above, this one returns the repository's LiveData so the caller can
     * observe the result.
     */
    public MutableLiveData<DeskModelWrapper<Boolean>> deleteComment(String ticketId, String id) {
        return repository.deleteComment(ticketId, id);
    }

}
