package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A community topic saved as a draft.
 */
public class DeskCommunityTopicDraftResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("subject")
    @Expose
    private String subject;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }
}
