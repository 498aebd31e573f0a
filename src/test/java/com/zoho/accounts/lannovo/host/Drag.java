package com.zoho.accounts.lannovo.host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** A finger that holds a list's row and drags it onto another row's place, as a user reorders a list. */
public final class Drag {
    private Drag() {
    }

    /**
     * The user long-presses the shown row [from] (from 0, as laid out), moves it over 20 frames onto row [to]'s place
     * and lets go.
     */
    public static void row(RecyclerView list, int from, int to) {
        View row = list.findViewHolderForLayoutPosition(from).itemView;
        View onto = list.findViewHolderForLayoutPosition(to).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float end = onto.getTop() + onto.getHeight() / 2f;
        // The display's frames come as the clock moves on, one a frame time: Robolectric's unpaused Choreographer
        // moves the clock on itself for each frame asked for, and a drag's edge scrolling asks for the next frame in
        // each one (postOnAnimation), so the looper would never be idle.
        ShadowChoreographer.setPaused(true);
        try {
            long down = SystemClock.uptimeMillis();
            touch(list, down, MotionEvent.ACTION_DOWN, x, y);
            // The finger stays down past the long-press time: the drag starts.
            idle(ViewConfiguration.getLongPressTimeout() + 100);
            for (int step = 1; step <= 20; step++) {
                touch(list, down, MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 20);
                idle(16);
            }
            touch(list, down, MotionEvent.ACTION_UP, x, end);
            // The dropped row settles into its place.
            idle(500);
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
