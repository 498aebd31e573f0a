/*
 * Wraps the "data" array of a comments response, which Gson maps to a list of
 * DeskTicketCommentResponse; the list starts empty, so a body without that key yields an empty
 * list.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskTicketCommentsResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<DeskTicketCommentResponse> data = new ArrayList<DeskTicketCommentResponse>();
    /**
     * 
     * @return
     *     The data
     */
    public ArrayList<DeskTicketCommentResponse> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(ArrayList<DeskTicketCommentResponse> data) {
        this.data = data;
    }
}
