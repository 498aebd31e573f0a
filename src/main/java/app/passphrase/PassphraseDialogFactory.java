package app.passphrase;

import android.os.Bundle;

import app.phone.PassphraseDialogFragment;

/**
 * Builds the passphrase dialog with the arguments it reads in onCreate: the user's zuid, whether
 * an existing passphrase is edited, and whether the user forgot theirs (which shows the set-up-new
 * text). defaults is the Kotlin default-argument mask of the call; the arguments it leaves out
 * (recoverFlow) keep their default, false.
 */
public final class PassphraseDialogFactory {
    private PassphraseDialogFactory() {
    }

    public static PassphraseDialogFragment newInstance(String zuid, int defaults, boolean isEdit, boolean forgotPassphrase) {
        Bundle arguments = new Bundle();
        arguments.putString("zuid", zuid);
        arguments.putBoolean("isEdit", isEdit);
        arguments.putBoolean("forgotPassphrase", forgotPassphrase);
        PassphraseDialogFragment fragment = new PassphraseDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
