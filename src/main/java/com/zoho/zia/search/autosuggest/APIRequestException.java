/*
 * Unchecked exception that pairs an APIRequestErrorCode with a message; the contact fetch hands it
 * to request callbacks instead of throwing it.
 */
package com.zoho.zia.search.autosuggest;

/**
 * <p>
 *      Custom exception thrown to indicate API related error.
 * </p>
 */
public class APIRequestException extends RuntimeException {

    private APIRequestErrorCode apiRequestErrorCode = APIRequestErrorCode.SUCCESS;
    private String errorCause = "Error cause not available";

    /**
     * The cause text becomes the exception message; the errorCause field keeps its default until
     * setErrorCause is called.
     */
    public APIRequestException (APIRequestErrorCode errorCode, String errorCause) {
        super (errorCause);
        this.apiRequestErrorCode = errorCode;
    }

    public APIRequestErrorCode getErrorCode () {
        return this.apiRequestErrorCode;
    }

    public String getErrorCause () {
        return this.errorCause;
    }

    public void setErrorCause (String errorCause) {
        this.errorCause = errorCause;
    }

}
