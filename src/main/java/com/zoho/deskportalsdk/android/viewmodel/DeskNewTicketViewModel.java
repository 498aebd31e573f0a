/*
 * Backs the ticket-creation and ticket-list screens by forwarding each call to the repository set
 * by init. Most methods return whatever LiveData the repository gives for that call. Only the
 * departments list and the tickets list are kept in fields and reused across calls. Because a
 * ViewModel outlives configuration changes, those two cached values survive screen rotation.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zoho.deskportalsdk.android.model.DeskAttachment;
import com.zoho.deskportalsdk.android.model.DeskDepartment;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskProductResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketFieldResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketResponse;
import com.zoho.deskportalsdk.android.network.DeskTicketsResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;

import java.util.ArrayList;

public class DeskNewTicketViewModel extends ViewModel {
    private DeskBaseRepository mRepository;
    private MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> mTicketFielsList;
    private MutableLiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> mDepartments;
    private MutableLiveData<DeskModelWrapper<DeskTicketsResponse>> ticketsResponse;

    public void init(DeskBaseRepository repository) {
        this.mRepository = repository;
    }

    /**
     * Nothing is cached here: each call asks the repository for the fields of the given
     * department, and the second argument is always false.
     */
    public MutableLiveData<DeskModelWrapper<ArrayList<DeskTicketFieldResponse>>> getTicketsFieldsList(long departmentId) {
        return mRepository.getTicketFields(departmentId, false);
    }

    public MutableLiveData<DeskModelWrapper<DeskTicketResponse>> createNewTicket(JsonObject ticketData, boolean isErrrorFromDraftUpload) {
        return mRepository.createNewTicket(ticketData, isErrrorFromDraftUpload);
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> closeTicket(String ticketId, String immediateTrigger) {
        return mRepository.closeTicket(ticketId, immediateTrigger);
    }

    public MutableLiveData<DeskModelWrapper<Boolean>> updatePriority(String ticketId, String priority) {
        return mRepository.updatePriority(ticketId, priority);
    }

    public MutableLiveData<DeskModelWrapper<ArrayList<DeskDepartment>>> getDepartmentsList() {
        // Fetched once for each ViewModel instance; later calls return the same LiveData without
        // asking the repository again.
        if (mDepartments == null) {
            mDepartments = mRepository.getDepartmentsList();
        }
        return mDepartments;
    }

    public MutableLiveData<DeskModelWrapper<DeskAttachment>> upload(String id, String componentName, Uri path, int position) {
        return mRepository.uploadAttachment(id, componentName, path, position);
    }

    public LiveData<DeskModelWrapper<DeskTicketsResponse>> getTicketsList(int limit, boolean showError) {
        // Fetches again when nothing is cached, when limit is above 1, or when showError is set.
        // The current LiveData is passed to the repository with the limit. Trace: a first call
        // with limit 1 fetches. A second call with limit 1 and showError false returns the cached
        // instance. A call with limit 20 goes to the repository again.
        if (ticketsResponse == null || limit > 1 || showError) {
            ticketsResponse = mRepository.getTickets(limit, ticketsResponse);
        }
        return ticketsResponse;
    }

    public MutableLiveData<ArrayList<DeskProductResponse>> getProductsList(long depId) {
        return mRepository.getProducts(depId);
    }
}
