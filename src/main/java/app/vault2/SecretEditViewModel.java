/*
 * View model for editing one secret. It keeps the edited Secret in editableSecretLiveData, plus
 * the entered field values, the selected fields and a step counter used by the editor contract. It
 * exposes live data for the password policy, save results and errors. reEncryptSecret encrypts the
 * secret with the repository's local state and hands the outcome to SecretUpdateTask, flagging
 * whether the cipher key type differs from the stored history. onCleared calls
 * SecretFileSync.deleteRemovedFiles, but only once editableSecretLiveData has been set.
 */
package app.vault2;

import app.paywall.ValueEncryptor;
import app.security.ApiRetrofitHolder;
import app.security.SecretFileSync;
import app.vault.FileStoreHolder;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultFileStore;

import app.verification2.CallbackAdapter;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import permissions.AccessControlProvider;
import app.secretview.SecretViewKt;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SecretEditViewModel extends ViewModel implements SecretEditorContract, SecretHolder, FileStoreHolder {
    public int step;
    /**
     * While this is null, getSecret throws UninitializedPropertyAccessException and onCleared
     * skips file cleanup.
     */
    public MediatorLiveData editableSecretLiveData;
    public boolean hasChanges;
    public Integer editingVersion;
    public Long editingId;
    /**
     * ShowErrorFunction and SharingUpdateCallback post errors here; both need it non-null and
     * throw NullPointerException otherwise.
     */
    public MediatorLiveData errorLiveData;
    public final ApiRetrofitHolder passwordPolicyProvider;
    // The policy lookup's view of the vault (its user config and database): the policy provider.
    public final ApiRetrofitHolder vaultContext;
    public final long secretId;
    public final SecretRepository secretProvider;
    // The password policy that applies to the secret (ActionLambda kind 4 sets it); the screen
    // observes it as secretLiveData.
    public final MediatorLiveData passwordPolicy = new MediatorLiveData();
    public final MediatorLiveData secretLiveData = passwordPolicy;
    public final MediatorLiveData saveLiveData = new MediatorLiveData();
    /**
     * Insertion-ordered, so iteration follows the order in which values were put.
     */
    public final LinkedHashMap fieldValues = new LinkedHashMap();
    /**
     * Insertion-ordered set; adding a field already present changes nothing.
     */
    public final LinkedHashSet selectedFields = new LinkedHashSet();
    public final HashSet<String> sharedFileIds = new HashSet<>();
    public final CallbackAdapter pendingQueue = new CallbackAdapter(14);

    public SecretEditViewModel(SecretRepository secretRepository, AccessControlProvider rbacAccessControlProviderHelper, ApiRetrofitHolder passwordPolicyRepository, long secretId) {
        Intrinsics.checkNotNullParameter(secretRepository, "secretProvider");
        Intrinsics.checkNotNullParameter(rbacAccessControlProviderHelper, "accessControlProvider");
        Intrinsics.checkNotNullParameter(passwordPolicyRepository, "passwordPolicyProvider");
        this.secretProvider = secretRepository;
        this.passwordPolicyProvider = passwordPolicyRepository;
        // Both fields refer to the same repository object.
        this.vaultContext = passwordPolicyRepository;
        this.secretId = secretId;
        new HashSet();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        if (this.editableSecretLiveData != null) {
            SecretFileSync.deleteRemovedFiles(this);
        }
    }

    public final void reEncryptSecret(Secret secret) {
        Set<HistoricSecretDatum> historicSecretData = secret.getHistoricSecretData();
        boolean keyTypeChanged = false;
        if (historicSecretData != null) {
            HistoricSecretDatum historicSecretDatum = (HistoricSecretDatum) CollectionsKt.firstOrNull(historicSecretData);
            // Only the first entry of the history set is compared. If its cipher key type differs
            // from the secret's current one, SecretUpdateTask is told the key type changed. A null
            // history, an empty one or a null first entry leaves the flag false.
            if (historicSecretDatum != null && historicSecretDatum.getSecureData().getCipherKeyType() != SecretViewKt.keyTypeOf(secret)) {
                keyTypeChanged = true;
            }
        }
        SecretViewKt.encryptSecret(secret, this.secretProvider.getLocalState(), new SecretUpdateTask(secret, this, keyTypeChanged));
    }

    @Override
    public final VaultFileStore getProvider() {
        // Files come from the secret repository's file store, not from the password-policy holder.
        return this.secretProvider.fileStore.fileProvider;
    }

    @Override
    public final Secret getSecret() {
        MediatorLiveData liveData = this.editableSecretLiveData;
        if (liveData != null) {
            Object value = liveData.getValue();
            // The live data must hold a Secret; a null value throws NullPointerException.
            Intrinsics.checkNotNull(value);
            return (Secret) value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editableSecretLiveData");
        throw null;
    }

    @Override
    public final void setStep(int i) {
        this.step = i;
    }

    @Override
    public final LinkedHashMap getFieldValues() {
        return this.fieldValues;
    }

    @Override
    public final Pair validateField(String str, SecretField secretField, boolean z, PasswordPolicy passwordPolicy, boolean z2) {
        // Delegates to ValueEncryptor.validateField, passing this view model in as the editor.
        return ValueEncryptor.validateField(this, str, secretField, z, passwordPolicy, z2);
    }

    @Override
    public final LinkedHashSet getSelectedFields() {
        return this.selectedFields;
    }
}
