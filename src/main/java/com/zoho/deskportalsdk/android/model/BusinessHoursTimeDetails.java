package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When the help desk works: all the time (type 24X7) or on the listed days between a start and
 * an end time ("09:00" to "18:00").
 */
public class BusinessHoursTimeDetails {

    public static final String TYPE_24X7 = "24X7";

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("businessTimes")
    @Expose
    private List<BusinessTime> businessTimes;

    public String getType() {
        return type;
    }

    public List<BusinessTime> getBusinessTimes() {
        return businessTimes;
    }

    public static class BusinessTime {

        @SerializedName("day")
        @Expose
        private String day;

        @SerializedName("startTime")
        @Expose
        private String startTime;

        @SerializedName("endTime")
        @Expose
        private String endTime;

        public String getDay() {
            return day;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
