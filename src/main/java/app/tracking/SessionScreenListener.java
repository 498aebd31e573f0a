/*
 * Pairs a SessionTracker with a ScreenTracker for session callbacks and rejects null for either at
 * construction. It also gives each instance its own lock object; the shown code only stores these
 * three.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.SessionListener;

import mirazo.ScreenTracker;

import com.zoho.zennonix.analytics.internal.session.SessionTracker;

public final class SessionScreenListener implements SessionListener {
    public final SessionTracker sessionTracker;
    public final ScreenTracker screenTracker;
    public final Object lock;

    public SessionScreenListener(SessionTracker sessionTracker, ScreenTracker screenTracker) {
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        this.sessionTracker = sessionTracker;
        this.screenTracker = screenTracker;
        this.lock = new Object();
    }
}
