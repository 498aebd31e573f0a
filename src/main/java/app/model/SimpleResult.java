/*
 * Minimal ApiResult pairing a Status with an int code; getStatus returns the Status given at
 * construction.
 */
package app.model;

import com.google.android.gms.common.api.Status;

import api.ApiResult;

public final class SimpleResult implements ApiResult {
    public final int statusCode;
    public final Status status;

    public SimpleResult(Status status, int statusCode) {
        this.status = status;
        this.statusCode = statusCode;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
