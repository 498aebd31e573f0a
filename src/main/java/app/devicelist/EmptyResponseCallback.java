/*
 * A ResponseCallback that ignores both outcomes, for requests whose result needs no handling.
 */
package app.devicelist;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.ResponseCallback;

public final class EmptyResponseCallback implements ResponseCallback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure(String str) {
        // It still rejects a null message by throwing.
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
