/*
 * Turns the accounts server's Retrofit replies into screen updates, choosing the work by kind: 6
 * loads active sessions and 8 finishes a password change. onResponse checks the body with
 * AccountSessionHelper.isSuccessResponse under the request's HTTP verb, then either hands rows to
 * the screen or shows a toast. onFailure passes the throwable to ZennonixNonFatals.a and then
 * tells the same screen. toSessions flattens the user's web and app sessions into the one list
 * that kind 6 shows.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import account.ActiveSessionsAppHeaders;
import account.ActiveSessionsListHeaders;
import account.ActiveSessionsListResponse;
import account.ChangePasswordResponse;
import app.auth.flow.AccountSessionHelper;
import app.dialogs.AutoDismissDialogFragment;
import app.model2.ActiveSession;
import app.model2.IpInfo;
import app.notification.ViewUtilsKt;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.WebAppActiveSessions;
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The accounts server's replies that VersionHolder's signed requests hand back to their screen;
 * kind picks the call:
 * 6: the user's active sessions (ActiveSessionsActivity): the web sessions and each app's
 *    sessions become the map's Session rows (name, device, time, place); none shows the empty
 *    list, a failed call onLoadFailed.
 * 8: the password reset (ChangePasswordActivity): a success closes the screen, a refusal shows the
 *    server's message (or the generic error text).
 */
public final class IndexedCallback implements Callback {
    /**
     * Only 6 and 8 do anything; any other value makes both callbacks return without touching
     * target.
     */
    public final int kind;
    /**
     * Must be an ActiveSessionsActivity for kind 6 and a ChangePasswordActivity for kind 8, or the
     * cast in that branch throws ClassCastException.
     */
    public final Object target;

    public IndexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 6: {
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                ActiveSessionsListResponse reply = (ActiveSessionsListResponse) response.body();
                // The null check runs first, so isSuccessResponse is never given a null body here;
                // either failure calls onLoadFailed and stops.
                if (reply == null || !AccountSessionHelper.isSuccessResponse(new AccountSessionHelper(), activity, "GET", reply)) {
                    activity.onLoadFailed();
                    return;
                }
                List<Session> sessions = toSessions(reply.user);
                // With no rows, showSessions is not called; only the loading dialog is dismissed,
                // and only if it is still visible.
                if (sessions.isEmpty()) {
                    AutoDismissDialogFragment loading = activity.loadingDialog;
                    if (loading != null && loading.isVisible()) {
                        loading.dismiss();
                    }
                    return;
                }
                activity.showSessions(sessions);
                return;
            }
            case 8: {
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                ChangePasswordResponse reply = (ChangePasswordResponse) response.body();
                if (AccountSessionHelper.isSuccessResponse(new AccountSessionHelper(), activity, "PUT", reply)) {
                    ViewUtilsKt.showToastIfNotBlank(activity, reply.getMessage());
                    activity.finish();
                } else {
                    // Falls back to the resource string when the reply is null or its message is
                    // null or empty, e.g. a refusal with message "" shows the resource text.
                    String message = reply != null ? reply.getMessage() : null;
                    ViewUtilsKt.showToastIfNotBlank(activity, message != null && !message.isEmpty() ? message : activity.getString(2131951797));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable t) {
        // Runs before the kind switch, so every failure is passed on, including those for unknown
        // kinds.
        ZennonixNonFatals.a(t, null);
        switch (this.kind) {
            case 6:
                ((ActiveSessionsActivity) this.target).onLoadFailed();
                return;
            case 8: {
                Activity activity = (Activity) this.target;
                ViewUtilsKt.showToastIfNotBlank(activity, activity.getString(2131951797));
                return;
            }
            default:
                return;
        }
    }

    /** The web sessions first, then each app's sessions under the app's name. */
    static List<Session> toSessions(ActiveSessionsListHeaders user) {
        List<Session> sessions = new ArrayList<>();
        // A null user gives an empty list, which onResponse treats as no sessions.
        if (user == null) {
            return sessions;
        }
        List<WebAppActiveSessions> web = user.webSessions;
        if (web != null) {
            for (WebAppActiveSessions webSession : web) {
                // Missing browser or device info becomes "" rather than null, and a missing IpInfo
                // gives the coordinates 0.0, 0.0.
                String browser = webSession.getBrowserInfo() != null ? webSession.getBrowserInfo().getBrowserName() : "";
                String device = webSession.getDeviceInfo() != null ? webSession.getDeviceInfo().getDeviceName() : "";
                IpInfo ip = webSession.getIpInfo();
                Session session = new Session(browser, device, webSession.getCreatedTimeElapsed(),
                        ip != null ? ip.getLatitude() : 0.0, ip != null ? ip.getLongitude() : 0.0);
                session.setTitle(browser);
                session.setDisplayName(device);
                session.setOs(webSession.getDeviceInfo() != null ? webSession.getDeviceInfo().getOsName() : null);
                session.setLoginTime(webSession.getCreatedTime());
                session.setId(webSession.getSessionId());
                // A browser's session is never this app's own.
                session.setCurrent(false);
                sessions.add(session);
            }
        }
        List<ActiveSessionsAppHeaders> apps = user.zappSessions;
        if (apps != null) {
            for (ActiveSessionsAppHeaders app : apps) {
                // An app whose session list is null adds no rows, and the loop moves on to the
                // next app.
                if (app.appSessions == null) {
                    continue;
                }
                for (ActiveSession appSession : app.appSessions) {
                    String device = appSession.getDeviceInfo() != null ? appSession.getDeviceInfo().getDeviceModel() : "";
                    IpInfo ip = appSession.getIpInfo();
                    Session session = new Session(app.appName, device, appSession.getCreatedTimeElapsed(),
                            ip != null ? ip.getLatitude() : 0.0, ip != null ? ip.getLongitude() : 0.0);
                    session.setTitle(app.appName);
                    session.setDisplayName(device);
                    session.setLoginTime(appSession.getCreatedTime());
                    // Only app sessions can be marked current, and only from the server's flag.
                    session.setCurrent(appSession.isCurrentSession());
                    session.setId(appSession.getSessionId());
                    sessions.add(session);
                }
            }
        }
        // All web rows come first and then app rows in app order, e.g. 2 web sessions and one app
        // with 3 sessions give 5 rows, with the web ones at indexes 0 and 1.
        return sessions;
    }
}
