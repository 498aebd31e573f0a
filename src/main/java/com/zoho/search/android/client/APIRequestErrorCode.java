/*
 * Lists the outcomes an SDK API request can end with, each carrying a readable description.
 * setDescription can replace a description at runtime.
 */
package com.zoho.search.android.client;

public enum APIRequestErrorCode {
    SUCCESS("API request successfully handled"),
    NETWORK_REQUEST_FAILED("API request failed due to network request failure"),
    SERVER_ERROR("API request failed due to server error, something went wrong in server end"),
    INVALID_RESPONSE("API request failed as server sent an invalid response for the request"),
    UNAUTHORIZED_ACCESS("API request failed as trying to access the resource(s) which you have no access to"),
    BAD_REQUEST("Bad API request as one or more parameter failed to meet the API contract, check errorCause for more details"),
    UNKNOWN_ERROR("API request failed due to an unknown error"),
    TOKEN_FETCH_ERROR("Fetching OAuth token from IAM SDK failed"); // No I18N

    private String description = null;
    private String errorCause = "Error cause not set"; // No I18N

    APIRequestErrorCode(String description) {
        this.description = description;
    }

    /**
     * Each enum constant is one shared instance, so a new description is seen by every caller that
     * later reads this code, anywhere in the process.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
