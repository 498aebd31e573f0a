package com.zoho.livechat.android.exception;

/**
 * Thrown by ZohoLiveChat when the value it is given is not valid.
 */
public class InvalidEmailException extends Exception {

    public InvalidEmailException(String message) {
        super(message);
    }
}
