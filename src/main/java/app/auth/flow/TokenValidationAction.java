/*
 * Passes a user and a notification to a two-argument callback and then dismisses the
 * DialogManager, as a click action. Cases 0, 1 and 2 and the default branch are identical, so the
 * mode stored at construction does not change the outcome.
 */
package app.auth.flow;

import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TokenValidationAction implements Function0 {
    public final /* synthetic */ Function2 action;
    public final /* synthetic */ ZohoUser session;
    public final /* synthetic */ IamNotification token;
    public final /* synthetic */ DialogManager host;

    /**
     * Read only by the switch in invoke; no value alters what runs.
     */
    public final /* synthetic */ int mode;

    public /* synthetic */ TokenValidationAction(Function2 function2, ZohoUser statusReceiver, IamNotification signature, DialogManager json, int i) {
        this.mode = i;
        this.action = function2;
        this.session = statusReceiver;
        this.token = signature;
        this.host = json;
    }

    @Override
    public Object invoke() {
        IamNotification token;
        switch (this.mode) {
            case 0:
                token = this.token;
                // Only the notification is null-checked; the user reaches the callback as stored,
                // even if null.
                Intrinsics.checkNotNull(token);
                action.invoke(session, token);
                // Dismissal comes after the callback, so a callback that throws leaves the dialog
                // open.
                host.dismiss();
                break;
            case 2:
                token = this.token;
                Intrinsics.checkNotNull(token);
                action.invoke(session, token);
                host.dismiss();
                break;
            case 1:
                token = this.token;
                Intrinsics.checkNotNull(token);
                action.invoke(session, token);
                host.dismiss();
                break;
            default:
                token = this.token;
                Intrinsics.checkNotNull(token);
                action.invoke(session, token);
                host.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
