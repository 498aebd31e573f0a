/*
 * Packs several one-argument callbacks into one class. The id given at construction picks which
 * branch invoke runs, and receiver holds the object that branch acts on, cast to the type that
 * branch expects. The branches forward a license or login detail to its owner, store a password
 * policy, compare against a passkey's private key, relay a location, test a weak reference,
 * publish search attributes, or start a secret list refresh. Most branches act by side effect and
 * return Unit; the two predicate branches return a Boolean, and the refresh branch returns a live
 * network state.
 */
package b0;

import android.location.Location;

import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.LicenseDetail;
import com.zoho.sdk.vault.model.LoginDetail;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.rest.VaultApi;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class G0_2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The id is fixed in the constructor. The receiver must have the type that the matching branch
     * casts it to, or invoke throws ClassCastException.
     */
    public final int id;
    public final Object receiver;

    public G0_2(Object target, int kind) {
        super(1);
        id = kind;
        receiver = target;
    }

    @Override
    public final Object invoke(Object o) {
        // This value is never changed, so in branch 7 the fallback test index != 0 is always
        // false.
        int index = 0;
        switch (this.id) {
            case 2:
                {
                    List list = (List) o;
                    Intrinsics.checkNotNull(list);
                    // Only the first list element is used. An empty list throws before the
                    // repository is called, and a null list fails the check above.
                    LicenseDetail detail = (LicenseDetail) list.get(0);
                    app.security.SecretVaultRepository.access$applyLicenseDetail((app.security.SecretVaultRepository) this.receiver, detail);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    LoginDetail detail = (LoginDetail) o;
                    Intrinsics.checkNotNull(detail);
                    app.vault.session.VaultSession.onLoginDetail((app.vault.session.VaultSession) this.receiver, detail);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    PasswordPolicy policy = (PasswordPolicy) o;
                    app.security.PasswordPolicyStore store = ((VaultDatabase) ((app.security.ApiRetrofitHolder) this.receiver).database).getPasswordPolicyStore();
                    Intrinsics.checkNotNull(policy);
                    VaultDatabase_Impl database = (VaultDatabase_Impl) store.database;
                    // The insert counts only if setTransactionSuccessful is reached. If insert
                    // throws, the finally block still ends the transaction, but it is never marked
                    // successful.
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        ((app.security.EntryDao) store.keyName).insert(policy);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                // Returns true for any value that is not equal to the passkey's private key. A
                // null argument makes equals throw.
                return !o.equals(((EncryptedPasskeyData) this.receiver).getPrivateKey());
            case 6:
                {
                    Location location = (Location) o;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // A null location is ignored. Otherwise the emitting block is launched as a
                    // new coroutine in the view model's scope, so invoke returns without waiting
                    // for the emit.
                    if (location != null) {
                        app.security.PassphraseViewModel viewModel = (app.security.PassphraseViewModel) this.receiver;
                        kotlin.jvm.functions.Function2 emitter = com.zoho.sdk.vault.util.LocationFlowEmitterKt.emitLocationBlock(viewModel, location);
                        kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, emitter);
                    }
                    return unit;
                }
            case 7:
                {
                    Object referent = ((WeakReference) o).get();
                    // Gives true when the reference has been cleared or holds the receiver, and
                    // false for any other referent.
                    return referent == null || referent.equals(this.receiver) ? true : index != 0;
                }
            case 15:
                {
                    app.vault.PaginatedSearchAttributes attributes = (app.vault.PaginatedSearchAttributes) o;
                    ((androidx.lifecycle.MutableLiveData) this.receiver).setValue(attributes);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    app.vault.PaginatedSearchAttributes searchAttributes = (app.vault.PaginatedSearchAttributes) o;
                    secretlist.SecretListLoader loader = (secretlist.SecretListLoader) this.receiver;
                    SecretAttributes attributes = (SecretAttributes) searchAttributes;
                    // Returned to the caller, who follows the refresh status through it.
                    androidx.lifecycle.MutableLiveData networkState = new androidx.lifecycle.MutableLiveData();
                    com.zoho.sdk.vault.util.ActivityFinder activityFinder = com.zoho.sdk.vault.util.VaultUtils.activityFinder;
                    app.autolock.AutoLockManager lockManager = loader.sessionManager;
                    long lastActive = lockManager.getLastActiveTime();
                    com.zoho.sdk.vault.util.VaultUtils.ensureInitialized();
                    // A background refresh runs only when a user is signed in, the vault is open,
                    // the loader's search string is non-empty and its attributes are online. For
                    // example, an offline loader takes the else branch.
                    if (app.auth.flow.AccountSessionHelper.getCurrentUser() != null
                            && lockManager.isVaultOpenForAccess("refresh, EntityAttributes class: " + String.valueOf(loader.secretAttributes.getClass()))
                            && !Intrinsics.areEqual(loader.searchString, "") && loader.secretAttributes.isOnline()) {
                        com.zoho.sdk.vault.util.LoadPhase loadType = com.zoho.sdk.vault.util.LoadPhase.INITIAL;
                        tasks.TaskRunnable refresh = new tasks.TaskRunnable(loader, networkState, attributes, 14);
                        loader.backgroundExecutor.execute(loadType, refresh);
                    } else {
                        // With no refresh, the state still goes to running and then to success.
                        // setValue applies at once, while postValue is delivered later on the main
                        // thread, so observers end on success.
                        networkState.setValue(secretlist.NetworkState.running);
                        networkState.postValue(secretlist.NetworkState.success);
                    }
                    // A null argument falls back to the loader's own attributes for the sync check
                    // below.
                    if (attributes == null) {
                        attributes = loader.secretAttributes;
                    }
                    // The available-secrets request is queued only for a plain online listing,
                    // with no search string, search URL or search flag, and only when sync is
                    // enabled. It runs asynchronously, and its result goes to the ResultCallback.
                    if (attributes.isOnline() && attributes.getSearchString() == null
                            && attributes.getSearchUrl() == null && !attributes.isSearch()
                            && com.zoho.sdk.vault.util.VaultUtils.isSyncEnabled()) {
                        com.zoho.sdk.vault.providers.SecretRepository repository = loader.secretProvider;
                        Call availableSecrets = ((VaultApi) repository.fileStore.vaultApi).getAvailableSecrets();
                        com.zoho.sdk.vault.providers.VaultContext vaultContext = (com.zoho.sdk.vault.providers.VaultContext) repository.fileStore.cryptoProvider;
                        availableSecrets.enqueue(new com.zoho.sdk.vault.providers.ResultCallback(repository, vaultContext, 3));
                    }
                    return networkState;
                }
        }
        // An id without a branch above does nothing and returns null.
        return null;
    }
}
