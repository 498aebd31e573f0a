package com.zoho.deskportalsdk.android.util;

/**
 * The name, email and phone of a guest, which an app hands to
 * ZohoDeskPortalSDK.setGuestUserDetails for live chat.
 */
public class DeskUser {

    private String name;
    private String email;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
