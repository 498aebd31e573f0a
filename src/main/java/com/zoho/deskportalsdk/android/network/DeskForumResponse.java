package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A community topic as the topic calls return it. contentLoaded is the SDK's own mark that the
 * topic's content has been put on the screen.
 */
public class DeskForumResponse {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("categoryId")
    @Expose
    private long categoryId;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("tags")
    @Expose
    private ArrayList<String> tags = new ArrayList<>();

    @SerializedName("attachments")
    @Expose
    private List<DeskAttachmentResponse> attachments = new ArrayList<>();

    @SerializedName("creator")
    @Expose
    private DeskForumCreator creator;

    @SerializedName("createdTime")
    @Expose
    private String createdTime;

    @SerializedName("latestCommentTime")
    @Expose
    private String latestCommentTime;

    @SerializedName("commentCount")
    @Expose
    private int commentCount;

    @SerializedName("likeCount")
    @Expose
    private int likeCount;

    @SerializedName("followersCount")
    @Expose
    private int followersCount;

    @SerializedName("isFollowing")
    @Expose
    private boolean isFollowing;

    @SerializedName("isVoted")
    @Expose
    private boolean isVoted;

    @SerializedName("isLocked")
    @Expose
    private boolean isLocked;

    private boolean isContentLoaded;

    public long getId() {
        return id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public List<DeskAttachmentResponse> getAttachments() {
        return attachments;
    }

    public DeskForumCreator getCreator() {
        return creator;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void isFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isVoted() {
        return isVoted;
    }

    public void isVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isContentLoaded() {
        return isContentLoaded;
    }

    public void isContentLoaded(boolean isContentLoaded) {
        this.isContentLoaded = isContentLoaded;
    }
}
