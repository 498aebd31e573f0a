/*
 * Carries font settings as four file paths (regular, bold, light and thin) and one resource id,
 * set and read through plain accessors with no checks. The paths start null and the id starts at
 * -1 until setFontResourceId runs.
 */
package com.zoho.searchsdk.config;

public class FontConfig {
    private String regularFontPath;
    private String boldFontPath;
    private String lightFontPath;
    private String thinFontPath;
    /**
     * The setter accepts any int, -1 included, so after it is called -1 no longer shows whether an
     * id was ever set.
     */
    private int fontResourceId = -1;


    public String getRegularFontPath() {
        return regularFontPath;
    }

    public void setRegularFontPath(String regularFontPath) {
        this.regularFontPath = regularFontPath;
    }

    public String getBoldFontPath() {
        return boldFontPath;
    }

    public void setBoldFontPath(String boldFontPath) {
        this.boldFontPath = boldFontPath;
    }

    public String getLightFontPath() {
        return lightFontPath;
    }

    public void setLightFontPath(String lightFontPath) {
        this.lightFontPath = lightFontPath;
    }

    public String getThinFontPath() {
        return thinFontPath;
    }

    public void setThinFontPath(String thinFontPath) {
        this.thinFontPath = thinFontPath;
    }

    public int getFontResourceId() {
        return fontResourceId;
    }

    public void setFontResourceId(int fontResourceId) {
        this.fontResourceId = fontResourceId;
    }
}
