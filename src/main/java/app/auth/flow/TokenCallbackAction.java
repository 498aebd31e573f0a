/*
 * Hands a notification to a callback and then dismisses the owning DialogManager, as a click
 * action. The mode only selects a switch branch. Every branch, default included, performs the same
 * three steps in the same order. SsoLoginComposable builds it with mode 7, which lands in default.
 */
package app.auth.flow;

import app.model2.IamNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TokenCallbackAction implements Function0 {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ IamNotification token;
    public final /* synthetic */ DialogManager host;

    /**
     * Used only by the switch; any value, listed or not, gives the same behaviour.
     */
    public final /* synthetic */ int mode;

    public /* synthetic */ TokenCallbackAction(Function1 callback2, IamNotification context, DialogManager json, int i) {
        this.mode = i;
        this.callback = callback2;
        this.token = context;
        this.host = json;
    }

    @Override
    public Object invoke() {
        IamNotification token;
        switch (this.mode) {
            case 0:


                token = this.token;
                // A null notification throws before the callback runs, so the dialog is not
                // dismissed in that case either.
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // showing. If the callback throws, the dialog stays open.
                host.dismiss();
                break;
            case 1:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            case 2:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            case 3:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            case 4:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            case 5:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            case 6:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
            default:


                token = this.token;
                Intrinsics.checkNotNull(token);
                callback.invoke(token);
                host.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
