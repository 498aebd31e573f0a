package com.zoho.deskportalsdk.android.entity;

/**
 * A text searched in the help centre or community, kept in the SearchHistory table (rowId is its _id) with the time of the search.
 */
public class DeskSearchHistoryEntity {

    private int rowId;

    private String value;

    private String time;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
