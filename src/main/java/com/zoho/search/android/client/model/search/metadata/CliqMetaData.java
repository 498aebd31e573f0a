/*
 * Cliq search metadata keyed by chat id, each entry a SpecificChatMetaData, with the service name
 * fixed to "cliq". The map is built lazily and follows the same add, replace and lookup rules as
 * CRMMetaData's module map.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

import java.util.HashMap;
import java.util.Map;

public class CliqMetaData extends MetaDataObject {

    private Map<String, SpecificChatMetaData> chatIdVsChatMetaData;

    public CliqMetaData() {
        super(ZSClientServiceNameConstants.CHAT);
    }

    public Map<String, SpecificChatMetaData> getChatIdVsChatMetaData() {
        return chatIdVsChatMetaData;
    }

    public void setChatIdVsChatMetaData(Map<String, SpecificChatMetaData> chatIdVsChatMetaData) {
        this.chatIdVsChatMetaData = chatIdVsChatMetaData;
    }

    /**
     * A null argument becomes an empty map, so the call then only ensures the map exists. Incoming
     * entries overwrite existing chat ids.
     */
    public void addAllChatIdVsChatMetaData(Map<String, SpecificChatMetaData> chatIdVsSpecificChatMetaData) {
        if (chatIdVsSpecificChatMetaData == null) chatIdVsSpecificChatMetaData = new HashMap<>();
        if (this.chatIdVsChatMetaData == null) this.chatIdVsChatMetaData = new HashMap<>();
        this.chatIdVsChatMetaData.putAll(chatIdVsSpecificChatMetaData);
    }

    public void addChatMetaData(String chatId, SpecificChatMetaData chatMetaData) {
        if (this.chatIdVsChatMetaData == null) this.chatIdVsChatMetaData = new HashMap<>();
        this.chatIdVsChatMetaData.put(chatId, chatMetaData);
    }

    /**
     * Returns null when no map exists, when the chat id is absent, or when it maps to null.
     */
    public SpecificChatMetaData getChatMetaData(String chatId) {
        return ((this.chatIdVsChatMetaData != null)
                && (this.chatIdVsChatMetaData.containsKey(chatId))) ?
                this.chatIdVsChatMetaData.get(chatId) : null;
    }

}
