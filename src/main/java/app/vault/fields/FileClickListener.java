package app.vault.fields;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A tap on a file row of the secret details (its name, the row or the input layout; kind tells the
 * three apart): each opens the file through the row's action.
 */
public final class FileClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public FileClickListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.action.invoke();
    }
}
