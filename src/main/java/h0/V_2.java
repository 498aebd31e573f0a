/*
 * Turns each secret passed to invoke into the values a folder request sends, adds them to a shared
 * list and counts the latch down once per secret. A thread waiting on the latch can read the list
 * once every expected secret has arrived.
 */
package h0;

import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.NewPasskeyData;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.ReEncryptedSecretValues;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with a secret re-encrypted for sharing (kind 11, SecretActionRunner): its values as the
 * folder request sends them (ReEncryptedSecretValues) go to the results list, and the latch the
 * syncing thread waits on counts down.
 */
public final class V_2 extends Lambda implements Function1 {
    public final int kind;
    public final ArrayList results;
    public final CountDownLatch latch;

    public V_2(int kind, ArrayList results, CountDownLatch latch) {
        super(1);
        this.kind = kind;
        this.results = results;
        this.latch = latch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        Secret secret = (Secret) obj;
        EncryptedPasskeyData passkey = secret.getEncryptedPasskeyData();
        // A secret without passkey data sends a null passkey; otherwise its six fields are copied
        // over unchanged.
        NewPasskeyData passkeyData = passkey == null ? null
                : new NewPasskeyData(passkey.getAlgorithm(), passkey.getUsername(), passkey.getPrivateKey(), passkey.getRpId(), passkey.getCredId(), passkey.getUserHandle());
        // The shareable flag is sent as the text "YES" or "NO".
        ReEncryptedSecretValues values = new ReEncryptedSecretValues(secret.getSecretId(), secret.isShareable() ? "YES" : "NO",
                secret.getSecretHash(), secret.getCustomData(), secret.getSecretNote(), secret.getFilesInfo(), secret.getSecureTotpUrl(),
                passkeyData, secret.getSecretHistory(), secret.getEncryptedSecretName(), secret.getEncryptedDescription(),
                secret.getEncryptedUrls(), secret.getEncryptedTags());
        // The lock is the list itself, so any other code using the list must lock the same object.
        synchronized (this.results) {
            this.results.add(values);
        }
        // Counting down after the add means a thread released by the latch sees this entry; if
        // building the values throws, there is no count for this secret.
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
