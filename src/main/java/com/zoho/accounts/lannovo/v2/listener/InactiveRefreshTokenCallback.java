package com.zoho.accounts.lannovo.v2.listener;

import com.zoho.accounts.clientframework.IAMErrorCodes;
import com.zoho.accounts.clientframework.IAMToken;

/**
 * Result of an attempt to obtain a token when the refresh token is inactive.
 */
public interface InactiveRefreshTokenCallback {
    void onSuccess(IAMToken iamToken);

    void onFailure(IAMErrorCodes iamErrorCodes);
}
