/*
 * Callback contract for dragging a child view: subclasses decide capture and clamp positions, and
 * receive state, position and release events. Drag ranges default to 0 and onViewCaptured does
 * nothing unless overridden.
 */
package app.paywall;

import android.view.View;

public abstract class ViewDragCallback {
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * A range of 0 is the default for both axes until a subclass overrides it.
     */
    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
