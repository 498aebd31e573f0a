package app.results;

import app.vault.ValueConsumer;

import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.providers.SecretRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a secret loaded with all its rows (SecretQueryTask kind 1) to its callback on the vault's
 * serial queue, as the Secret the signed-in user sees (editable); null when no such secret is
 * stored. kind only tells apart the places that build one.
 */
public final class SecretResultTask extends Lambda implements Function0 {
    public final SecretWithColumnInfoInternal secretInfo;
    public final SecretRepository repository;
    public final ValueConsumer callback;
    public final int kind;

    public SecretResultTask(SecretWithColumnInfoInternal secretInfo, SecretRepository repository, ValueConsumer callback, int kind) {
        super(0);
        this.secretInfo = secretInfo;
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SecretWithColumnInfoInternal info = this.secretInfo;
        this.callback.accept(info == null ? null : info.getSecret(this.repository.accountSession.account.getZuid(), false));
        return Unit.INSTANCE;
    }
}
