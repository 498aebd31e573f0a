/*
 * Forwards a user account and an IamNotification to the static ImportDialogs.handleNotification,
 * together with the captured host. Every mode runs identical code, so mode never changes the
 * outcome.
 */
package app.verification;

import kotlin.jvm.functions.Function2;

import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.lannovo.ui.ImportDialogs;

import kotlin.jvm.internal.Intrinsics;

import host.ActivityHost;

import kotlin.Unit;

public final class IamNotificationLambda implements Function2 {
    public final int mode;
    public final ImportDialogs handler;
    public final ActivityHost host;

    public IamNotificationLambda(ImportDialogs importDialogs, ActivityHost activityHost, int mode) {
        this.mode = mode;
        this.handler = importDialogs;
        this.host = activityHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // The account is passed on as given, with no null check, unlike the notification.
        ZohoUser userAccount = (ZohoUser) obj;
        IamNotification iamNotification = (IamNotification) obj2;
        switch (i) {
            case 0:
                // Throws, naming the parameter iamNotification, if the notification is null,
                // before the handler is touched.
                Intrinsics.checkNotNullParameter(iamNotification, "iamNotification");
                ActivityHost activityHost = this.host;
                // handleNotification is static, so this call only makes a null handler throw
                // NullPointerException.
                this.handler.getClass();
                ImportDialogs.handleNotification(activityHost, userAccount, iamNotification);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(iamNotification, "iamNotification");
                ActivityHost activityHost2 = this.host;
                this.handler.getClass();
                ImportDialogs.handleNotification(activityHost2, userAccount, iamNotification);
                break;
            default:
                Intrinsics.checkNotNullParameter(iamNotification, "iamNotification");
                ActivityHost activityHost3 = this.host;
                this.handler.getClass();
                ImportDialogs.handleNotification(activityHost3, userAccount, iamNotification);
                break;
        }
        // Returns Unit.INSTANCE for every mode, as Kotlin Function2 callers expect.
        return Unit.INSTANCE;
    }
}
