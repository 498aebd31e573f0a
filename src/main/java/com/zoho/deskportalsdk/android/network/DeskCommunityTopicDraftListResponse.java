package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The community topics the user saved as drafts, and how many.
 */
public class DeskCommunityTopicDraftListResponse {

    @SerializedName("data")
    @Expose
    private List<DeskCommunityTopicDraftResponse> data = new ArrayList<>();

    @SerializedName("count")
    @Expose
    private int count;

    public List<DeskCommunityTopicDraftResponse> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
