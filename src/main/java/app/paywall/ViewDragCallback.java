package app.paywall;

import android.view.View;
import J1.j;
import x1.K_2;
import x1.L_2;
import x1.p_2;

public abstract class ViewDragCallback {
    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * Zero range by default; override to permit dragging along that axis.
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

    // Uses a() when a neighbouring offset shares the line, h() otherwise (also for empty text)
    public static final j resolveCursorRange(L_2 editor, int offset) {
        K_2 textState = editor.a;
        p_2 offsets = editor.b;
        // Empty text skips the line lookups so offset ± 1 is never probed.
        if (textState.a.d.length() == 0) {
            return editor.h(offset);
        } else {
            int lineStart = offsets.d(offset);
            // The bounds checks keep offset - 1 and offset + 1 inside 0..length; a neighbour on
            // the same line selects a().
            if (offset != 0 && lineStart == offsets.d(offset - 1) || offset != textState.a.d.length() && lineStart == offsets.d(offset + 1)) {
                return editor.a(offset);
            } else {
                return editor.h(offset);
            }
        }
    }
}
