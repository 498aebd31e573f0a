package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {@code DeskStatusMappingResponse} is data model class which is used to read the response of the
 * get status mapping network call. This class obtained from {@link com.google.gson.Gson} library.
 */

public class DeskStatusMappingResponse {

    /**
     * Pairs a status name with the value it maps to; both stay null when absent from the JSON.
     */
    @Expose
    @SerializedName("mappingValue")
    private String mappingValue;

    @Expose
    @SerializedName("name")
    private String name;

    public String getMappingValue() {
        return mappingValue;
    }

    public void setMappingValue(String mappingValue) {
        this.mappingValue = mappingValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
