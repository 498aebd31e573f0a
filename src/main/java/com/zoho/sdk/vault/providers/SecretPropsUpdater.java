/*
 * Turns each query result list into the single SecretDatum the mediator exposes. invoke takes the
 * first row, or null for an empty list. For a passkey row it replaces the secure data with the
 * passkey username. When the row has secure data, it attaches a SecretIdentity built from the
 * account zuid, the secret id, the fixed "N/A", VIEW access, and whether the cipher key type is
 * ENTERPRISE_ORG_KEY. The result, null included, is set on the LiveData.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.SecretDatum;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.SecureData;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vault.access.KeyType;
import vault.access.SecretIdentity;
import androidx.lifecycle.MediatorLiveData;

public final class SecretPropsUpdater extends Lambda implements Function1 {
    public final SecretRepository vaultRepository;
    public final MediatorLiveData liveData;
    public final long secretId;

    public SecretPropsUpdater(MediatorLiveData liveData, SecretRepository vaultRepository, long secretId) {
        super(1);
        this.vaultRepository = vaultRepository;
        this.liveData = liveData;
        this.secretId = secretId;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws NullPointerException here. An empty list gives a null datum, which is
        // still published below.
        Intrinsics.checkNotNull(list);
        SecretDatum secretDatum = (SecretDatum) CollectionsKt.firstOrNull(list);
        if (secretDatum == null) {
            secretDatum = null;
        } else {
            // This is the same first element as secretDatum, so the passkey rewrite below changes
            // secretDatum itself.
            SecretDatum secretDatum2 = (SecretDatum) CollectionsKt.firstOrNull(list);
            // Passkey rows come back with 101 as modification time and the passkey username as field name
            if (secretDatum2 != null && secretDatum2.getLastModifiedTime() == 101) {
                SecureData secureData = new SecureData();
                secureData.setDecryptedData$library_release(secretDatum2.getFieldName());
                secretDatum2.setSecureData(secureData);
            }
            SecureData secureData2 = secretDatum.getSecureData();
            // For a passkey row this is the SecureData just created above, so it receives the
            // identity as well.
            if (secureData2 != null) {
                long zuid = this.vaultRepository.accountSession.account.getZuid();
                SecureData secureData3 = secretDatum.getSecureData();
                Intrinsics.checkNotNull(secureData3);
                secureData2.setSecretProps$library_release(new SecretIdentity(zuid, this.secretId, "N/A", AccessLevel.VIEW, secureData3.getCipherKeyType() == KeyType.ENTERPRISE_ORG_KEY));
            }
        }
        // setValue must run on the main thread and notifies observers synchronously.
        this.liveData.setValue(secretDatum);
        return Unit.INSTANCE;
    }
}
