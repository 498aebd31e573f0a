package com.zoho.searchsdk.auth;

/**
 * The signed-in user as the host app hands it to the SDK through ZOSAuthAdapter.getCurrentUser.
 */
public class CurrentUserData {

    private String zuid;

    private String displayName;

    private String email;

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
