/*
 * Builds a blank draft secret for the add screen and publishes it through the
 * SecretDraftViewModel's LiveData. Any switchId other than 0 only starts a copy of itself with
 * switchId 0 on a background thread. The copy then loads one secret type and its fields from Room
 * inside a transaction, and sorts the fields. It fills a new Secret from that type, the given
 * name, description and URL, and the account session. Finally it posts the classification, the
 * default password policy and the secret to the view model, and queues follow-up actions. Room
 * rejects main-thread queries, which is why the background hop comes first.
 */
package app.vault2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.paywall.CursorColumns;
import androidx.collection.LongSparseArray;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;
import app.security.CompanionHelper;
import app.security.SecretTypeDao;
import kotlin.collections.CollectionsKt;
import sorting.SortComparator;
import tasks.DelayedTask;
import actions.ViewModelAction;
import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.db.SecretType;
import com.zoho.sdk.vault.db.SecretTypeWithFields;
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.Classification;
import com.zoho.sdk.vault.model.ZVaultPlan;
import com.zoho.sdk.vault.providers.ProviderDependencies;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.Unit;
import vault.access.AccountSession;
import vision.mlkit.SharingChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public final class CreateSecretTask extends Lambda implements Function0 {
    /**
     * Selects the body invoke runs. 0 does the work on the calling thread, and every other value
     * re-dispatches with 0.
     */
    public final int switchId;
    public final SecretDraftViewModel viewModel;
    public final String secretName;
    public final String secretDescription;
    public final String secretUrl;

    /**
     * super(0) gives Lambda the arity of a no-argument function. The name, description and URL may
     * each be null, and invoke substitutes defaults for them.
     */
    public CreateSecretTask(SecretDraftViewModel secretDraftViewModel, String str, String str2, String str3, int i) {
        super(0);
        this.switchId = i;
        this.viewModel = secretDraftViewModel;
        this.secretName = str;
        this.secretDescription = str2;
        this.secretUrl = str3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0: {
                SecretDraftViewModel viewModel = this.viewModel;
                viewModel.getClass();
                SecretRepository secretRepository = viewModel.secretProvider;
                ProviderDependencies providerDependencies = secretRepository.preferenceStore.prefs;
                Long secretId = viewModel.secretId;
                // Throws if the view model was built with a null id. The id is then bound as the
                // secretTypeId the query matches, not as a secret's id.
                Intrinsics.checkNotNull(secretId);
                long longValue = secretId;
                SecretTypeDao secretTypeDao = providerDependencies.database.secretTypeDao();
                secretTypeDao.getClass();
                TreeMap queryPool = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from secret_type_table WHERE secretTypeId = ?", 1);
                statement.bindLong(1, longValue);
                RoomDatabase database = (VaultDatabase_Impl) secretTypeDao.database;
                // Room throws here on the main thread. The default branch moves this work to a
                // background thread so it never reaches this check there.
                database.assertNotMainThread();
                // The type rows and the field rows that fetchTypeFields reads are taken inside one
                // transaction, so both come from the same database state.
                database.beginTransaction();
                boolean defaultEnterprise;
                SecretTypeWithFields typeWithFields;
                try {
                    Cursor cursor = DBUtil.query(database, statement, true);
                    try {
                        int idColumn = CursorColumns.getColumnIndexOrThrow(cursor, "secretTypeId");
                        int nameColumn = CursorColumns.getColumnIndexOrThrow(cursor, "name");
                        int enabledColumn = CursorColumns.getColumnIndexOrThrow(cursor, "isEnabled");
                        int internalColumn = CursorColumns.getColumnIndexOrThrow(cursor, "isInternal");
                        // collects the field lists of every secret type in the result
                        LongSparseArray fieldsByType = new LongSparseArray();
                        // The first pass only collects each distinct type id as a key with an
                        // empty list. fetchTypeFields then fills those lists in one batch.
                        while (cursor.moveToNext()) {
                            long typeId = cursor.getLong(idColumn);
                            if (!fieldsByType.containsKey(typeId)) {
                                fieldsByType.put(typeId, new ArrayList<>());
                            }
                        }
                        // Rewinds the cursor after the key-collecting pass so the row can be read
                        // again.
                        cursor.moveToPosition(-1);
                        secretTypeDao.fetchTypeFields(fieldsByType);
                        // Only the first row becomes the result. If no row matched, typeWithFields
                        // stays null and the check after the transaction throws.
                        boolean moveToFirst = cursor.moveToFirst();
                        defaultEnterprise = false;
                        if (moveToFirst) {
                            SecretType type = new SecretType();
                            type.setId(cursor.getLong(idColumn));
                            type.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                            type.setEnabled(cursor.getInt(enabledColumn) != 0);
                            type.setInternal(cursor.getInt(internalColumn) != 0);
                            ArrayList list = (ArrayList) fieldsByType.get(cursor.getLong(idColumn));
                            typeWithFields = new SecretTypeWithFields(type);
                            typeWithFields.secretTypeFields = list;
                        } else {
                            typeWithFields = null;
                        }
                        // Marks the transaction to commit. If any step above throws,
                        // endTransaction in the outer finally rolls it back instead.
                        database.setTransactionSuccessful();
                    } finally {
                        // Both run even when reading fails. release hands the statement back to
                        // RoomSQLiteQuery's shared pool, so it must not be used afterwards.
                        cursor.close();
                        statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
                Intrinsics.checkNotNullParameter(typeWithFields, "<this>");
                // The type gets its own copy of the field list, so the in-place sort below does
                // not reorder the list held by typeWithFields.
                typeWithFields.getSecretType().setFields(new ArrayList<>(typeWithFields.getSecretTypeFields()));
                CollectionsKt.sortWith(typeWithFields.getSecretType().getFields(), new SortComparator(19));
                SecretType secretType = typeWithFields.getSecretType();
                boolean isOrgUser = secretRepository.accountSession.isOrgUser();
                AccountSession accountSession = secretRepository.accountSession;
                // Sharing is on only for an organisation user whose session passes
                // SharingChecks.isSharingEnabled; a personal user is never shareable here.
                boolean shareable = isOrgUser && SharingChecks.isSharingEnabled(accountSession);
                // Every field is left at its default.
                Secret secret = new Secret();
                secret.setZuid$library_release(accountSession.account.getZuid());
                String str = this.secretName;
                secret.setName(str == null ? "" : str);
                String str2 = this.secretDescription;
                if (str2 != null) {
                    secret.setSecretDescription(str2);
                } else {
                    secret.setSecretDescription("");
                }
                String str3 = this.secretUrl;
                if (str3 != null) {
                    secret.setUrls(CollectionsKt.arrayListOf(new String[]{str3}));
                } else {
                    secret.setUrls(CollectionsKt.arrayListOf(new String[]{"https://"}));
                }
                secret.setOwnerId(accountSession.account.getUserId());
                secret.setShareable(shareable);
                secret.setSecretTypeId(secretType.getId());
                ArrayList<SecretField> fields = secretType.getFields();
                Iterator<SecretField> it = fields.iterator();
                // Each field of the type gets fresh secure data before the same list becomes the
                // secret's fields.
                while (it.hasNext()) {
                    secret.setNewSecureDataFor$library_release(it.next());
                }
                secret.setSecretFields(fields);
                secret.setSecretNote(secret.newSecureNote());
                CompanionHelper companion = SecretWithColumnInfoInternal.Companion;
                long zuid = secret.getZuid$library_release();
                companion.getClass();
                companion.checkAndUpdatePermission(secret, zuid, false);
                // ENTERPRISE needs a plan other than FREE and settings that allow enterprise
                // secrets. For example, a FREE plan gives PERSONAL even when the setting is on.
                secret.setClassification((accountSession.getPlanId() == ZVaultPlan.FREE ? 1 : 0) == 0
                        && accountSession.settings.isAllowEnterpriseSecrets() ? Classification.ENTERPRISE : Classification.PERSONAL);
                // Posts true for an enterprise secret, otherwise defaultEnterprise, which is false
                // at this point.
                viewModel.classification.postValue(secret.getClassification() == Classification.ENTERPRISE ? true : defaultEnterprise);
                PasswordPolicy policy = ((VaultDatabase) viewModel.passwordPolicyProvider.database).getPasswordPolicyStore().getDefaultPasswordPolicy();
                viewModel.policies.postValue(policy);
                MutableLiveData secretToAdd = viewModel.secretToAdd;
                // secretToAdd must already be set on the view model, otherwise this throws.
                // postValue is used because this runs off the main thread.
                if (secretToAdd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secretToAdd");
                    throw null;
                }
                secretToAdd.postValue(secret);
                ActivityFinder activityFinder = VaultUtils.appCache;
                VaultUtils.post(new ViewModelAction(viewModel, 5));
                // The 200 ms delayed action is scheduled only while the view model's pendingCount,
                // set through setStep, is 0.
                if (viewModel.pendingCount == 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(viewModel, 23), 200L);
                }
                return unit;
            }
            default: {
                ActivityFinder activityFinder2 = VaultUtils.appCache;
                String str4 = this.secretDescription;
                String str5 = this.secretUrl;
                // Re-runs the same inputs with switchId 0 on a background thread, keeping the Room
                // query above off the calling thread.
                VaultUtils.runInBackground(new CreateSecretTask(this.viewModel, this.secretName, str4, str5, 0));
                return unit;
            }
        }
    }
}
