package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * {@code DeskSolutionsResponse} is data model class which is used to read the response of the get
 * solutions list network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskSolutionsResponse {

    /**
     * Solutions list payload; an empty list until Gson fills "data".
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DeskSolutionResponse> data = new ArrayList<DeskSolutionResponse>();

    public ArrayList<DeskSolutionResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskSolutionResponse> data) {
        this.data = data;
    }


}
