/*
 * Success or failure callback. The default onWarning throws on a null argument and otherwise does
 * nothing.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

public interface ResponseCallback {
    void onSuccess();
    void onFailure(String message);
    default void onWarning(String extraValue) {
        Intrinsics.checkNotNullParameter(extraValue, "extraValue");
    }
}
