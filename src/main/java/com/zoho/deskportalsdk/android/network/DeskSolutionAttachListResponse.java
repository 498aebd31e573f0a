package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * {@code DeskSolutionAttachListResponse} is data model class which is used to read the response of
 * the get solution attachment network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskSolutionAttachListResponse {

    /**
     * Empty by default so callers can iterate without a null check unless the JSON sends null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<DeskAttachmentResponse> data = new ArrayList<>();

    public ArrayList<DeskAttachmentResponse> getData() {
        return data;
    }

    public void setData(ArrayList<DeskAttachmentResponse> data) {
        this.data = data;
    }

}
