/*
 * Callback for a login that starts, then either completes or fails.
 */
package com.zoho.accounts.lannovo.v2.listener;

public interface LoginCallback {
    void loginInit();

    void loginComplete();

    void loginFailed(String error);
}
