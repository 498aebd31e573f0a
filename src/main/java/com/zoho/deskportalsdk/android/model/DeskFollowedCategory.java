/*
 * Holds only the id of a followed category as Gson reads it; other fields in the response are not
 * kept.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A community category the user follows.
 */
public class DeskFollowedCategory {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
