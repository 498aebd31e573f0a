/*
 * Gson fills id, name, description, photo URL and portal name from the response fields of the same
 * names. rowId has no SerializedName, so a parsed department keeps rowId 0 until it is set from
 * the table.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department of the help desk, as the departments call returns it and as the Departments table
 * keeps it (rowId is the table's _id).
 */
public class DeskDepartment {

    /**
     * This field is not mapped from JSON; only a table row gives it a value.
     */
    private int rowId;

    @SerializedName("photoURL")
    @Expose
    private String photoURL;

    @SerializedName("portalName")
    @Expose
    private String portalName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * The server's id, a long that is separate from rowId.
     */
    @SerializedName("id")
    @Expose
    private long id;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
