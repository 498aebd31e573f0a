package app.auth2;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Attaching this makes a view clickable, but clicks trigger nothing.
     */
    @Override
    public final void onClick(View view) {
    }
}
