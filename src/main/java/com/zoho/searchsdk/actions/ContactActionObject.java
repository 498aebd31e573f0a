package com.zoho.searchsdk.actions;

/**
 * A person to add to the device's contacts: name, mobile number and email.
 */
public class ContactActionObject {

    private String name;

    private String mobileNum;

    private String emailID;

    public ContactActionObject(String name, String mobileNum, String emailID) {
        this.name = name;
        this.mobileNum = mobileNum;
        this.emailID = emailID;
    }

    public String getName() {
        return name;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getEmailID() {
        return emailID;
    }
}
