package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * {@code DeskForumsList} is data model class which is used to read the response of the get forums
 * list network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskForumsList {

    /**
     * Holds one page of forum posts; count is read separately from the "count" key in the payload.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DeskForumResponse> data;

    @Expose
    @SerializedName("count")
    private int count;

    /**
     * Empty list and a zero count until Gson fills them.
     */
    public DeskForumsList() {
        data = new ArrayList<>();
        count = 0;
    }

    public ArrayList<DeskForumResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskForumResponse> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }
}
