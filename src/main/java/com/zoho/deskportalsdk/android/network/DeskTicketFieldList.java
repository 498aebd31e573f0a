/*
 * Wraps the "data" array of a ticket-field response, which Gson maps to a list of
 * DeskTicketFieldResponse; the list starts empty, so a body without that key yields an empty list.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskTicketFieldList {
    @SerializedName("data")
    @Expose
    private ArrayList<DeskTicketFieldResponse> data = new ArrayList<DeskTicketFieldResponse>();

    /**
     * @return The data
     */
    public ArrayList<DeskTicketFieldResponse> getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(ArrayList<DeskTicketFieldResponse> data) {
        this.data = data;
    }
}
