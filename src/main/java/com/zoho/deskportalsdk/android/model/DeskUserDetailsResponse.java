/*
 * Maps the profile reply: the user details object and a message. getProfileInfo treats non-null
 * details as success and otherwise reports the message.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.deskportalsdk.android.network.DeskProfileResponse;

public class DeskUserDetailsResponse {

    @SerializedName("userDetails")
    private DeskProfileResponse userDetails;

    @SerializedName("message")
    private String message;

    public DeskProfileResponse getUserDetails() {
        return userDetails;
    }

    public String getMessage() {
        return message;
    }
}
