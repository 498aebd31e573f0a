/*
 * Maps the business-hours settings read from JSON: time zone, an active flag, the time details and
 * the holiday list. Getters are read-only, so values come only from deserialization.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessHoursPreference {

    @SerializedName("timeZone")
    @Expose
    private String timeZone;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("timeDetails")
    @Expose
    private BusinessHoursTimeDetails timeDetails;
    /**
     * The JSON key "holidayList" fills this field, and it stays a raw JsonArray, so entries are
     * not parsed here.
     */
    @SerializedName("holidayList")
    @Expose
    private JsonArray yearlyHolidaysList;

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isActive() {
        return isActive;
    }

    public BusinessHoursTimeDetails getTimeDetails() {
        return timeDetails;
    }

    public JsonArray getYearlyHolidaysList() {
        return yearlyHolidaysList;
    }
}
