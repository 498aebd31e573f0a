package com.zoho.accounts.clientframework;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class Util {

    /**
     * The error code the accounts server (or an exception) named, e.g. "invalid_code"; a name
     * that is no IAMErrorCodes value gives general_error.
     */
    static IAMErrorCodes getErrorCode(String error) {
        if (error != null) {
            for (IAMErrorCodes code : IAMErrorCodes.values()) {
                if (code.name().equals(error)) {
                    return code;
                }
            }
        }
        return IAMErrorCodes.general_error;
    }

    /**
     * The value URL-encoded in UTF-8, for the query and form parameters; null stays null.
     */
    static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
