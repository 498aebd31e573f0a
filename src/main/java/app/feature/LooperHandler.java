/*
 * A Handler subclass that only binds to the given Looper, with or without a Callback, and adds no
 * message handling of its own.
 */
package app.feature;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int variant) {
        super(looper);
        Looper.getMainLooper();
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
