/*
 * Plain TextView that tells an optional listener each time a layout pass finishes, so a caller can
 * act on sizes that are only known after layout.
 */
package com.zoho.deskportalsdk.android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommentsTextView extends TextView {
    private OnLayoutListener mOnLayoutListener;

    public CommentsTextView(Context context) {
        super(context);
    }

    public CommentsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentsTextView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        mOnLayoutListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The superclass lays the view out first, so the listener sees the final bounds. Without a
        // listener, layout behaves exactly like a TextView.
        super.onLayout(changed, l, t, r, b);
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayouted(this);
        }
    }

    public interface OnLayoutListener {
        void onLayouted(TextView forumTextView);
    }
}
