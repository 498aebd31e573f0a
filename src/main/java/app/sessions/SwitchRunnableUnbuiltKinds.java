package app.sessions;

import android.app.AlertDialog;
import android.app.Dialog;

import app.core.DialogController;

import kotlin.jvm.internal.Ref;

/**
 * Kinds of SwitchRunnable that no code in the app builds: kind 5, the passphrase boxes' submit
 * (built only by app.auth.flow.PassphraseTextWatcher, which nothing constructs and which stays out
 * of the build), handing the joined text to a library-internal RecyclerView helper. They stay out
 * of the build (README).
 */
final class SwitchRunnableUnbuiltKinds {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    SwitchRunnableUnbuiltKinds(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (this.kind) {
            case 5:
                String text = (String) ((Ref.ObjectRef) this.first).element;
                ((androidx.recyclerview.widget.b_2) this.target).c(text);
                // The host dialog may be null, in which case the text is still delivered and only
                // the dismiss is skipped.
                Dialog dialog = (AlertDialog) ((DialogController) this.second).host;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
