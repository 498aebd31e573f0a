package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile in the help desk.
 */
public class DeskProfileResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("fullName")
    @Expose
    private String fullName;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("timeZone")
    @Expose
    private String timeZone;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
