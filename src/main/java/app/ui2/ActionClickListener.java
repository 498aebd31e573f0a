package app.ui2;

import app.sessions.SessionsAdapter;

import auth.AuthFragment;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import com.zoho.sdk.vault.db.User;

import android.view.View;

import com.zoho.zennonix.crash.ZennonixNonFatals;

/**
 * Routes a click on one row control to its handler; action selects the handler and the listener
 * cast assumes the adapter's listener is an AuthFragment.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SessionsAdapter host;
    public final User item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionsAdapter sessionsAdapter = this.host;
        User user = this.item;
        // Several codes share a handler: 0 and 2 go to trouble sign-in, 1, 3, 5 and 6 to the
        // revoke dialog, 7 and any unknown code to unlock-then-sign-in.
        switch (this.action) {
            case 0:
                ((AuthFragment) sessionsAdapter.listener).onTroubleSignInClicked(user);
                return;
            case 1:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 2:
                ((AuthFragment) sessionsAdapter.listener).onTroubleSignInClicked(user);
                return;
            case 3:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 4:
                AuthFragment authFragment = (AuthFragment) sessionsAdapter.listener;
                authFragment.getClass();
                // Analytics failures are reported as non-fatals and swallowed so they never stop
                // the MFA step below.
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
                // Runs after the try block, so MFA setup proceeds whether or not event logging
                // succeeded.
                authFragment.onEnableMfaClicked(user);
                return;
            case 5:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 6:
                sessionsAdapter.showRevokeDialog(user);
                return;
            case 7:
                ((AuthFragment) sessionsAdapter.listener).verifyUnlockThenSignIn(user);
                return;
            default:
                ((AuthFragment) sessionsAdapter.listener).verifyUnlockThenSignIn(user);
                return;
        }
    }

    public ActionClickListener(SessionsAdapter sessionsAdapter, User user, int i10) {
        this.action = i10;
        this.host = sessionsAdapter;
        this.item = user;
    }
}
