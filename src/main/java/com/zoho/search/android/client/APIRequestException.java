/*
 * An unchecked exception that pairs a message with an APIRequestErrorCode. It also carries an
 * error cause string, which keeps a placeholder until setErrorCause is called.
 */
package com.zoho.search.android.client;

public class APIRequestException extends RuntimeException {

    private APIRequestErrorCode apiRequestErrorCode = APIRequestErrorCode.SUCCESS;
    private String errorCause = "Error cause not available"; // No I18N

    public APIRequestException(APIRequestErrorCode apiRequestErrorCode, String msg) {
        super(msg); // No I18N
        this.apiRequestErrorCode = apiRequestErrorCode;
    }

    public APIRequestErrorCode getErrorCode() {
        return this.apiRequestErrorCode;
    }

    public String getErrorCause() {
        return errorCause;
    }

    public void setErrorCause(String errorCause) {
        this.errorCause = errorCause;
    }

}
