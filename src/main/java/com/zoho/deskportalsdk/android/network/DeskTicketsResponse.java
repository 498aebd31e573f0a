/*
 * Holds the ticket list read from a response's data array, which starts empty rather than null. It
 * also holds two caller-set flags: whether a background fetch is running and whether more data can
 * be loaded. hasLoadMoreData is overloaded as a setter (with a boolean argument) and a getter
 * (with no argument).
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeskTicketsResponse {
    @Expose
    @SerializedName("data")
    private List<DeskTicketResponse> data = new ArrayList<>();
    private boolean isBackgroundFetching = false;
    private boolean hasLoadMoreData = false;

    public List<DeskTicketResponse> getData() {
        return data;
    }

    public void setData(List<DeskTicketResponse> data) {
        this.data = data;
    }

    public void setBackgroundFetching(boolean backgroundFetching) {
        isBackgroundFetching = backgroundFetching;
    }

    public boolean isBackgroundFetching() {
        return isBackgroundFetching;
    }

    public void hasLoadMoreData(boolean hasLoadMoreData) {
        this.hasLoadMoreData = hasLoadMoreData;
    }

    public boolean hasLoadMoreData() {
        return hasLoadMoreData;
    }
}
