/*
 * Gson model for a response whose "data" array holds community categories as DeskCommunityResponse
 * items; the constructor sets an empty list, so getData returns that list when the JSON has no
 * "data" key.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeskCommunityCategoriesList {

    @SerializedName("data")
    @Expose
    private List<DeskCommunityResponse> data;


    public DeskCommunityCategoriesList() {
        data = new ArrayList<>();
    }


    public void setData(List<DeskCommunityResponse> data) {
        this.data = data;
    }

    public List<DeskCommunityResponse> getData(){
        return data;
    }

}
