package com.zoho.searchsdk.config;

/**
 * How result times are shown: on a 24-hour clock, or on the device's own setting when unset.
 */
public class DisplayTimeConfig {
    private Boolean is24HourFormat;

    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
    }

    /**
     * @return the chosen clock, or null to follow the device setting
     */
    public Boolean is24HourFormat() {
        return is24HourFormat;
    }
}
