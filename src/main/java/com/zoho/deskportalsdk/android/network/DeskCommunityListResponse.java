package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code DeskCommunityListResponse} is data model class which is used to read the response of the get
 * communities network call. This class obtained from {@link com.google.gson.Gson} library.
 */
public class DeskCommunityListResponse {

    @SerializedName("data")
    @Expose
    private List<DeskCommunityResponse> data;

    /**
     * Not serialized; this is local state only, telling whether this list came from a background
     * refresh.
     */
    private boolean isRefreshing;

    /**
     * The list starts empty, but if the payload carries "data" as null, Gson leaves null here.
     */
    public DeskCommunityListResponse() {
        data = new ArrayList<>();
    }

    public List<DeskCommunityResponse> getData() {
        return data;
    }

    public void setData(List<DeskCommunityResponse> data) {
        this.data = data;
    }

    /**
     * Setter overload sharing its name with the getter below; it records whether the list is being
     * refreshed in the background.
     */
    public void isBGRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public boolean isBGRefreshing() {
        return isRefreshing;
    }
}
