/*
 * Runs one of five deferred jobs chosen by kind, with a target and two arguments whose types
 * depend on that kind. Kind 0 shows a coach-mark fragment only while the activity is alive and its
 * state unsaved. Kind 12 inserts folder mappings, then fresh-secret entries built from the folder
 * info's ids. Kind 13 executes the secrets clear statement, then inserts secrets and passphrase
 * rows, each step in its own transaction. Kind 14 applies a SecretMode to a text view and cancels
 * a task, and kind 18 hooks a LiveData of rows into a mediator.
 */
package app.sessions;

import app.core.DialogController;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.NewFolderInfo;
import com.zoho.sdk.vault.providers.ChamberRepository;
import com.zoho.sdk.vault.providers.ProviderDependencies;

import app.security.EntryDao;
import dao.PassphraseInsertAdapter;
import app.security.SecretFieldDao;
import app.security.SecretQueryStatement;
import dao.SecretsDao;

import app.secretview.SecretViewKt;

import vault.access.SecretMode;

import java.util.ArrayList;
import androidx.lifecycle.MediatorLiveData;

public final class SwitchRunnable implements Runnable {

    /**
     * Chooses the job in run; any kind other than 0, 12, 13, 14 or 18 makes run do nothing.
     */
    public final int kind;

    public final Object target;

    /**
     * The fragment to show for kind 0, the first list to insert for 12 and 13, the SecretMode for
     * 14, and the source LiveData for 18.
     */
    public final Object first;

    /**
     * The transaction for kind 0, the NewFolderInfo for 12, the passphrase rows for 13, the
     * Cancelable for 14, and the TrashViewModel for 18.
     */
    public final Object second;

    public SwitchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int unusedState = ActiveSessionsActivity.defaultSelection;
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                // Showing a fragment commits its transaction, which throws once state is saved, so
                // the coach mark is skipped in that case.
                if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
                    ((com.zoho.accounts.lannovo.v2.ui.coachmark.CoachMarkFragment) this.first).show((androidx.fragment.app.FragmentTransaction) this.second, "CoachMarkFragment");
                }
                break;
            case 12:
                ChamberRepository repository = (ChamberRepository) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                ArrayList folders = (ArrayList) this.first;
                NewFolderInfo info = (NewFolderInfo) this.second;
                app.security.ChamberSecretMappingDao folderDao = repository.getDatabase().getChamberSecretMappingDao();
                RoomDatabase database = (VaultDatabase_Impl) folderDao.database;
                // Room throws here on the main thread unless main-thread queries are allowed, so
                // kinds 12 and 13 must run on a background thread.
                database.assertNotMainThread();
                // If insert throws, setTransactionSuccessful is never reached and the
                // endTransaction in finally rolls the folder rows back.
                database.beginTransaction();
                try {
                    ((app.zennonix.stats.EntityInsertAdapter) folderDao.insertAdapter).insert(folders);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // The fresh-secret rows go in after, and outside, the folder transaction, so a
                // failure from here on leaves the folders committed.
                Iterable chamberSecretIds = info.getChamberSecretIds();
                // The list is presized to the id count, or to 10 when the ids are not a
                // Collection.
                ArrayList freshEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chamberSecretIds, 10));
                for (String secretId : (Iterable<String>) chamberSecretIds) {
                    // Each id must parse as a decimal long; "42" gives an entry for 42, while a
                    // non-numeric id throws and skips the insert below.
                    freshEntries.add(new ChamberFreshSecretsEntry(Long.parseLong(secretId)));
                }
                repository.getDatabase().passwordDao().insertAll(freshEntries);
                break;
            case 13:
                ProviderDependencies providerDependencies = (ProviderDependencies) this.target;
                ArrayList arrayList = (ArrayList) this.first;
                ArrayList checkedList = (ArrayList) this.second;
                VaultDatabase vaultDatabase = providerDependencies.database;
                SecretsDao secretsDao = vaultDatabase.getSecretsDao();
                RoomDatabase database3 = (VaultDatabase_Impl) secretsDao.database;

                database3.assertNotMainThread();
                SharedSQLiteStatement statement3 = (SecretQueryStatement) secretsDao.clearStatement;
                // The statement is borrowed from Room's shared pool and handed back in the outer
                // finally even if the delete fails.
                SupportSQLiteStatement sqlStatement = statement3.acquire();
                try {
                    // The delete commits in its own transaction, so a later insert that rolls back
                    // cannot undo it.
                    database3.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database3.setTransactionSuccessful();
                    } finally {
                        database3.endTransaction();
                    }
                } finally {
                    statement3.release(sqlStatement);
                }
                // Reached only after the delete succeeds; an exception from it ends run before any
                // insert.
                SecretsDao secretsDao2 = vaultDatabase.getSecretsDao();
                RoomDatabase database5 = (VaultDatabase_Impl) secretsDao2.database;

                database5.assertNotMainThread();
                database5.beginTransaction();
                try {
                    ((EntryDao) secretsDao2.insertAdapter).insert(arrayList);
                    database5.setTransactionSuccessful();
                } finally {
                    database5.endTransaction();
                }
                // Passphrase rows go in last, in a third, separate transaction.
                SecretFieldDao passphraseDao = vaultDatabase.getPassphraseViewModel();
                RoomDatabase database7 = (VaultDatabase_Impl) passphraseDao.database;

                database7.assertNotMainThread();
                database7.beginTransaction();
                try {
                    ((PassphraseInsertAdapter) passphraseDao.insertAdapter).insert(checkedList);
                    database7.setTransactionSuccessful();
                } finally {
                    database7.endTransaction();
                }
                break;
            case 14:
                TextView textView = (TextView) this.target;
                SecretMode mode = (SecretMode) this.first;
                // A null mode throws before the view changes, and the Cancelable is cancelled only
                // after the mode is applied.
                Intrinsics.checkNotNullParameter(mode, "$mode");
                SecretViewKt.applyMode(textView, mode);
                ((app.vault.Cancelable) this.second).cancel();
                break;
            case 18:
                // The details screen's secret (TrashViewModel.getSecretLiveData, ActionLambda kind 6): on the main
                // thread the mediator takes the database's row for the secret as its source; each row's secret,
                // read-only for the signed-in user, is decrypted as the user may view it and then held.
                MediatorLiveData secretLiveData = (MediatorLiveData) this.target;
                // The repository is read once here, so every later row is decrypted with this same
                // provider.
                com.zoho.sdk.vault.providers.SecretRepository secrets = ((app.vault2.TrashViewModel) this.second).secretProvider;
                // addSource needs the main thread, and adding this same source again with a new
                // observer throws, so each runnable should run once per mediator.
                secretLiveData.addSource((androidx.lifecycle.LiveData) this.first, row -> {
                    // A null row posts nothing, so the mediator keeps its previous value.
                    if (row != null) {
                        SecretViewKt.decryptSecretFields((com.zoho.sdk.vault.db.SecretWithColumnInfoInternal) row, secrets, true, false,
                                (item, secret) -> {
                                    // postValue works from any thread; if several posts land
                                    // before the main thread runs, only the latest is delivered.
                                    secretLiveData.postValue(secret);
                                    return kotlin.Unit.INSTANCE;
                                });
                    }
                });
                break;
        }
    }
}
