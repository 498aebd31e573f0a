package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ticket a create-ticket call made: its id and number.
 */
public class DeskCreateTicketResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("ticketNumber")
    @Expose
    private String ticketNumber;

    public String getId() {
        return id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }
}
