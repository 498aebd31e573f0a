package com.zoho.livechat.android.models;

import java.util.ArrayList;

/**
 * One day of a date-and-time-slots widget: the date and its free times.
 */
public class WidgetDateTimeSlots {

    private String date;

    private ArrayList times;

    public WidgetDateTimeSlots(String date, ArrayList times) {
        this.date = date;
        this.times = times;
    }

    public String getDate() {
        return date;
    }

    public ArrayList getTimes() {
        return times;
    }
}
