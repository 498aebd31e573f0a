package app.callbacks2;

/**
 * Outcome of setting a new passphrase after the old one was forgotten; onStart is told when the
 * reset cannot go on.
 */
public interface PassphraseResetListener {
    void onPassphraseResetSuccess();
    void onPassphraseResetFailed();
    void onStart();
}
