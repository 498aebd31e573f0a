/*
 * Holds the category list decoded from a response's "data" array; the field starts as an empty
 * list, so a reply without that key leaves it empty rather than null.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskCategoryListResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<DeskCategoryResponse> data = new ArrayList<>();

    public ArrayList<DeskCategoryResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskCategoryResponse> data) {
        this.data = data;
    }
}
