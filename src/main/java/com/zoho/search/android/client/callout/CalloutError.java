/*
 * Callout-specific exception whose error code and message go straight to the APIRequestException
 * constructor.
 */
package com.zoho.search.android.client.callout;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException;

public class CalloutError extends APIRequestException {
    public CalloutError(APIRequestErrorCode errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
