/*
 * Treats any layout change of an observed view as user activity. It first tells the session
 * manager the user is active if the app is in the foreground, tagging the call with the view's
 * simple class name, and then has the handler attach text watchers to the same view.
 */
package app.autolock;

import android.view.View;

import app.dispatch5.MultiTypeHandler;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final AutoLockManager sessionManager;
    public final MultiTypeHandler lifecycleCallback;
    public LayoutChangeListener(AutoLockManager sessionManager, MultiTypeHandler multiTypeHandler) {
        this.sessionManager = sessionManager;
        this.lifecycleCallback = multiTypeHandler;
    }
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.sessionManager.notifyUserActiveIfInForeground((new StringBuilder()).append("addOnLayoutChangeListener in ").append(view.getClass().getSimpleName()).toString(), false);
        this.lifecycleCallback.attachTextWatchers(view);
    }

}
