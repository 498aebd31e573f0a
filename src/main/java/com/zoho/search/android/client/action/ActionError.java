/*
 * An APIRequestException subtype for action requests that adds no state and passes its code and
 * message straight to the parent.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException;

public class ActionError extends APIRequestException {

    public ActionError(APIRequestErrorCode apiRequestErrorCode, String msg) {
        super(apiRequestErrorCode, msg);
    }

}
