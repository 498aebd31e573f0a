package app.auth2;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of the coach-mark overlays; kind selects what target is. Kind 2: target is the
 * auth-mode info dialog (AuthFragmentTask), and a tap on its arrow closes it.
 */
public final class BlursBackgroundFragment_1 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BlursBackgroundFragment_1(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((Dialog) target).dismiss();
        }
    }
}
