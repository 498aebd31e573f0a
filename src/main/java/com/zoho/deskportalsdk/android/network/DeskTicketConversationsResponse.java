/*
 * Holds the mixed list of thread and comment entries that DeskTicketConversationParser fills
 * through setData. It also carries two caller-set flags: whether more entries can be loaded, and
 * whether a background fetch is running. Each flag has an overloaded pair of methods, where the
 * boolean-argument form sets it and the no-argument form reads it.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskTicketConversationsResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<DeskTicketConversationResponse> data = new ArrayList<DeskTicketConversationResponse>();

    private boolean hasLoadMore;

    private boolean isBgFetching;

    /**
     * @return The data
     */
    public ArrayList<DeskTicketConversationResponse> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(ArrayList<DeskTicketConversationResponse> data) {
        this.data = data;
    }

    /**
     * Sets isBgFetching despite its name; read the flag back with isBgFetching().
     */
    public void isFetching(boolean isBgFetching){
        this.isBgFetching = isBgFetching;
    }
    public boolean isBgFetching(){
        return isBgFetching;
    }

    public void hasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
    }

    public boolean hasLoadMore() {
        return hasLoadMore;
    }
}
