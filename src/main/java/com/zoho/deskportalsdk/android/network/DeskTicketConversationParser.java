/*
 * Turns a conversation JSON body into a DeskTicketConversationsResponse whose list mixes thread
 * and comment entries, in the same order as the array. For each element of the top-level "data"
 * array it reads the "type" string and picks the concrete class. "thread" maps to
 * DeskTicketThreadResponse and any other value maps to DeskTicketCommentResponse.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class DeskTicketConversationParser {
    public DeskTicketConversationsResponse parse(String json) {
        DeskTicketConversationsResponse deskTicketConversationsResponse = new DeskTicketConversationsResponse();
        ArrayList<DeskTicketConversationResponse> deskTicketConversationResponses = new ArrayList<>();

        JsonParser jsonParser = new JsonParser();
        // The body must be a JSON object with a "data" array whose elements each carry a "type"
        // string; otherwise these calls throw.
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        JsonArray data = jsonObject.getAsJsonArray("data");
        // One Gson instance is reused for every element.
        Gson gson = new Gson();
        for (int i = 0; i < data.size(); i++) {
            jsonObject = data.get(i).getAsJsonObject();
            String type = jsonObject.get("type").getAsString();
            DeskTicketConversationResponse deskTicketConversationResponse;
            if ("thread".equals(type)) {
                deskTicketConversationResponse = gson.fromJson(jsonObject, DeskTicketThreadResponse.class);
            } else {
                deskTicketConversationResponse = gson.fromJson(jsonObject, DeskTicketCommentResponse.class);
            }
            deskTicketConversationResponses.add(deskTicketConversationResponse);
        }

        deskTicketConversationsResponse.setData(deskTicketConversationResponses);

        return deskTicketConversationsResponse;
    }
}
