/*
 * Callback for three IAM stages: started, error with message and IAMErrorCodes, or cancelled.
 */
package app.callbacks2;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

public interface IamAuthListener {
    public void onStarted();
    public void onError(String exception, IAMErrorCodes iamErrorCode);
    public void onCancelled();
}
