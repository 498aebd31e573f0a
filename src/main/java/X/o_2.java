package X;

import app.secretview.SecretViewKt;
import app.vault.Cancelable;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.SecretRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import vault.access.KeyType;

/**
 * Called with a secret decrypted for sharing (SecretActionRunner's re-encryption, kind 1): the
 * secret is marked shareable and its fields are encrypted again under the given key (the org key);
 * once the vault's script queue has done so, onEncrypted gets the secret.
 */
public final class o_2 extends Lambda implements Function2, Cancelable {
    public final SecretRepository repository;
    public final String key;
    public final KeyType keyType;
    public final Function1 onEncrypted;
    public final int kind;
    public Secret secret;

    public o_2(SecretRepository repository, String key, KeyType keyType, Function1 onEncrypted, int kind) {
        super(2);
        this.repository = repository;
        this.key = key;
        this.keyType = keyType;
        this.onEncrypted = onEncrypted;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object withColumnInfo, Object decrypted) {
        Secret secret = (Secret) decrypted;
        this.secret = secret;
        secret.setShareable(true);
        SecretViewKt.encryptSecretFields(secret, this.repository.getLocalState().vaultRepository, this.key, this.keyType, this);
        return Unit.INSTANCE;
    }

    @Override
    public final void cancel() {
        this.onEncrypted.invoke(this.secret);
    }
}
