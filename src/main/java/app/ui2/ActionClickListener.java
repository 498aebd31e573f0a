/*
 * Serves several buttons of a session row through one click handler whose behaviour is picked by
 * an integer action code fixed at construction. Each click forwards the row's ZohoUser in one of
 * two ways. It either goes to the adapter's revoke dialog or, after the adapter's listener is cast
 * to ZohoAuthFragment, to trouble sign-in, enabling MFA or verifying unlock before sign-in.
 */
package app.ui2;

import app.sessions.SessionsAdapter;

import app.auth2.ZohoAuthFragment;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import android.view.View;

import com.zoho.zennonix.crash.ZennonixNonFatals;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SessionsAdapter host;
    public final ZohoUser item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionsAdapter sessionsAdapter = this.host;
        ZohoUser user = this.item;
        // Codes 0 and 2 open trouble sign-in; 1, 3, 5 and 6 show the revoke dialog; 4 enables MFA;
        // 7 and any unlisted value verify unlock, then sign in.
        switch (this.action) {
            case 0:
                ((ZohoAuthFragment) sessionsAdapter.listener).onTroubleSignInClicked(user);
                return;
            case 1:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 2:
                ((ZohoAuthFragment) sessionsAdapter.listener).onTroubleSignInClicked(user);
                return;
            case 3:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 4:
                // Each of these casts throws ClassCastException if the adapter's listener is some
                // other type.
                ZohoAuthFragment authFragment = (ZohoAuthFragment) sessionsAdapter.listener;
                authFragment.getClass();
                // An analytics failure is reported as a non-fatal and logged, then swallowed, so
                // enabling MFA still goes ahead.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("SET_AS_SECONDARY_CLICKED-AUTHENTICATION", null);
                    AnalyticsLogger.shared.logEventProtocol("SET_AS_SECONDARY_CLICKED-AUTHENTICATION");
                } catch (Exception e10) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e10, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e10.printStackTrace();
                    AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e10.getMessage(), 3);
                }
                authFragment.onEnableMfaClicked(user);
                return;
            case 5:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 6:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 7:
                ((ZohoAuthFragment) sessionsAdapter.listener).verifyUnlockThenSignIn(user);
                return;
            default:
                ((ZohoAuthFragment) sessionsAdapter.listener).verifyUnlockThenSignIn(user);
                return;
        }
    }

    /**
     * The action code is stored as given, without a range check, because unknown codes fall
     * through to the default branch.
     */
    public ActionClickListener(SessionsAdapter sessionsAdapter, ZohoUser user, int i10) {
        this.action = i10;
        this.host = sessionsAdapter;
        this.item = user;
    }
}
