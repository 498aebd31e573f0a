/*
 * Runs one of several small callbacks picked by an integer kind, each using the stored target and
 * payload objects. Callers create an instance with a kind, a receiver object and an argument, then
 * call invoke(), which casts both objects to the types that kind expects. The kinds cover
 * view-model factory lookup, opening shared preferences, storing secret types and their fields,
 * unlocking, resuming a coroutine with an error, wiping the local vault data, inserting a passkey,
 * trashing secrets the server no longer lists, locking and auto-lock handling, and script loading.
 * A kind with no branch throws IllegalArgumentException.
 */
package app.focus;

import app.vault.ui.VaultBaseActivity;

import android.database.Cursor;
import android.widget.TextView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.vault.LockState;

import app.autolock.AutoLockManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.SecretPasskeyData;
import com.zoho.sdk.vault.db.SecretType;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AvailableSecret;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.preference.DefaultSecretTypesIdPref;
import com.zoho.sdk.vault.providers.OnSuccessAction;
import com.zoho.sdk.vault.providers.ProviderDependencies;
import com.zoho.sdk.vault.providers.ResumeWithFunction;
import com.zoho.sdk.vault.providers.SecretTrashLambda;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.util.AccountStorage;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultUtils;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import dao.Converters;
import app.security.PasskeyDao;
import app.security.PasskeyInsertAdapter;
import app.security.SecretQueryStatement;
import app.security.SecretVaultRepository;

import app.sync.SvgDecoder;

import errors.VaultError;

import filesystem.FileOps;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;

import app.dispatch5.MultiTypeHandler;

import app.paywall.CollectionOverflowThrower;
import app.paywall.RoomQueryHelper;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.scanner.ui.BarcodeScannerFragment;

import app.jsbridge.EvaluationTask;
import app.jsbridge.StackJsEvaluator;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.sessions.SwitchRunnable;

import vault.access.KeyType;
import account.ProvisionResolverVariant;

import app.secretview.SecretViewKt;

// One class for several small callbacks; kind picks the body that invoke() runs.
public final class FocusCallbackLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(); it must match the runtime types of target and payload, or
     * the casts there throw ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the callback, such as a repository, fragment, view or continuation; its type
     * depends on kind.
     */
    public final Object target;
    /**
     * Argument for the callback, such as a Lazy, list, error, passkey or follow-up function; its
     * type also depends on kind.
     */
    public final Object payload;

    /**
     * General constructor; nothing here checks that kind, target and payload fit together, so a
     * mismatch only shows when invoke() runs.
     */
    public FocusCallbackLambda(int kind, Object target, Object payload) {
        // Passes arity 0 to the Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        int counter = 0;
        // Shared return value for branches that produce no result; most branches return it.
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                // Gets the owner from the Lazy, which creates it on first access; the factory is
                // taken from this owner when it offers a default one.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) payload).getValue();
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                // Falls back to the scanner fragment's own default factory when the owner gives
                // none or does not implement HasDefaultViewModelProviderFactory.
                return defaultViewModelProviderFactory == null ? ((BarcodeScannerFragment) target).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 9: {
                String preferenceName = ((VaultKeyStore) payload).preferenceName;
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file named by the key store
                // is private to this app.
                return ((LannoVoApplication) target).getSharedPreferences(preferenceName, 0);
            }
            case 10: {
                ProviderDependencies dependencies = (ProviderDependencies) ((SecretVaultRepository) target).serviceProvider;
                ArrayList secretTypes = (ArrayList) payload;
                ArrayList fields = new ArrayList<>();
                // Links every field to its type before saving: the type id goes on each field, and
                // the field's position in that type's list becomes its index, for example fields
                // [a, b] of type 7 get (7, 0) and (7, 1).
                for (SecretType secretType : (ArrayList<SecretType>) secretTypes) {
                    Iterator<SecretField> iterator = secretType.getFields().iterator();
                    int fieldIndex = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = fieldIndex + 1;
                        // The index only goes negative if it wraps past Integer.MAX_VALUE, which
                        // makes the helper throw an index-overflow error.
                        if (fieldIndex < 0) {
                            CollectionOverflowThrower.throwIndexOverflow();
                            throw null;
                        }
                        SecretField secretField = (SecretField) next;
                        secretField.setSecretTypeId(secretType.getId());
                        secretField.setFieldIndex(fieldIndex);
                        fields.add(secretField);
                        fieldIndex = nextIndex;
                    }
                }
                SwitchRunnable switchRunnable = new SwitchRunnable(dependencies, secretTypes, fields, 13);
                // Types and the flattened field list go to one runnable inside a single database
                // transaction, so these writes commit or roll back together.
                dependencies.database.runInTransaction(switchRunnable);
                // Records the id of each built-in type name in the default-type preferences; names
                // that match none of the cases are skipped.
                for (SecretType secretType : (ArrayList<SecretType>) secretTypes) {
                    String name = secretType.getName();
                    int hashCode = name.hashCode();
                    DefaultSecretTypesIdPref typeIds = dependencies.defaultSecretTypesIdPref;
                    // Branches on the name's hash code, and the equals check in each case confirms
                    // the exact name, so a different string with the same hash is ignored.
                    switch (hashCode) {
                        case -1990336195:
                            if (!name.equals("File Store")) {
                                continue;
                            }
                            typeIds.setFileStoreId$library_release(secretType.getId());
                            continue;
                        case -1480667754:
                            if (!name.equals("Social Security Number")) {
                                continue;
                            }
                            typeIds.setSocialSecurityNumberId$library_release(secretType.getId());
                            continue;
                        case -1280820637:
                            if (!name.equals("Windows")) {
                                continue;
                            }
                            typeIds.setWindowsId$library_release(secretType.getId());
                            continue;
                        case -1270353157:
                            if (!name.equals("Secure Note")) {
                                continue;
                            }
                            typeIds.setSecureNoteId$library_release(secretType.getId());
                            continue;
                        case -703161055:
                            if (!name.equals("Web Account")) {
                                continue;
                            }
                            typeIds.setWebSecretId$library_release(secretType.getId());
                            continue;
                        case -392276694:
                            if (!name.equals("Payment Card")) {
                                continue;
                            }
                            typeIds.setPaymentCardId$library_release(secretType.getId());
                            continue;
                        case -303653291:
                            if (!name.equals("Health Care")) {
                                continue;
                            }
                            typeIds.setHealthCareId$library_release(secretType.getId());
                            continue;
                        case 2641320:
                            if (!name.equals("Unix")) {
                                continue;
                            }
                            typeIds.setUnixId$library_release(secretType.getId());
                            continue;
                        case 516961236:
                            if (!name.equals("Address")) {
                                continue;
                            }
                            typeIds.setAddressId$library_release(secretType.getId());
                            continue;
                        case 872615054:
                            if (!name.equals("Passkey")) {
                                continue;
                            }
                            typeIds.setPasskeyId$library_release(secretType.getId());
                            continue;
                        case 1875844169:
                            if (!name.equals("Bank Account")) {
                                continue;
                            }
                            typeIds.setBankAccountId$library_release(secretType.getId());
                            continue;
                        default:
                            continue;
                    }
                }
                // Stored only after the transaction and the id mapping are done, marking when type
                // details were last fetched.
                dependencies.dbStatePref.setSecretTypeDetailsFetchTime(System.currentTimeMillis());
                return unit;
            }
            case 11: {
                ((SecretVaultRepository) target).decryptPrivateKey();
                ActivityFinder activityFinder = VaultUtils.appCache;
                LockState lockState = (LockState) payload;
                // Queues the success action with the given lock state on the serial queue, after
                // decryptPrivateKey returns normally; if it throws, nothing is queued.
                VaultUtils.runOnSerialQueue(new OnSuccessAction(lockState, 0));
                return unit;
            }
            case 12: {
                // Wraps the error as a failed Result, so the suspended caller resumes by throwing
                // that VaultError.
                Object outcome = ResultKt.createFailure((VaultError) payload);
                ((Continuation) target).resumeWith(outcome);
                return unit;
            }
            case 13: {
                SvgDecoder svgDecoder = (SvgDecoder) target;
                SecretVaultRepository secretDao = ((VaultDatabase) svgDecoder.database).secretDao();
                RoomDatabase database = (VaultDatabase_Impl) secretDao.database;
                // Room forbids this database work on the main thread; the assertion throws there.
                database.assertNotMainThread();
                SharedSQLiteStatement clearStatement = (SecretQueryStatement) secretDao.clearStatement;
                // The compiled clear statement is acquired from a shared pool and must be
                // released, which the outer finally guarantees even if the transaction fails.
                SupportSQLiteStatement statement = clearStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        // Without this mark, endTransaction rolls the clear back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    clearStatement.release(statement);
                }
                VaultFileStore vaultFileStore = (VaultFileStore) svgDecoder.fileStore;
                VaultKeyStore vaultKeyStore = vaultFileStore.keyStore;
                // Drops the stored database key and the cached API object, so both must be set up
                // again before the vault is used.
                vaultKeyStore.getPreferences().edit().remove("db_encryption_key").apply();
                vaultKeyStore.cachedVaultApi = null;
                DbStatePref dbStatePref = (DbStatePref) svgDecoder.statePref;
                // Zeroing the fetch and cache times makes the data look never fetched, so later
                // syncs start from scratch.
                dbStatePref.setSecretsFetchTime(0L);
                dbStatePref.setPasskeysFetchTime(0L);
                dbStatePref.setPasskeysCacheTime(0L);
                ProvisionResolverVariant fileCache = vaultFileStore.storage;
                File cacheDir = fileCache.context.getCacheDir();
                // Builds the per-owner folder path cacheDir/zv_sdk_files/<ownerId> and deletes it
                // with all its contents.
                File file = new File(cacheDir, "zv_sdk_files");
                FileOps.prepare(file);
                String ownerFolder = String.valueOf(fileCache.ownerId);
                File ownerDir = new File(file, ownerFolder);
                FileOps.prepare(ownerDir);
                FilesKt.deleteRecursively(ownerDir);
                // Also deletes everything at the file cache's own location.
                FilesKt.deleteRecursively(fileCache.location());
                vaultKeyStore.getPreferences().edit().remove("vault_file_encryption_key").apply();
                // Null clears the website icon fetch time rather than setting it to zero.
                dbStatePref.setWebsiteIconLastFetchTime(null);
                Lambda lambdaBase = (Lambda) payload;
                ActivityFinder activityFinder = VaultUtils.appCache;
                // The follow-up function from the constructor is queued only after all the local
                // data above has been removed.
                VaultUtils.runOnSerialQueue((Function0) lambdaBase);
                return unit;
            }
            case 14: {
                PasskeyDao passkeyDao = ((VaultDatabase) ((SecretRepository) target).databaseHolder.database).passkeyDao();
                Passkey passkey = (Passkey) payload;
                RoomDatabase database = (VaultDatabase_Impl) passkeyDao.database;
                database.assertNotMainThread();
                // The passkey insert runs in its own transaction; if insert throws, the finally
                // ends the transaction without marking success, so nothing is committed.
                database.beginTransaction();
                try {
                    ((PasskeyInsertAdapter) passkeyDao.insertAdapter).insert(passkey);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
            case 16: {
                // The payload is the list of secrets the caller reports as available; a null list
                // fails the check below with an exception.
                Iterable iterable = (List) payload;
                Intrinsics.checkNotNull(iterable);
                SecretRepository secretRepository = (SecretRepository) target;
                SecretVaultRepository secretDao = ((VaultDatabase) secretRepository.databaseHolder.database).secretDao();
                secretDao.getClass();
                TreeMap queryPool = RoomSQLiteQuery.queryPool;
                // Zero bind arguments; the pooled query is released in the finally below together
                // with the cursor.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT secretId FROM secrets_table", 0);
                RoomDatabase database = (VaultDatabase_Impl) secretDao.database;
                database.assertNotMainThread();
                Cursor cursor = RoomQueryHelper.query(database, query, false);
                ArrayList storedIds;
                try {
                    int count = cursor.getCount();
                    storedIds = new ArrayList<>(count);
                    while (cursor.moveToNext()) {
                        // A null column value is kept as a null entry, so it never matches an
                        // available id and stays in the stale set.
                        storedIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                AbstractCollection staleIds = (AbstractCollection) CollectionsKt.toMutableSet(storedIds);
                // Presizes the id list from the payload size, or 10 when the iterable is not a
                // Collection.
                int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList availableIds = new ArrayList<>(capacity);
                for (AvailableSecret availableSecret : (Iterable<AvailableSecret>) iterable) {
                    availableIds.add(Long.valueOf(availableSecret.getSecretId()));
                }
                // Leaves only ids stored locally but absent from the available list; for example
                // stored {1, 2, 3} and available [2] give {1, 3}.
                staleIds.removeAll(CollectionsKt.toMutableSet(availableIds));
                // The stale ids go in chunks to the repository's trash callback, so a large set is
                // not handled in one call.
                SecretViewKt.processInChunks(staleIds, new SecretTrashLambda(secretRepository, 2));
                return unit;
            }
            case 17:
                ((AccountStorage) target).lockVault((VaultComponents) payload);
                return unit;
            case 18: {
                Secret secret = (Secret) payload;
                // Hands the secret to the repository together with the fixed argument 122.
                SecretRepository.processSecret((SecretRepository) target, secret, 122);
                return unit;
            }
            case 19:
                ((SecureData) target).setCipherKeyType((KeyType) payload);
                return null;
            case 20:
                ((TextView) target).removeCallbacks((SwitchRunnable) payload);
                return unit;
            case 23: {
                AutoLockManager autoLockManager = (AutoLockManager) target;
                // Only runs when the auto-lock screen has no current item; otherwise nothing
                // happens, not even the stopped-time save.
                if (autoLockManager.autoLockScreen.getCurrentItem() == null) {
                    ((MultiTypeHandler) payload).getClass();
                    if (autoLockManager.lockConfigPref.isLockOnExit()) {
                        // compareAndSet both reads and clears the one-shot pause flag; when the
                        // flag is false the access check is skipped and the vault locks, and when
                        // the flag is true but access fails the flag is still cleared and the
                        // vault locks.
                        if (((AtomicBoolean) autoLockManager.autoLockFlags.second).compareAndSet(true, false) && autoLockManager.isVaultOpenForAccess("isVaultOpenForAccess")) {
                            // Sends a notice for 30000 ms (30 seconds) instead of locking right
                            // away.
                            autoLockManager.notifyActivity(30000L, true, "Lock on exit paused");
                        } else {
                            AutoLockManager.lock(autoLockManager, "isLockOnExit, onStopOfLastAutoLockVaultScreen", null, 6);
                        }
                    }
                    // The stopped time is saved whether or not lock-on-exit is enabled.
                    autoLockManager.getAppStatePref().saveLastAutoLockVaultScreenStoppedTime();
                }
                return unit;
            }
            case 27: {
                EvaluationTask evaluationTask = (EvaluationTask) payload;
                ((StackJsEvaluator) target).loadScript(evaluationTask.javascript);
                return unit;
            }
            default:
                // Kinds without a branch are rejected here, and the message includes the number.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * Builds the auto-lock callback (kind 23) with the manager as target and the handler as
     * payload; the activity argument is not stored.
     */
    public FocusCallbackLambda(AutoLockManager autoLockManager, MultiTypeHandler multiTypeHandler, VaultBaseActivity vaultBaseActivity) {
        super(0);
        this.kind = 23;
        this.target = autoLockManager;
        this.payload = multiTypeHandler;
    }

    /**
     * Builds the wipe callback (kind 13), which runs the given function on the serial queue once
     * local data is cleared.
     */
    public FocusCallbackLambda(SvgDecoder svgDecoder, Function0 producer) {
        super(0);
        this.kind = 13;
        this.target = svgDecoder;
        this.payload = (Lambda) producer;
    }
}
