/*
 * Clears field errors on the secret entry form when focus changes. Kind 0 clears the account name
 * error on every focus change, gained or lost. When focus is lost while no logo path is chosen, it
 * also launches LogoLoadCoroutine to pick a logo from the account name. Other kinds clear the
 * email error, and only when focus is lost.
 */
package app.tpa;

import android.view.View;

import coroutines.CoroutineBuilders;
import app.databinding.AbstractFormBinding;
import app.db.query.Strings;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final SecretEntryFragment fragment;

    public FocusChangeHandler(SecretEntryFragment secretEntryFragment, int kind) {
        this.kind = kind;
        this.fragment = secretEntryFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        AbstractFormBinding abstractFormBinding;
        SecretEntryFragment secretEntryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A blank logoPath means no logo has been chosen yet, so a logo found earlier is
                // not looked up again each time focus leaves.
                if (!hasFocus && Strings.isBlank(secretEntryFragment.logoPath)) {
                    // A null context keeps the lifecycle scope's own main-thread dispatcher, which
                    // the coroutine's view and Glide calls need. The scope also cancels the lookup
                    // with the fragment.
                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(secretEntryFragment), null, null, new LogoLoadCoroutine(secretEntryFragment, null), 3);
                }
                AbstractFormBinding abstractFormBinding2 = secretEntryFragment.parentView;
                if (abstractFormBinding2 != null) {
                    abstractFormBinding2.accountName.setError(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
            default:
                if (!hasFocus) {
                    abstractFormBinding = secretEntryFragment.parentView;
                    if (abstractFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    abstractFormBinding.email.setError(null);
                }
                return;
        }
    }
}
