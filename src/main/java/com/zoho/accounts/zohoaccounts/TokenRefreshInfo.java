package com.zoho.accounts.zohoaccounts;

/**
 * One row of the TokenRefreshInfo table: when a user's token was last refreshed for a reason.
 */
public class TokenRefreshInfo {

    public String zuid;

    public String tokenRefreshReason;

    public long lastTokenRefreshTime;
}
