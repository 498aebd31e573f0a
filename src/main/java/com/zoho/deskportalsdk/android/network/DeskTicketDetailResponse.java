package com.zoho.deskportalsdk.android.network;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket with its details; blueprint is present when a blueprint drives the ticket.
 */
public class DeskTicketDetailResponse extends DeskTicketResponse {

    @SerializedName("blueprint")
    @Expose
    private JsonObject blueprint;

    public boolean hasBlueprint() {
        return blueprint != null;
    }
}
