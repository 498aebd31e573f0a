/*
 * Accepts a status callback and ignores it.
 */
package app.model;

import com.google.android.gms.common.api.Status;

public final class EmptyStatusCallback extends WearableCallbacksStub {
    @Override
    public final void onStatus(Status status) {
    }
}
