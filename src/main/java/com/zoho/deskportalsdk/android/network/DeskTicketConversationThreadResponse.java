/*
 * Holds the thread-level fields of a conversation entry, which Gson reads from the JSON keys named
 * in the annotations: channel, draft and attachment flags, sender, responder and direction.
 * Extending DeskTicketConversationResponse lets it sit in the same list as comment entries.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class DeskTicketConversationThreadResponse extends DeskTicketConversationResponse {
    @SerializedName("channel")
    @Expose
    private String channel;

    @SerializedName("isDraft")
    @Expose
    private boolean isDraft;

    @SerializedName("from")
    @Expose
    private JSONObject from;

    @SerializedName("responder")
    @Expose
    private DeskTicketResponder responder;

    @SerializedName("responsderId")
    @Expose
    private String responsderId;

    @SerializedName("responderId")
    @Expose
    private String responderId;

    @SerializedName("hasAttach")
    @Expose
    private boolean hasAttach;

    @SerializedName("direction")
    @Expose
    private String direction;

    @Override
    public void setTicketId(long l) {

    }

    @Override
    public String getType() {
        return null;
    }
}
