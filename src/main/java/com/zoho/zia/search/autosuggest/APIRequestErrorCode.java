/*
 * Enumerates the outcomes an API request can end with. Each constant carries a human-readable
 * description that callers read back through getDescription, as the contact fetch does when it
 * turns HTTP failures into exceptions.
 */
package com.zoho.zia.search.autosuggest;

/**
 * <p>
 *     APIRequestErrorCode enum contains all known list of errors. Provides
 *     basic clarity over the actual error type that occurred.
 * </p>
 */
public enum APIRequestErrorCode {

    SUCCESS("API request successfully handled"),
    NETWORK_REQUEST_FAILED("API request failed due to network request failure"),
    SERVER_ERROR ("API request failed due to server error, something went wrong in server end"),
    INVALID_RESPONSE("API request failed as server sent an invalid response for the request"),
    UNAUTHORIZED_ACCESS("API request failed as trying to access the resource(s) " +
            "which you have no access to"),
    BAD_REQUEST ("Bad API request as one or more parameter failed to meet the API contract, " +
     "check errorCause for more details"),
    UNKNOWN_ERROR("API request failed due to an unknown error"),
    TOKEN_FETCH_ERROR("Fetching OAuth token from IAM SDK failed");

    private String description = null;
    private String errorCause = "Error cause not set";

    APIRequestErrorCode (String description) {
        this.description = description;
    }

    /**
     * Enum constants are single shared instances, so a description set here is seen by every later
     * reader of that constant, not just by the caller.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription () {
        return this.description;
    }

}
