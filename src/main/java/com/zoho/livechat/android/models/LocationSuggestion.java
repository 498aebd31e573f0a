package com.zoho.livechat.android.models;

/**
 * A place offered as a suggestion for a location question: its name, vicinity (address) and icon url.
 */
public class LocationSuggestion {

    private String name;

    private String vicinity;

    private String icon;

    public LocationSuggestion(String name, String vicinity, String icon) {
        this.name = name;
        this.vicinity = vicinity;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getIcon() {
        return icon;
    }
}
