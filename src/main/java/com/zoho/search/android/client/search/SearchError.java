package com.zoho.search.android.client.search;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException;

/**
 * Search failure passed to SearchRequestCallback, carrying an error code and a description.
 */
public class SearchError extends APIRequestException {

    /**
     * Instantiates a new Search error.
     *
     * @param errorCode the error code
     * @param errorDesc the error desc
     */
    public SearchError(APIRequestErrorCode errorCode, String errorDesc) {
        super(errorCode, errorDesc);
    }
}
