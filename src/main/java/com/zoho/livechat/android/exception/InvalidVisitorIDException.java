package com.zoho.livechat.android.exception;

/**
 * Thrown by ZohoLiveChat when the value it is given is not valid.
 */
public class InvalidVisitorIDException extends Exception {

    public InvalidVisitorIDException(String message) {
        super(message);
    }
}
