/*
 * Wraps a ClickLambda so it can be set as an Android view click listener; each click runs the
 * lambda once with no arguments and ignores the clicked view.
 */
package app.vault.fields;

import android.view.View;

import app.dispatch.ClickLambda;

/**
 * Click listener that invokes its action; every kind behaves the same.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final ClickLambda action;
    public final int kind;

    /**
     * Neither argument is checked here, so a null action only fails, with a NullPointerException,
     * on the first click.
     */
    public ActionClickListener(ClickLambda action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }
}
