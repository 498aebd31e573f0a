/*
 * Holds one community category that Gson reads from JSON, and passes it between Android components
 * as a Parcelable. Gson fills the annotated fields through the no-arg constructor, so a key
 * missing from the JSON leaves the field at its default, such as -1 for ids and an empty string
 * for text. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * Child categories nest through this same class. subForumCount and rowId come from callers, not
 * from JSON keys.
 */
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link DeskCommunityResponse} is a data model class. It used to hold communities list items data and which obtains from
 * the Gson library.
 */

public class DeskCommunityResponse implements Parcelable {

    /**
     * Rebuilds an instance through the Parcel constructor; newArray only returns an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<DeskCommunityResponse> CREATOR = new Parcelable.Creator<DeskCommunityResponse>() {
        public DeskCommunityResponse[] newArray(int size) {
            return new DeskCommunityResponse[size];
        }

        @Override
        public DeskCommunityResponse createFromParcel(Parcel in) {
            return new DeskCommunityResponse(in);
        }
    };

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl = "";

    @Expose
    @SerializedName("isLocked")
    private boolean isCommunityLocked = false;

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("postCount")
    private int postCount = 0;

    /**
     * Stays -1 when the JSON omits the key, and id below does the same.
     */
    @Expose
    @SerializedName("parentCategoryId")
    private long parentCategoryId = -1;

    @Expose
    @SerializedName("id")
    private long id = -1;

    @Expose
    @SerializedName("commentCount")
    private int commentCount = 0;

    /**
     * Nested categories of the same type, filled from the "child" array; its size feeds
     * getForumCount.
     */
    @Expose
    @SerializedName("child")
    private List<DeskCommunityResponse> childCategoryList = new ArrayList<>();

    private int subForumCount = 0;

    @SerializedName("isFollowing")
    private boolean isFollowing;


    private int rowId;

    public DeskCommunityResponse() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * misaligns every later value. isFollowing and rowId are not read, so they keep their
     * defaults.
     */
    public DeskCommunityResponse(Parcel in) {
        photoUrl = in.readString();
        // The lock flag travels as one byte, 1 for true and 0 for false.
        isCommunityLocked = in.readByte() == 1;
        name = in.readString();
        description = in.readString();
        postCount = in.readInt();
        parentCategoryId = in.readLong();
        id = in.readLong();
        commentCount = in.readInt();
        subForumCount = in.readInt();
        // Appends into the list created by the field initialiser; nested DeskCommunityResponse
        // items load with this class's own class loader.
        in.readList(childCategoryList, DeskCommunityResponse.class.getClassLoader());
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Returns the same field as isCommunityLocked, autoboxed to Boolean; setIsLocked and
     * setCommunityLocked both write it.
     */
    public Boolean isLocked() {
        return isCommunityLocked;
    }

    public void setIsLocked(boolean isCommunityLocked) {
        this.isCommunityLocked = isCommunityLocked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Uses the number of child categories when present, otherwise the stored sub forum count.
     */
    public int getForumCount() {
        // The assignment also stores the result in subForumCount, so getSubForumCount matches it
        // afterwards. For example, 3 children return 3 and store 3; no children with subForumCount
        // 5 return 5.
        return subForumCount = (childCategoryList.size() <= 0) ? subForumCount : childCategoryList.size();
    }

    public void setForumCount(int subForumCount) {
        this.subForumCount = subForumCount;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show here.
     */
    public void setChild(List<DeskCommunityResponse> childCategoryList) {
        this.childCategoryList = childCategoryList;
    }

    public List<DeskCommunityResponse> getChildCategoryList() {
        return childCategoryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUrl);
        dest.writeByte((byte) (isCommunityLocked ? 1 : 0));
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(postCount);
        dest.writeLong(parentCategoryId);
        dest.writeLong(id);
        dest.writeInt(commentCount);
        dest.writeInt(subForumCount);
        // writeList writes each child as a Parcelable, so nested categories go through this same
        // writeToParcel.
        dest.writeList(childCategoryList);
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setCommunityLocked(boolean communityLocked) {
        isCommunityLocked = communityLocked;
    }

    public boolean isCommunityLocked() {
        return isCommunityLocked;
    }

    public void setSubForumCount(int subForumCount) {
        this.subForumCount = subForumCount;
    }

    public int getSubForumCount() {
        return subForumCount;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
}
