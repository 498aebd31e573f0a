/*
 * Returns from ResetPassphraseFragment by popping the top entry of its parent fragment manager's
 * back stack; both values of type do the same.
 */
package app.migration;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {

    public final ResetPassphraseFragment fragment;
    public final int type;

    public ResetClickListener(ResetPassphraseFragment resetPassphraseFragment, int i) {
        this.type = i;
        this.fragment = resetPassphraseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPassphraseFragment fragment;
        switch (this.type) {
            case 0:
                 fragment = this.fragment;
                // popBackStack only enqueues the pop, so the fragment is removed after this click
                // handler returns, not while it runs.
                fragment.getParentFragmentManager().popBackStack();
                return;
            default:
                 fragment = this.fragment;
                fragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
