/*
 * Holds one chat search result. The constructor fixes the service name "cliq" and passes portal
 * ID, position and entity ID to AbstractSearchResult. Strings stay null and numbers stay 0 until
 * their setters run.
 */
package com.zoho.search.android.client.model.search.results;

/**
 * Entity class for chat search results; the entity ID is the chat ID.
 */
public class CliqResult extends AbstractSearchResult {

    private String message;

    /**
     * A plain int. Its values have no meaning defined here, and it is independent of channelType.
     */
    private int chatType;

    /**
     * A long that reads 0 when never set. Nothing here fixes its unit.
     */
    private long msgTime;

    private String senderName;

    /**
     * The getters and setters for fName and fComment use a lower-case f (getfName, setfName),
     * which any name-based property lookup must match.
     */
    private String fName;

    private String fComment;

    /**
     * A separate int from chatType, and 0 until set.
     */
    private int channelType;

    public CliqResult(String portalId, int positionIndex, String entityId) {
        super("cliq", portalId, positionIndex, entityId);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfComment() {
        return fComment;
    }

    public void setfComment(String fComment) {
        this.fComment = fComment;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }
}
