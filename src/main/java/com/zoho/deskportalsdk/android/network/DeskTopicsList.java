/*
 * Holds forum entries from a response's data array plus a separate count field. These default to
 * an empty list and 0, and count is read on its own, so it need not equal the list size.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskTopicsList {
    @Expose
    @SerializedName("data")
    private ArrayList<DeskForumResponse> data = new ArrayList<>();
    @Expose
    @SerializedName("count")
    private int count = 0;

    public ArrayList<DeskForumResponse> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
