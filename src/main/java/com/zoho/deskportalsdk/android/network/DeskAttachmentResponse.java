/*
 * Carries an attachment's name, id and size as read from JSON under those keys, plus rowId and
 * articleId that carry no serialized-name annotation, and passes between Android components as a
 * Parcelable built through CREATOR.
 */
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeskAttachmentResponse implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("size")
    private long size;

    private int rowId;

    private long articleId;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }
    
    public DeskAttachmentResponse() {
    }

    /**
     * Reads size, name and id in the same order writeToParcel writes them; changing one order
     * without the other mixes up the fields.
     */
    public DeskAttachmentResponse(Parcel source) {
        super();
        size = source.readLong();
        name = source.readString();
        id = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these three fields are written, so an instance rebuilt from a parcel has rowId and
        // articleId both at 0.
        dest.writeLong(size);
        dest.writeString(name);
        dest.writeString(id);
    }

    /**
     * create new instances of your Parcelable class
     * from a Parcel through the CREATOR and 
     * return a typed array from newArray(int size).
     */
    public static final Creator<DeskAttachmentResponse> CREATOR = new Creator<DeskAttachmentResponse>() {

        @Override
        public DeskAttachmentResponse[] newArray(int size) {
            // The returned array holds size null slots for the platform to fill.
            return new DeskAttachmentResponse[size];
        }

        @Override
        public DeskAttachmentResponse createFromParcel(Parcel source) {
            return new DeskAttachmentResponse(source);
        }
    };
}
