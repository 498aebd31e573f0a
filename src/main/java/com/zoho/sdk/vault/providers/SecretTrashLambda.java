/*
 * Runs one of several database clean-ups over a list of secret ids or trash entries, chosen by
 * kind. Kind 0 strips passkey, note and access-request data from secrets and deletes their
 * passkeys, permissions, tombstones and public tokens. Kinds 1 and 2 delete the secrets, and kind
 * 3 deletes permissions, history, tombstones and tokens. Any other kind syncs trash flags from
 * TrashEntry objects, then purges trashed secrets owned by other users through kind 1 in chunks.
 * Hand-built statements are compiled on the Room database behind each DAO, and each runs in its
 * own transaction.
 */
package com.zoho.sdk.vault.providers;

import android.database.Cursor;

import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingDirection;
import com.zoho.sdk.vault.model.TrashEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.zoho.accounts.lannovo.v2.database.DatabaseHolder;
import app.sync.SvgDecoder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.secretview.SecretViewKt;
import app.security.SecretVaultRepository;
import app.security.VaultEnumConverters;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SecretTrashLambda extends Lambda implements Function1 {
  public final int kind;

  public final SecretRepository sync;

  public SecretTrashLambda(SecretRepository sync, int i) {
    super(1);
    this.kind = i;
    this.sync = sync;
  }

  @Override
  public final Object invoke(Object obj) {
    // First bind index for the id lists in kind 0 and the default branch, where parameter 1 holds
    // the status or direction value. For example, ids [7, 9] in kind 0 give "... IN (?,?)" with ?1
    // the status code, ?2 = 7 and ?3 = 9.
    int i = 2;
    SecretRepository repo = this.sync;
    switch (this.kind) {
      case 0: {
        List secretSubList = (List) obj;
        SecretVaultRepository secretDao =
            ((VaultDatabase) repo.databaseHolder.database).secretDao();
        RequestStatus requestStatus = RequestStatus.NO_REQUEST;

        RoomDatabase vaultDatabase =
            (VaultDatabase_Impl) secretDao.database;

        // Room throws here when called on the main thread unless the database allows main-thread
        // queries. Every branch that builds SQL makes the same check.
        vaultDatabase.assertNotMainThread();
        StringBuilder sb = new StringBuilder();
        sb.append(
            "UPDATE secrets_table SET passkeyDump = null, secretNote = null");
        sb.append(", requestStatus = ?");
        sb.append(
            ", accessRequestId = null, checkOutAccessValidityDate = null WHERE secretId in (");
        // One placeholder per list entry, so the statement text depends on the list size and is
        // compiled on every call.
        StringUtil.appendPlaceholders(sb, secretSubList.size());
        sb.append(")");
        String sql = sb.toString();
        SupportSQLiteStatement statement =
            vaultDatabase.compileStatement(sql);
        secretDao.getSecretCache().getClass();
        statement.bindLong(1,
            VaultEnumConverters.requestStatusCode(
                requestStatus));
        // A null id binds NULL, which no secretId matches under IN, so that entry changes nothing.
        for (Long l : (List<Long>) secretSubList) {
          if (l == null) {
            statement.bindNull(i);
          } else {
            statement.bindLong(i, l);
          }
          i++;
        }
        // endTransaction in finally commits only if setTransactionSuccessful was reached. An
        // exception from the update rolls it back and still propagates.
        vaultDatabase.beginTransaction();
        try {
          statement.executeUpdateDelete();
          vaultDatabase.setTransactionSuccessful();
        } finally {
          vaultDatabase.endTransaction();
        }

        VaultDatabase db1 = (VaultDatabase) repo.databaseHolder.database;

        RoomDatabase vaultDatabase2 =
            (VaultDatabase_Impl) db1.passkeyDao().database;

        vaultDatabase2.assertNotMainThread();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("DELETE FROM passkey_table WHERE secretId IN (");
        StringUtil.appendPlaceholders(sb2, secretSubList.size());
        sb2.append(")");
        String sql2 = sb2.toString();
        SupportSQLiteStatement statement2 =
            vaultDatabase2.compileStatement(sql2);
        // This DELETE has no leading parameter, so ids bind from index 1.
        int i2 = 1;
        for (Long l : (List<Long>) secretSubList) {
          if (l == null) {
            statement2.bindNull(i2);
          } else
            statement2.bindLong(i2, l);
          i2++;
        }
        vaultDatabase2.beginTransaction();
        try {
          statement2.executeUpdateDelete();
          vaultDatabase2.setTransactionSuccessful();
        } finally {
          vaultDatabase2.endTransaction();
        }
        // These three DAO deletes run after the two transactions above and outside them, so a
        // failure here leaves the earlier changes in place.
        db1.latestPermissionDao().deleteBySecretIds(secretSubList);
        db1.secretTombstoneDao().deleteBySecretIds(secretSubList);
        // Kind 0 returns whatever the public-token delete returns.
        return db1.publicTokenDao().deleteBySecretIds(secretSubList);
      }
      // Kinds 1 and 2 do the same delete. Kind 1 is the one handed to processInChunks in this
      // class and by SecretSyncLambda.
      case 1: {
        List secretSubList = (List) obj;
        SecretVaultRepository icRepository =
            ((VaultDatabase) repo.databaseHolder.database).secretDao();
        return icRepository.deleteSecrets(secretSubList);
      }
      case 2: {
        List secretSubList = (List) obj;
        SecretVaultRepository icRepository3 =
            ((VaultDatabase) repo.databaseHolder.database).secretDao();
        return icRepository3.deleteSecrets(secretSubList);
      }
      // Unlike kind 0, this leaves secrets_table unchanged. Permission rows go first, then
      // history, tombstones and tokens.
      case 3: {
        List secretSubList = (List) obj;
        SvgDecoder holder = repo.databaseHolder;
        ((VaultDatabase) holder.database).latestPermissionDao().deleteBySecretIds(secretSubList);

        VaultDatabase db4 = (VaultDatabase) holder.database;

        RoomDatabase vaultDatabase3 =
            (VaultDatabase_Impl) db4.secretHistoryDao().database;

        vaultDatabase3.assertNotMainThread();
        StringBuilder e2 = new StringBuilder();
        e2.append("DELETE FROM historic_secret_data_table WHERE secretId IN (");
        StringUtil.appendPlaceholders(e2, secretSubList.size());
        e2.append(")");
        String sql4 = e2.toString();
        SupportSQLiteStatement statement3 =
            vaultDatabase3.compileStatement(sql4);
        int i3 = 1;
        for (Long l : (List<Long>) secretSubList) {
          if (l == null) {
            statement3.bindNull(i3);
          } else
            statement3.bindLong(i3, l);
          i3++;
        }
        vaultDatabase3.beginTransaction();
        try {
          statement3.executeUpdateDelete();
          vaultDatabase3.setTransactionSuccessful();
        } finally {
          vaultDatabase3.endTransaction();
        }
        db4.secretTombstoneDao().deleteBySecretIds(secretSubList);
        return db4.publicTokenDao().deleteBySecretIds(secretSubList);
      }
      default: {
        // obj must be a non-null List of TrashEntry. Each entry's isTrashed flag decides which of
        // the two updates its secretId goes into.
        Iterable secretSubList = (List) obj;
        Intrinsics.checkNotNull(secretSubList);

        // For example, entries for ids 1 (trashed), 2 (not trashed) and 3 (trashed) give
        // arrayList2 = [1, 3] and arrayList5 = [2].
        ArrayList arrayList = new ArrayList();
        for (Object obj1 : secretSubList) {
          if (((TrashEntry) obj1).isTrashed()) {
            arrayList.add(obj1);
          }
        }

        ArrayList arrayList2 = new ArrayList(
            CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (TrashEntry trashEntry : (ArrayList<TrashEntry>) arrayList) {
          arrayList2.add(Long.valueOf(trashEntry.getSecretId()));
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj2 : secretSubList) {
          if (!((TrashEntry) obj2).isTrashed()) {
            arrayList4.add(obj2);
          }
        }

        ArrayList arrayList5 = new ArrayList(
            CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
        for (Object obj2 : arrayList4) {
          TrashEntry trashEntry = (TrashEntry) obj2;
          arrayList5.add(Long.valueOf(trashEntry.getSecretId()));
        }

        SecretVaultRepository icRepository2 =
            ((VaultDatabase) repo.databaseHolder.database).secretDao();

        // Trashed secrets are also set to UNSHARED. The converter's string code is bound, or NULL
        // when it returns null.
        SharingDirection sharingDirection = SharingDirection.UNSHARED;
        RoomDatabase vaultDatabase2 =
            (VaultDatabase_Impl) icRepository2.database;

        vaultDatabase2.assertNotMainThread();
        StringBuilder sb11 = new StringBuilder();
        sb11.append(
            "UPDATE secrets_table SET isTrashed = 1, sharingDirection = ? WHERE secretId IN (");
        StringUtil.appendPlaceholders(sb11, arrayList2.size());
        sb11.append(")");
        String sql5 = sb11.toString();
        SupportSQLiteStatement statement6 =
            vaultDatabase2.compileStatement(sql5);
        icRepository2.getSecretCache().getClass();
        String sharingDirectionCode =
            VaultEnumConverters.sharingDirectionCode(
                sharingDirection);
        if (sharingDirectionCode == null) {
          statement6.bindNull(1);
        } else
          statement6.bindString(1, sharingDirectionCode);
        // i is still 2 here, because only this branch has run in this call.
        for (Long l : (ArrayList<Long>) arrayList2) {
          if (l == null) {
            statement6.bindNull(i);
          } else
            statement6.bindLong(i, l);
          i++;
        }
        vaultDatabase2.beginTransaction();
        try {
          statement6.executeUpdateDelete();
          vaultDatabase2.setTransactionSuccessful();
        } finally {
          vaultDatabase2.endTransaction();
        }

        VaultDatabase db2 = (VaultDatabase) repo.databaseHolder.database;
        // Entries that are not trashed are restored with isTrashed = 0, and their sharingDirection
        // is left as it was.
        String sql6 = "UPDATE secrets_table SET isTrashed = 0 WHERE secretId IN (";

        RoomDatabase roomDatabase3 =
            (VaultDatabase_Impl) db2.secretDao().database;
        roomDatabase3.assertNotMainThread();
        StringBuilder e = new StringBuilder();
        e.append(sql6);

        StringUtil.appendPlaceholders(e, arrayList5.size());
        e.append(")");
        String sql2 = e.toString();
        SupportSQLiteStatement supportSQLiteStatement2 =
            roomDatabase3.compileStatement(sql2);
        int i4 = 1;
        for (Long l : (ArrayList<Long>) arrayList5) {
          if (l == null) {
            supportSQLiteStatement2.bindNull(i4);
          } else
            supportSQLiteStatement2.bindLong(i4, l);
          i4++;
        }
        roomDatabase3.beginTransaction();
        try {
          supportSQLiteStatement2.executeUpdateDelete();
          roomDatabase3.setTransactionSuccessful();
        } finally {
          roomDatabase3.endTransaction();
        }

        SecretVaultRepository repositoryIcRepository =
            db2.secretDao();
        // This query runs after both updates, so it also sees secrets trashed just above. For
        // example, with current user 5, a trashed secret owned by 8 is selected and one owned by 5
        // is not.
        long currentUserId = repo.currentUserId();

        repositoryIcRepository.getClass();
        String sql7 = "SELECT secretId FROM secrets_table WHERE ownerId != ? AND isTrashed = 1";
        TreeMap queryPool =
            RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement5 =
            RoomSQLiteQuery.acquire(sql7, 1);
        statement5.bindLong(1, currentUserId);

        RoomDatabase vaultDatabase4 =
            (VaultDatabase_Impl) repositoryIcRepository.database;
        vaultDatabase4.assertNotMainThread();
        // All rows are read, then the finally block closes the cursor and releases the pooled
        // query, even if reading fails.
        Cursor cursor = DBUtil.query(vaultDatabase4, statement5, false);
        ArrayList arrayList6;
        try {
          arrayList6 = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            Long valueOf;
            if (cursor.isNull(0)) {
              valueOf = null;
            } else {
              valueOf = Long.valueOf(cursor.getLong(0));
            }
            // NULL secretIds are kept as null entries in the list.
            arrayList6.add(valueOf);
          }
        } finally {
          cursor.close();
          statement5.release();
        }

        // The purge follows the same order as SecretSyncLambda kind 0: cached files are deleted,
        // the file cache is evicted, then the rows are deleted in chunks through kind 1.
        repo.deleteCachedFiles(arrayList6);
        repo.fileStore.fileCache.evict(arrayList6);
        SecretViewKt.processInChunks(arrayList6, new SecretTrashLambda(repo, 1));
        return Unit.INSTANCE;
      }
    }
  }
}
