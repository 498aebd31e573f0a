/*
 * Holds a ticket assignee's display name and photo URL, which Gson reads from the "assignee" and
 * "photoURL" JSON keys, and lets Android pass the object between components as a Parcelable. The
 * Parcel constructor reads the two strings in the order writeToParcel writes them, so a new field
 * must be added at the same position in both.
 */
package com.zoho.deskportalsdk.android.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeskTicketAssignee implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<DeskTicketAssignee> CREATOR = new Creator<DeskTicketAssignee>() {
        @Override
        public DeskTicketAssignee[] newArray(int size) {
            return (new DeskTicketAssignee[size]);
        }

        @Override
        public DeskTicketAssignee createFromParcel(Parcel in) {
            return (new DeskTicketAssignee(in));
        }

    };

    @SerializedName("photoURL")
    @Expose
    private String photoURL;
    @SerializedName("assignee")
    @Expose
    private String assignee;

    /**
     * @return The photoURL
     */
    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * @param photoURL The photoURL
     */
    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    /**
     * @return The assignee
     */
    public String getAssignee() {
        return assignee;
    }

    /**
     * @param assignee The assignee
     */
    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public DeskTicketAssignee() {
    }

    public DeskTicketAssignee(Parcel in) {
        this.photoURL = in.readString();
        this.assignee = in.readString();
    }

    public int describeContents() {
        // Returns 0 because only plain strings are written, with no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoURL);
        dest.writeString(assignee);
    }
}
