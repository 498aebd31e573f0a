package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * {@code DeskProductsList} is data model class which is used to read the response of the get
 * products list network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskProductsList {

    /**
     * Initialised so a payload without "data" gives an empty list; a JSON null still replaces it
     * with null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DeskProductResponse> data = new ArrayList<DeskProductResponse>();

    public ArrayList<DeskProductResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskProductResponse> data) {
        this.data = data;
    }

}
