/*
 * A drag listener that returns true for every drag event it receives.
 */
package app.notification;

import android.view.DragEvent;
import android.view.View;

public final class DragAcceptListener implements View.OnDragListener {
    @Override
    public final boolean onDrag(View view, DragEvent event) {
        return true;
    }
}
