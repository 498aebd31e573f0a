package com.zoho.livechat.android.models;

/**
 * One choice of the attach dialog: its title and icon.
 */
public class SalesIQAttachmentDialog {

    private String title;

    private int iconResID;

    public SalesIQAttachmentDialog(String title, int iconResID) {
        this.title = title;
        this.iconResID = iconResID;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResID() {
        return iconResID;
    }
}
