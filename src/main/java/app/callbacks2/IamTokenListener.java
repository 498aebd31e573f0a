/*
 * Receives either an IAMToken through onTokenReceived or an IAMErrorCodes value through
 * onTokenError.
 */
package app.callbacks2;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;

public interface IamTokenListener {
    public void onTokenReceived(IAMToken iamToken);
    public void onTokenError(IAMErrorCodes iamErrorCode);
}
