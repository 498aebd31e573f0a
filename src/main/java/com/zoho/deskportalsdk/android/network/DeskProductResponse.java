package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product the help desk offers on a new ticket.
 */
public class DeskProductResponse {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("productName")
    @Expose
    private String productName;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }
}
