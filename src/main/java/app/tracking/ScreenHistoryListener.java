/*
 * Holds the shared ScreenTracker, which is rejected at construction if null, and a raw HashMap
 * that starts empty; the shown code only stores them.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.ScreenListener;

import mirazo.ScreenTracker;

import java.util.HashMap;

public final class ScreenHistoryListener implements ScreenListener {
    public final ScreenTracker screenTracker;
    public final HashMap pendingScreens;

    public ScreenHistoryListener(ScreenTracker screenTracker) {
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        this.screenTracker = screenTracker;
        this.pendingScreens = new HashMap<>();
    }
}
