package handlers;

import app.vault.ValueConsumer;
import listeners.PasswordListener;

/**
 * Receives a decrypted secret value, by kind (3: a secret's password, from SecretCallback; first is
 * the secret it belongs to, second the PasswordListener waiting for it).
 */
public final class PasswordDecryptedCallback implements ValueConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public PasswordDecryptedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // The decrypted password goes on as it is to the listener that asked for it.
        ((PasswordListener) this.second).onPasswordEntered((String) value);
    }
}
