/*
 * Compose restart lambda that calls DialogManager.showDenyPopup again with the arguments captured
 * from an earlier call. The runtime calls invoke with a Composer and an int. The int is ignored;
 * the captured flags, with bit 0 set, go through r_2.I, and every other value is forwarded in its
 * original order.
 */
package app.auth.flow;

import androidx.compose.runtime.Composer;
import android.os.Bundle;

import host.ActivityHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.r_2;

public final class SsoBundleLambda implements Function2 {
    public final /* synthetic */ DialogManager host;
    public final /* synthetic */ ActivityHost scope;
    public final /* synthetic */ Bundle bundle;
    public final /* synthetic */ String tag;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ boolean animated;
    public final /* synthetic */ boolean interactive;
    public final /* synthetic */ int flags;

    public SsoBundleLambda(DialogManager json, ActivityHost scope, Bundle bundle, String tag, Function1 callback, Function0 arguments, boolean meta, boolean json2, int context) {
        this.host = json;
        this.scope = scope;
        this.bundle = bundle;
        this.tag = tag;
        this.callback = callback;
        this.action = arguments;
        this.animated = meta;
        this.interactive = json2;
        this.flags = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read only for its cast; the flags passed on come from the
        // captured value instead.
        Composer composableScope = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before conversion: stored flags of 6 become 7, and 7 stays
        // 7.
        int statusReceiver = r_2.I(this.flags | 1);
        ActivityHost activityHost = this.scope;
        Bundle bundle = this.bundle;
        String str = this.tag;

        host.showDenyPopup(activityHost, bundle, str,
                this.callback,
                (Function0) this.action,
                this.animated,
                this.interactive,
                composableScope,
                statusReceiver);
        return Unit.INSTANCE;
    }
}
