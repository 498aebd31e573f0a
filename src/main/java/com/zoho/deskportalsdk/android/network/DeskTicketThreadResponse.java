/*
 * Holds one ticket thread read from JSON by Gson, along with flat copies of nested values: the
 * attachment list as JSON text, the responder name and photo URL, the sender address and the
 * attachment flag as an int. The getters keep each pair of forms in step lazily. A getter fills an
 * empty or unset side from the other side and caches the result in the field, so reading can
 * change state.
 */
package com.zoho.deskportalsdk.android.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeskTicketThreadResponse extends DeskTicketConversationResponse {
    /**
     * JSON text of the attachment list. getAttachment parses it back into the list, and
     * getAttachmentsString fills it from the list, so either form can be rebuilt from the other.
     */
    private String attachmentsString;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("isDraft")
    private boolean isDraft;
    @Expose
    @SerializedName("createdTime")
    private String createdTime;
    @Expose
    @SerializedName("direction")
    private String direction;
    @Expose
    @SerializedName("hasAttach")
    private boolean hasAttach;
    @Expose
    @SerializedName("responderId")
    private String responderId;
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("responder")
    private DeskTicketResponder responder;
    @Expose
    @SerializedName("attachments")
    private ArrayList<DeskAttachmentResponse> attachment = new ArrayList<>();
    private int rowId;
    private long ticketId;
    private String fromEmail;
    /**
     * Int form of hasAttach: -1 means not yet set, 1 means attachments present and 0 means none.
     * getHasAttachVal and hasAttach convert between the two forms.
     */
    private int hasAttachVal = -1;
    private String responderName;
    private String responderURL;
    private boolean isShowing = false;
    private boolean isLoaded = false;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("from")
    private HashMap<String, String> from;

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public ArrayList<DeskAttachmentResponse> getAttachment() {
        // The list is rebuilt from attachmentsString only when it is null or empty. A parsed list
        // replaces the field, so later calls return it directly. If the list is null and the
        // string is empty, null is returned.
        if((attachment == null) ||  (attachment != null && attachment.isEmpty())){
            if(!TextUtils.isEmpty(attachmentsString)){
                Type attachmentsType = new TypeToken<ArrayList<DeskAttachmentResponse>>(){}.getType();
                attachment = new Gson().fromJson(attachmentsString, attachmentsType);
            }
        }
        return attachment;
    }

    public void setAttachment(ArrayList<DeskAttachmentResponse> attachment) {
        this.attachment = attachment;
    }

    public boolean hasAttach(){
        // A true flag is returned as it is. A false flag is re-derived from hasAttachVal and
        // stored, so after setHasAttachVal(1) this returns true. setHasAttach(false) only takes
        // effect while hasAttachVal is not 1.
        if(!hasAttach){
            hasAttach = hasAttachVal == 1;
        }
        return hasAttach;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean isHasAttach() {
        if(!hasAttach){
            hasAttach = hasAttachVal == 1;
        }
        return hasAttach;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    public String getResponderId() {
        return responderId;
    }

    public void setResponderId(String responderId) {
        this.responderId = responderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public DeskTicketResponder getResponder() {
        // When the JSON had no responder, one is built from the stored responderName and
        // responderURL fields, not from their getters. It is kept, so later calls return the same
        // object.
        if(responder == null){
            responder = new DeskTicketResponder();
            responder.setName(responderName);
            responder.setPhotoURL(responderURL);
        }
        return responder;
    }

    public void setResponder(DeskTicketResponder responder) {
        this.responder = responder;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public long getTicketId() {
        return ticketId;
    }

    @Override
    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public String getFromEmail() {
        // When no address is stored, the value of the first entry in the from map is used and
        // cached. With several entries, which one comes first follows HashMap iteration order, not
        // JSON order.
        if(TextUtils.isEmpty(fromEmail) && from != null && from.size() > 0){
            Map.Entry entry = (Map.Entry) from.entrySet().toArray()[0];
            fromEmail = entry.getValue().toString();
        }
        return fromEmail;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public int getHasAttachVal() {
        // -1 is replaced by the current hasAttach flag, so a true flag gives 1. Once the value is
        // 0 or 1, it is not derived again even if hasAttach changes later.
        if(hasAttachVal == -1){
            hasAttachVal = hasAttach ? 1 : 0;
        }
        return hasAttachVal;
    }

    public void setHasAttachVal(int hasAttachVal) {
        this.hasAttachVal = hasAttachVal;
    }

    public String getResponderName() {
        // An empty name is filled from the responder object, when one exists, and cached.
        // getResponderURL does the same for the photo URL.
        if(TextUtils.isEmpty(responderName) && responder != null){
            responderName = responder.getName();
        }
        return responderName;
    }

    public void setResponderName(String responderName) {
        this.responderName = responderName;
    }

    public String getResponderURL() {
        if(TextUtils.isEmpty(responderURL) && responder != null){
            responderURL = responder.getPhotoURL();
        }
        return responderURL;
    }

    public void setResponderURL(String responderURL) {
        this.responderURL = responderURL;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getType(){
        return type;
    }

    public String getAttachmentsString() {
        // The list is serialized with Gson only when no text is cached and the list is not empty.
        // Cached text is returned unchanged even if the list was modified after it was built.
        if(TextUtils.isEmpty(attachmentsString)){
            if(null != attachment && attachment.size() > 0){
                Type attachmentListType = new TypeToken<ArrayList<DeskAttachmentResponse>>(){}.getType();
                attachmentsString = new Gson().toJson(attachment);
            }
        }
        return attachmentsString;
    }

    public void setAttachmentsString(String attachmentsString) {
        this.attachmentsString = attachmentsString;
    }
}
