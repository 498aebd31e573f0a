/*
 * Holds the list of departments read from the JSON "data" key. It can also be replaced through
 * setData.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeskDepartmentsList {
    @SerializedName("data")
    @Expose
    private ArrayList<DeskDepartment> data;

    public ArrayList<DeskDepartment> getData() {
        return data;
    }

    public void setData(ArrayList<DeskDepartment> data) {
        this.data = data;
    }

    /**
     * A new instance starts with an empty list instead of null.
     */
    public DeskDepartmentsList() {
        data = new ArrayList<>();
    }
}
