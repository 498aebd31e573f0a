/*
 * Holds the state of a new secret being drafted. The repository and password-policy store are both
 * taken from the VaultComponents passed in. CreateSecretTask fills the draft from the repository
 * and policy store, then posts it to secretToAdd, the default policy to policies and the
 * enterprise flag to classification. SecretUpdateAction reads these to save the draft, switch its
 * classification or set its policy. The field map and selected field ids are handed out as the
 * same live collections, so callers change them in place. Field values are checked through
 * ValueEncryptor.validateField, and clearing the view model has SecretFileSync delete removed
 * files.
 */
package app.vault2;

import app.verification2.CallbackAdapter;
import androidx.lifecycle.ViewModel;
import app.paywall.ValueEncryptor;
import app.security.ApiRetrofitHolder;
import app.security.SecretFileSync;
import app.vault.SecretHolder;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.util.VaultComponents;
import kotlin.Pair;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;

public final class SecretDraftViewModel extends ViewModel implements SecretDraftSource, SecretHolder, SecretFieldSource {
    public final SecretRepository secretProvider;

    public final ApiRetrofitHolder passwordPolicyProvider;

    /**
     * May be null, but CreateSecretTask requires it and uses it as the secret type id it loads.
     */
    public final Long secretId;

    /**
     * Not assigned by this constructor. secret(), CreateSecretTask and SecretUpdateAction each
     * throw while it is still null.
     */
    public MediatorLiveData secretToAdd;

    public final LinkedHashSet selectedFieldIds;
    public final LinkedHashMap fieldMap;

    public final MediatorLiveData policies;

    public final MediatorLiveData classification;

    /**
     * Written only through setStep. CreateSecretTask schedules its delayed action only when this
     * is 0.
     */
    public int pendingCount;

    public final CallbackAdapter fieldValidator;
    // The names the add screen reads them under (as on SecretEditViewModel): the save result queue
    // and the shareable (enterprise) flag.
    public final CallbackAdapter pendingQueue;
    public final MediatorLiveData saveLiveData;

    public SecretDraftViewModel(VaultComponents vault, Long l) {
        Intrinsics.checkNotNullParameter(vault, "vault");
        SecretRepository secretRepository = vault.mainProvider;
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        ApiRetrofitHolder policyProvider = vault.localVaultStore;
        Intrinsics.checkNotNullParameter(policyProvider, "passwordPolicyProvider");
        this.secretId = l;
        this.secretProvider = secretRepository;
        this.passwordPolicyProvider = policyProvider;
        this.policies = new MediatorLiveData();
        this.classification = new MediatorLiveData();
        new HashSet<>();
        new HashSet<>();
        this.fieldMap = new LinkedHashMap<>();
        this.selectedFieldIds = new LinkedHashSet<>();
        this.fieldValidator = new CallbackAdapter(14);
        // Aliases: pendingQueue is the same object as fieldValidator, and saveLiveData is the same
        // object as classification, so a value posted to one is seen through the other.
        this.pendingQueue = this.fieldValidator;
        this.saveLiveData = this.classification;
    }

    @Override
    public final Secret secret() {
        MediatorLiveData q2 = this.secretToAdd;
        if (q2 != null) {
            Object value = q2.getValue();
            // Throws until the draft's value has been delivered. A postValue from CreateSecretTask
            // reaches getValue only after the main thread has run it.
            Intrinsics.checkNotNull(value);
            return (Secret) value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("secretToAdd");
        throw null;
    }

    @Override
    public final void setStep(int i) {
        this.pendingCount = i;
    }

    @Override
    public final LinkedHashMap getFieldMap() {
        return this.fieldMap;
    }

    @Override
    public final Pair processFieldValue(String str, SecretField secretField, boolean z, PasswordPolicy passwordPolicy, boolean z2) {
        // The whole check is delegated, with this view model passed along as the field source.
        return ValueEncryptor.validateField(this, str, secretField, z, passwordPolicy, z2);
    }

    @Override
    public final LinkedHashSet getSelectedFieldIds() {
        return this.selectedFieldIds;
    }

    @Override
    public final VaultFileStore getProvider() {
        return this.secretProvider.fileStore.fileProvider;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // super.onCleared runs first, then files no longer needed by the draft are deleted through
        // SecretFileSync.
        SecretFileSync.deleteRemovedFiles(this);
    }
}
