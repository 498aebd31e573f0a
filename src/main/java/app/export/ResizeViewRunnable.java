/*
 * Resizes a progress bar into a square whose side is twice the larger dimension of a text view. It
 * is meant to run once the text view has been measured.
 */
package app.export;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ResizeViewRunnable implements Runnable {
    public final int mode;
    public final TextView textView;
    public final ProgressBar progressBar;

    public ResizeViewRunnable(TextView textView, ProgressBar progressBar, int mode) {
        super();
        this.mode = mode;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public final void run() {
        int size;
        int height;
        View target;
        View source;
        ViewGroup.LayoutParams params;
        // Example: a text view 40 by 24 pixels gives size 2 * max(40, 24) = 80, so the bar becomes
        // 80 by 80. Before layout both dimensions read 0, and the bar is set to 0 by 0.
        switch (this.mode) {
            case 0:
                source = this.textView;
                size = source.getWidth();
                height = source.getHeight();
                target = this.progressBar;
                params = target.getLayoutParams();
                size = 2 * Math.max(size, height);
                params.width = size;
                params.height = size;
                // Setting the layout params again, rather than only changing their fields, makes
                // the view request a new layout.
                target.setLayoutParams(params);
                break;
            default:
                source = this.textView;
                size = source.getWidth();
                height = source.getHeight();
                target = this.progressBar;
                params = target.getLayoutParams();
                size = 2 * Math.max(size, height);
                params.width = size;
                params.height = size;
                target.setLayoutParams(params);
        }
    }
}
