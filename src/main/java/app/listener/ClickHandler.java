package app.listener;

import android.view.View;

/**
 * The click listener a binding attaches to a view whose layout names an onClick expression: a
 * click is handed back to the binding together with the id of the expression, and the binding
 * runs it against its current variables.
 */
public final class ClickHandler implements View.OnClickListener {

    /** What a binding implements to run the onClick expression with the given id. */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final Listener listener;

    public final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
