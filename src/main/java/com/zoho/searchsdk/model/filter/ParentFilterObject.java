/*
 * Plain mutable holder for one filter entry's name, display name, numeric id, text id, zuid and
 * default flag. The filters read different fields of it: most match on the numeric id, the website
 * filter on the name and the workdrive filter on the text id. copy returns a new instance carrying
 * the same six values.
 */
package com.zoho.searchsdk.model.filter;

/**
 * One selectable top-level filter entry, such as a portal, an org, an account or a workspace. The
 * entry with id 0 and the default flag stands for "all" of them.
 */
public class ParentFilterObject {

    private String name;
    private String displayName;
    private long id;
    private String textID;
    private String zuid;
    private boolean isDefault;

    public ParentFilterObject() {

    }

    /**
     * The argument order puts zuid before textID, unlike the field order; copy relies on passing
     * them in this order.
     */
    private ParentFilterObject(String name, String displayName, String zuid, String textID, long id, boolean isDefault) {
        this.name = name;
        this.displayName = displayName;
        this.zuid = zuid;
        this.id = id;
        this.textID = textID;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Sets both names to the same text.
     */
    public void setNameAndDisplayName(String displayName) {
        this.displayName = displayName;
        this.name = displayName;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTextID() {
        return textID;
    }

    public void setTextID(String textID) {
        this.textID = textID;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Same value as isDefault under a second getter name.
     */
    public boolean getDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public ParentFilterObject copy() {
        return new ParentFilterObject(name, displayName, zuid, textID, id, isDefault);
    }
}
