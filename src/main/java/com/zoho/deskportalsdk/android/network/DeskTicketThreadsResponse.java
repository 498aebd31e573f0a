/*
 * Wraps the thread list that Gson reads from a response's data array. The list starts empty, so it
 * is not null when data is missing from the JSON.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskTicketThreadsResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<DeskTicketThreadResponse> data = new ArrayList<>();

    public ArrayList<DeskTicketThreadResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskTicketThreadResponse> data) {
        this.data = data;
    }

}
