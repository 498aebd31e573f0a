package com.zoho.sdk.vault.util;

/**
 * Provide the account URL to be used in the SDK.
 */
public interface AccountsUrlProvider {
    /**
     * Return the account URL to be used.
     */
    public String getAccountsUrl();

    /**
     * Return the base URL of account server host.
     */
    public String getAccountsBaseURL();
}
