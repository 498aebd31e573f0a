/*
 * Holds one forum comment that Gson reads from JSON: its nested replies of the same type, its
 * attachments and its creator. It is Parcelable, but only id, createdTime, content, attachments
 * and creator are written to the parcel, so the other fields come back at their declared defaults.
 * Fields without JSON annotations, such as forumId, commentId and the reply and loaded flags, are
 * set by callers.
 */
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code DeskForumCommentResponse} is a data model class. It is used to hold forum comments items
 * data and which obtained from the Gson library.
 */

public class DeskForumCommentResponse implements Parcelable {

    /**
     * Creates instances through the Parcel constructor; newArray returns an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<DeskForumCommentResponse> CREATOR =
            new Parcelable.Creator<DeskForumCommentResponse>() {
                public DeskForumCommentResponse[] newArray(int size) {
                    return new DeskForumCommentResponse[size];
                }

                @Override
                public DeskForumCommentResponse createFromParcel(Parcel in) {
                    return new DeskForumCommentResponse(in);
                }
            };

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("createdTime")
    private String createdTime;

    @Expose
    @SerializedName("modifiedTime")
    private String modifiedTime;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Has no initialiser, so it stays null unless the JSON has "replies" or setReplies is called.
     */
    @Expose
    @SerializedName("replies")
    private List<DeskForumCommentResponse> replies;

    @Expose
    @SerializedName("attachments")
    private List<DeskAttachmentResponse> attachments = new ArrayList<>();

    /**
     * Starts as an empty creator, so getCreator has a value when the JSON omits "creator".
     */
    @Expose
    @SerializedName("creator")
    private DeskForumCreator creator = new DeskForumCreator();

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Local state with no JSON mapping; forumId and commentId below start at -1.
     */
    private boolean isContentLoaded = false;

    private long forumId = -1;

    private boolean isReply = false;

    private long commentId = -1;

    public DeskForumCommentResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: id, createdTime, content, attachments, creator.
     * Changing one side without the other misreads every value after the change.
     */
    public DeskForumCommentResponse(Parcel in) {
        id = in.readLong();
        createdTime = in.readString();
        content = in.readString();
        // Appends into the initialised attachments list; the attachment class is resolved with
        // its own class loader.
        in.readList(attachments, DeskAttachmentResponse.class.getClassLoader());
        // Replaces the initial empty creator with the one from the parcel, using the creator
        // class's loader to find its CREATOR.
        creator = in.readParcelable(DeskForumCreator.class.getClassLoader());
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DeskAttachmentResponse> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<DeskAttachmentResponse> attachments) {
        this.attachments = attachments;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public DeskForumCreator getCreator() {
        return creator;
    }

    public void setCreator(DeskForumCreator creator) {
        this.creator = creator;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(createdTime);
        dest.writeString(content);
        dest.writeList(attachments);
        // Passes flags through, so the nested creator is written with the same parcelling flags.
        dest.writeParcelable(creator, flags);
    }

    public boolean isContentLoaded() {
        return isContentLoaded;
    }

    public void setContentLoaded(boolean contentLoaded) {
        isContentLoaded = contentLoaded;
    }

    public List<DeskForumCommentResponse> getReplies() {
        return replies;
    }

    public void setReplies(List<DeskForumCommentResponse> replies) {
        this.replies = replies;
    }

    public boolean isReply() {
        return this.isReply;
    }

    public void setReply(boolean isReply) {
        this.isReply = isReply;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
