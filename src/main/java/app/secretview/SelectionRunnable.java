/*
 * Posted task that re-applies a selection range to a TextView when that view is an EditText.
 */
package app.secretview;

import android.widget.EditText;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;


/**
 * Runnable with two modes chosen by kind: 0 and 1 restore an EditText selection; any other value
 * does nothing.
 */
public final class SelectionRunnable implements Runnable {
    public final Object target;
    public final int start;
    public final int end;
    public final int kind;

    /**
     * obj must be a TextView when kind is 0 or 1, since run casts it; start and end go to
     * setSelection unchanged.
     */
    public SelectionRunnable(Object obj, int start, int end, int kind) {
        this.kind = kind;
        this.target = obj;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        boolean changed;
        switch (kind) {
            case 0: {
                TextView it = (TextView) this.target;
                Intrinsics.checkNotNullParameter(it, "$this_revealSecureData");
                EditText editTextByEquals = null;
                if (it instanceof EditText) {
                    editTextByEquals = (EditText) it;
                }
                if (editTextByEquals != null) {
                    editTextByEquals.setSelection(this.start, this.end);
                }
                return;
            }
            case 1: {
                TextView it2 = (TextView) this.target;
                Intrinsics.checkNotNullParameter(it2, "$this_hidePassword");
                EditText editTextByEquals2 = null;
                if (it2 instanceof EditText) {
                    editTextByEquals2 = (EditText) it2;
                }
                if (editTextByEquals2 != null) {
                    editTextByEquals2.setSelection(this.start, this.end);
                }
                return;
            }
        }
    }
}
