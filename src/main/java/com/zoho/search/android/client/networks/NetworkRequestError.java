package com.zoho.search.android.client.networks;

/**
 * A failed HTTP request: the server's status code, if it answered, and a description of the error.
 */
public class NetworkRequestError {

    private int statusCode;

    private String errorDescription;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "NetworkRequestError{statusCode=" + statusCode + ", errorDescription=" + errorDescription + "}";
    }
}
