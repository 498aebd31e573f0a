package com.zoho.accounts.zohoaccounts;

/**
 * Told the verification code that {@link SMSBroadCastReciever} found in an incoming SMS.
 */
public interface OtpListener {
    void onOtpReceived(String otp);
}
