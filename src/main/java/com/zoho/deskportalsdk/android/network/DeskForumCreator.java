package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who wrote a community topic or comment; parcelled with the comment that holds it.
 */
public class DeskForumCreator implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("photoURL")
    @Expose
    private String photoUrl;

    public DeskForumCreator() {
    }

    /**
     * Reads id, name and photoUrl in the order writeToParcel writes them.
     */
    protected DeskForumCreator(Parcel in) {
        id = in.readLong();
        name = in.readString();
        photoUrl = in.readString();
    }

    public static final Creator<DeskForumCreator> CREATOR = new Creator<DeskForumCreator>() {
        @Override
        public DeskForumCreator createFromParcel(Parcel in) {
            return new DeskForumCreator(in);
        }

        @Override
        public DeskForumCreator[] newArray(int size) {
            return new DeskForumCreator[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(photoUrl);
    }
}
