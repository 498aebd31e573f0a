/*
 * Records one favourite change and then reports success. invoke inserts the FavoritesOperation
 * through the favourites DAO inside a Room transaction. After the commit it queues an
 * UpdateTrashState task with the repository, secret id and flag on the cached pool, then calls
 * onSuccess right away, without waiting for that task.
 */
package com.zoho.sdk.vault.providers;

import app.security.ClipboardCopier;
import app.security.EntryDao;
import com.zoho.sdk.vault.db.FavoritesOperation;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import vault.ui.UnlockSuccessCallback;

public final class FavoritesUpdateTask extends Lambda implements Function0 {
    public final SecretRepository vaultRepository;
    public final UnlockSuccessCallback callback;
    public final FavoritesOperation operation;
    public final long secretId;
    public final boolean favourite;

    public FavoritesUpdateTask(SecretRepository secretRepository, FavoritesOperation favoritesOperation, long secretId, boolean favourite, UnlockSuccessCallback callback) {
        super(0);
        this.vaultRepository = secretRepository;
        this.operation = favoritesOperation;
        this.secretId = secretId;
        this.favourite = favourite;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SecretRepository repository = this.vaultRepository;
        ClipboardCopier favoritesDao = ((VaultDatabase) repository.databaseHolder.database).favoritesDao();
        FavoritesOperation favoritesOperation = this.operation;
        androidx.room.RoomDatabase database = (VaultDatabase_Impl) favoritesDao.context;
        // Room throws here if a suspending transaction is active, so this blocking transaction
        // never nests inside one.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntryDao) favoritesDao.lockConfig).insert(favoritesOperation);
            database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran. If insert throws, the write is rolled
            // back and the follow-up task and callback are skipped.
            database.endTransaction();
        }
        VaultUtils.runOnCachedPool(new UpdateTrashState(repository, this.secretId, this.favourite));
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
