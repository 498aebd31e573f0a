/*
 * Models one comment in a ticket conversation, filled by Gson from the annotated JSON keys. It
 * also keeps flat copies of the commenter's name and photo URL and a JSON string of the
 * attachments, with getters that convert between the two forms. When the nested commenter or the
 * attachment list is missing, the getters build it from the flat values. When a flat value is
 * empty, the getters derive it from the nested one. Each derived value is then cached in its
 * field, so whichever form is set first wins over later changes to the other.
 */
package com.zoho.deskportalsdk.android.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DeskTicketCommentResponse extends DeskTicketConversationResponse {
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("commentedTime")
    @Expose
    private String commentedTime;
    @SerializedName("direction")
    @Expose
    private String direction;
    @SerializedName("modifiedTime")
    @Expose
    private String modifiedTime;
    @SerializedName("commenter")
    @Expose
    private DeskTicketResponder commenter;
    @SerializedName("commenterId")
    @Expose
    private String commenterId;
    @SerializedName("attachments")
    @Expose
    private ArrayList<DeskAttachmentResponse> attachments = new ArrayList<DeskAttachmentResponse>();

    private int rowId;
    private long ticketId;
    /**
     * Flat copies of the commenter's name and photo URL; they are assigned by their setters or
     * filled lazily from commenter by their getters.
     */
    private String commenterName;
    private String commenterPhotoURL;
    /**
     * JSON text of the attachment list; getAttachments parses it and getAttachmentsString produces
     * it.
     */
    private String attachmentsString;

    /**
     * @return The commenterId
     */
    public String getCommenterId() {
        return commenterId;
    }

    /**
     * @param commenterId The commenterId
     */
    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }


    /**
     * @return The content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content The content
     */
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The commentedTime
     */
    public String getCommentedTime() {
        return commentedTime;
    }

    /**
     * @param commentedTime The commentedTime
     */
    public void setCommentedTime(String commentedTime) {
        this.commentedTime = commentedTime;
    }

    /**
     * @return The direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     * @param direction The direction
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * @return The modifiedTime
     */
    public String getModifiedTime() {
        return modifiedTime;
    }

    /**
     * @param modifiedTime The modifiedTime
     */
    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * @return The commenter
     */
    public DeskTicketResponder getCommenter() {
        // When no commenter exists, builds one from the flat name and photo URL and keeps it, so
        // later calls return that same object; its fields stay null if the flat values were never
        // set.
        if (commenter == null) {
            commenter = new DeskTicketResponder();
            commenter.setName(commenterName);
            commenter.setPhotoURL(commenterPhotoURL);
        }
        return commenter;
    }

    /**
     * @param commenter The commenter
     */
    public void setCommenter(DeskTicketResponder commenter) {
        this.commenter = commenter;
    }

    /**
     * @return The attachments
     */
    public ArrayList<DeskAttachmentResponse> getAttachments() {
        // Parses attachmentsString only when the list is null or empty and the string is
        // non-empty, so a non-empty list always takes precedence. Example: the list is empty and
        // the string holds a JSON array of two attachments, so the list is replaced by a two-item
        // list parsed from it.
        if ((attachments == null || (attachments != null && attachments.isEmpty())) && !TextUtils.isEmpty(attachmentsString)) {
            // A TypeToken is needed because the element type of ArrayList is erased at runtime.
            Type listType = new TypeToken<ArrayList<DeskAttachmentResponse>>() {
            }.getType();
            attachments = new Gson().fromJson(attachmentsString, listType);
        }

        return attachments;
    }

    /**
     * @param attachments The attachments
     */
    public void setAttachments(ArrayList<DeskAttachmentResponse> attachments) {
        this.attachments = attachments;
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

    /**
     * Overrides the abstract setter so callers holding the base type can stamp the owning ticket
     * id.
     */
    @Override
    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public String getCommenterName() {
        // Copies from commenter only while the flat name is null or empty; once it is non-empty it
        // is returned unchanged, even if setCommenter later supplies another commenter.
        if (TextUtils.isEmpty(commenterName)) {
            if (commenter != null) {
                commenterName = commenter.getName();
            }
        }
        return commenterName;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public String getCommenterPhotoURL() {
        // Cached the same way as the commenter name, using commenter.getPhotoURL.
        if (TextUtils.isEmpty(commenterPhotoURL)) {
            if (commenter != null) {
                commenterPhotoURL = commenter.getPhotoURL();
            }
        }
        return commenterPhotoURL;
    }

    public void setCommenterPhotoURL(String commenterPhotoURL) {
        this.commenterPhotoURL = commenterPhotoURL;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the value of the JSON "type" key; the parser reads that same key to choose the
     * class.
     */
    @Override
    public String getType() {
        return type;
    }

    public String getAttachmentsString() {
        // Serialises the list only when the string is empty and the list has items, then caches
        // the text. Later changes to the list are not reflected until setAttachmentsString clears
        // the string.
        if (TextUtils.isEmpty(attachmentsString)) {
            if (attachments != null && attachments.size() > 0) {
                Type listType = new TypeToken<ArrayList<DeskAttachmentResponse>>() {
                }.getType();
                attachmentsString = new Gson().toJson(attachments);
            }
        }
        return attachmentsString;
    }

    public void setAttachmentsString(String attachmentsString) {
        this.attachmentsString = attachmentsString;
    }
}
