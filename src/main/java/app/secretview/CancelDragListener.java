/*
 * Drag listener that cancels any drag and drop from the wrapped TextView each time its view
 * receives a drag event.
 */
package app.secretview;

import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class CancelDragListener implements View.OnDragListener {
    public final TextView textView;

    public CancelDragListener(TextView textView) {
        this.textView = textView;
    }

    @Override // android.view.View.OnDragListener
    public boolean onDrag(View v, DragEvent event) {
        this.textView.cancelDragAndDrop();
        return false;
    }
}
