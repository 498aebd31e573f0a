/*
 * Describes the forum category a connect post belongs to: its ID, name, type, link and background
 * colour. Every field keeps its Java default until its setter runs.
 */
package com.zoho.search.android.client.model.callout;

/**
 * The forum category of a connect post.
 */
public class ConnectForumCategory {

    /**
     * A long that defaults to 0 when never set.
     */
    private long categoryID;

    private String displayName;

    /**
     * A free String, not an enum, so any value the source sends is kept.
     */
    private String categoryType;

    private String categoryURL;

    /**
     * Stored as the given String. The colour format is not checked, so turning it into a colour
     * can fail on odd input.
     */
    private String bgColor;

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryURL() {
        return categoryURL;
    }

    public void setCategoryURL(String categoryURL) {
        this.categoryURL = categoryURL;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
