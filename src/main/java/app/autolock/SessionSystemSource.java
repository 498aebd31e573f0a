/*
 * Two shared factories chosen by kind. screenEventFilter builds an IntentFilter for SCREEN_OFF and
 * USER_PRESENT, the actions SessionScreenReceiver handles, and mainHandler builds a Handler. Each
 * invoke returns a new object.
 */
package app.autolock;

import android.content.IntentFilter;
import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionSystemSource extends Lambda implements Function0 {
    public static final SessionSystemSource screenEventFilter = new SessionSystemSource(0, 0);
    public static final SessionSystemSource mainHandler = new SessionSystemSource(0, 1);
    public final int kind;

    public SessionSystemSource(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                IntentFilter filter;
                filter = new IntentFilter();
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.USER_PRESENT");
                return filter;
            }
            default: {
                // Handler() binds to the calling thread's Looper and throws if that thread has
                // none.
                return new Handler();
            }
        }
    }
}
