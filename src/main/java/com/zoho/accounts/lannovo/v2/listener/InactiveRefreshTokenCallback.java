/*
 * Callback that returns either a refreshed IAMToken or an IAMErrorCodes failure.
 */
package com.zoho.accounts.lannovo.v2.listener;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;

public interface InactiveRefreshTokenCallback {
    void onSuccess(IAMToken iamToken);

    void onFailure(IAMErrorCodes iamErrorCodes);
}
