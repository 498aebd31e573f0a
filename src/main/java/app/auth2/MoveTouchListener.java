/*
 * Touch handler that consumes move events and returns false for every other action, such as down
 * or up, so the view handles those itself.
 */
package app.auth2;

import android.view.MotionEvent;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;

public final class MoveTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int mode = EditModeActivity.DEFAULT_MODE;
        // 2 is MotionEvent.ACTION_MOVE
        return event.getActionMasked() == 2;
    }
}
