/*
 * Holds one knowledge base article as Gson reads it from JSON, plus values the app fills in
 * itself. Several getters work out a value and cache it. getLikeOrDislike turns the myVote text
 * into a number, and getCreatedUserId and getCreatedUserName fall back to the author object when
 * no value was set. The InMillis times start at -1, rowId at 0 and attachList as an empty list,
 * and none of them has a JSON key.
 */
package com.zoho.deskportalsdk.android.network;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zoho.deskportalsdk.android.model.DeskArticleAuthor;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code DeskSolutionResponse} is data model class which is used to read the response of the get
 * solutions list network call. This class obtained from {@link com.google.gson.Gson} library.
 */
public class DeskSolutionResponse {

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("summary")
    private String summary;

    @Expose
    @SerializedName("modifiedTime")
    private String modifiedTime;

    @Expose
    @SerializedName("author")
    private DeskArticleAuthor author;

    @Expose
    @SerializedName("departmentId")
    private long departmentId;

    @Expose
    @SerializedName("dislikeCount")
    private int dislikeCount;

    @Expose
    @SerializedName("createdTime")
    private String createdTime;

    @Expose
    private String createdUserName;

    @Expose
    @SerializedName("likeCount")
    private int likeCount;

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("isVoted")
    private boolean isVoted;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("categoryId")
    private long categoryId;

    /**
     * Vote text that getLikeOrDislike compares with LIKE_STATE and DISLIKE_STATE.
     */
    @Expose
    @SerializedName("myVote")
    private String myVote;

    /**
     * -1 means not yet set; getCreatedUserId replaces it with the author's id on first use.
     */
    private long createdUserId = -1,
    createdTimeInMillis = -1;

    private long modifiedTimeInMillis = -1;

    /**
     * likeOrDislike starts at 0 for no vote, and rowId starts at 0.
     */
    private int likeOrDislike = 0, rowId;


    /**
     * Has no JSON annotation; the constructor creates an empty list, so getAttachList has a value
     * before setAttachList is called.
     */
    private List<DeskAttachmentResponse> attachList;


    public DeskSolutionResponse() {
        attachList = new ArrayList<>();
    }

     public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public long getModifiedTimeInMillis() {
        return modifiedTimeInMillis;
    }

    public void setModifiedTimeInMillis(long modifiedTimeInMillis) {
        this.modifiedTimeInMillis = modifiedTimeInMillis;
    }

    public List<DeskAttachmentResponse> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<DeskAttachmentResponse> attachList) {
        this.attachList = attachList;
    }

    public long getCreatedTimeInMillis() {
        return createdTimeInMillis;
    }

    public void setCreatedTimeInMillis(long createdTimeInMillis) {
        this.createdTimeInMillis = createdTimeInMillis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSummary(){
        return summary;
    }

    public void setSummary(String summary){
        this.summary = summary;
    }

    public DeskArticleAuthor getAuthor() {
        return author;
    }

    public void setAuthor(DeskArticleAuthor author) {
        this.author = author;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Maps the vote state to 1 for liked and 2 for disliked; otherwise keeps the current value.
     */
    public int getLikeOrDislike(){
        // Each call works the value out again from myVote and stores it, which overrides
        // setLikeOrDislike. For example, myVote "disliked" returns 2, while a null or other myVote
        // returns whatever was last stored, 0 by default.
        if(LIKE_STATE.equals(myVote)) {
            likeOrDislike = 1;
        }else if(DISLIKE_STATE.equals(myVote)) {
            likeOrDislike = 2;
        }
        return likeOrDislike;
    }

    public void setLikeOrDislike(int likeOrDislike){
        this.likeOrDislike = likeOrDislike;
    }

    public String getMyVote() {
        return myVote;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getRowId() {
        return rowId;
    }

    public long getCreatedUserId() {

        // Looks at the author only while the id is still -1, so once the id is copied, later
        // author changes are not picked up. A null author leaves -1.
        if(createdUserId == -1) {
            if (author != null) {
                createdUserId = author.getId();
            }
        }
        return createdUserId;
    }
    public void setCreatedUserId(long createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getCreatedUserName() {

        // TextUtils.isEmpty treats null and "" alike, so either falls back to author.getName();
        // with a null author the stored value is returned as it is.
        if(TextUtils.isEmpty(createdUserName)) {
            if (author != null) {
                createdUserName = author.getName();
            }
        }
        return createdUserName;
    }
    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    /**
     * These constants are static, so their place at the end of the class does not matter to
     * getLikeOrDislike.
     */
    private static final String LIKE_STATE = "liked";
    private static final String DISLIKE_STATE = "disliked";
}
