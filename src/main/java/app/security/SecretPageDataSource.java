/*
 * Pages the rows of one Room query into `SecretInfoWithUrls` objects. The constructor binds the
 * query once and derives two wrappers from its SQL, a COUNT query and a LIMIT/OFFSET query. Every
 * later page copies the arguments of the bound query into a fresh pooled statement. The initial
 * load `y` counts the rows, picks a start aligned to 30, and reads one page between the paired
 * `c()` and `t()` calls. Range loads `z` read the requested window directly. `readSecrets` makes
 * two passes over each cursor: the first pass collects ids so that URL sets can be loaded in bulk,
 * and the second pass builds the objects.
 */
package app.security;

import L6.O6;
import L6.P6_2;
import L6.Z6_2;

import android.database.Cursor;

import com.zoho.sdk.vault.db.SecretInfoImpl;
import com.zoho.sdk.vault.db.SecretInfoWithUrls;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.RequestStatus;
import com.zoho.sdk.vault.model.SharingLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.InvalidationTracker;

public final class SecretPageDataSource extends w3.s_2 {

    /**
     * Its `owner` must be a `SecretVaultRepository`. It supplies the URL loading and the enum
     * converters used in `readSecrets`.
     */
    public final DaoFactory factory;

    public final VaultDatabase_Impl database;

    /**
     * Holds the bind arguments of the caller's query. `countRows` and `createPageQuery` copy them
     * instead of rebinding.
     */
    public final androidx.room.RoomSQLiteQuery sourceQuery;

    public final String countQuery;

    public final String limitOffsetQuery;

    public final B3.g0_2 observer;

    /**
     * Ensures the observer is registered only once, even though several methods call
     * `registerObserver`.
     */
    public final AtomicBoolean observerRegistered = new AtomicBoolean(false);

    public SecretPageDataSource(DaoFactory daoFactory, VaultDatabase_Impl vaultDatabase, w4.q_2 query, String... tables) {
        this.factory = daoFactory;
        TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        Object[] bindArgs = (Object[]) query.g;
        // The pooled statement is sized to the number of bind arguments. Null arguments give a
        // size of 0.
        androidx.room.RoomSQLiteQuery statement = RoomSQLiteQuery.acquire((String) query.d, bindArgs != null ? bindArgs.length : 0);
        Z6_2.a(new B3.d0_2(statement), bindArgs);
        super(7);
        this.database = vaultDatabase;
        this.sourceQuery = statement;
        // For example, "SELECT * FROM secrets_table" becomes "SELECT COUNT(*) FROM ( SELECT * FROM
        // secrets_table )", so the count matches whatever filters the inner query applies.
        this.countQuery = "SELECT COUNT(*) FROM ( " + statement.getSql() + " )";
        // The two trailing placeholders, LIMIT and then OFFSET, are bound per page by
        // `createPageQuery`.
        this.limitOffsetQuery = "SELECT * FROM ( " + statement.getSql() + " ) LIMIT ? OFFSET ?";
        this.observer = new B3.g0_2(this, tables);
        registerObserver();
    }

    public final ArrayList readSecrets(Cursor cursor) {
        // `getColumnIndex` returns -1 for a column the query did not select, so each field below
        // is set only when its column is present.
        int secretId = CursorUtil.getColumnIndex(cursor, "secretId");
        int secretName = CursorUtil.getColumnIndex(cursor, "secretName");
        int rpid = CursorUtil.getColumnIndex(cursor, "rpid");
        int description = CursorUtil.getColumnIndex(cursor, "description");
        int classification = CursorUtil.getColumnIndex(cursor, "classification");
        int isShared = CursorUtil.getColumnIndex(cursor, "isShared");
        int sharingDirection = CursorUtil.getColumnIndex(cursor, "sharingDirection");
        int sharingLevel = CursorUtil.getColumnIndex(cursor, "sharingLevel");
        int isAccessControlConfiguredForSecret = CursorUtil.getColumnIndex(cursor, "isAccessControlConfiguredForSecret");
        int isPARRestrictedAccessForMe = CursorUtil.getColumnIndex(cursor, "isPARRestrictedAccessForMe");
        int requestStatus = CursorUtil.getColumnIndex(cursor, "requestStatus");
        int ownerId = CursorUtil.getColumnIndex(cursor, "ownerId");
        int secretTypeId = CursorUtil.getColumnIndex(cursor, "secretTypeId");
        int logoIdentifier = CursorUtil.getColumnIndex(cursor, "logoIdentifier");
        int isTrashed = CursorUtil.getColumnIndex(cursor, "isTrashed");
        // One URL set per secret id, filled by the relationship query below
        androidx.collection.LongSparseArray urlsBySecretId = new androidx.collection.LongSparseArray();
        // First pass: gives every distinct secret id an empty set. Duplicate ids share one set.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(secretId);
            if (!urlsBySecretId.containsKey(id)) {
                urlsBySecretId.put(id, new HashSet<>());
            }
        }
        // Rewinds before the second loop. Without it, `moveToNext` would already be past the end
        // and no rows would be read. The sets are filled in bulk between the two passes.
        cursor.moveToPosition(-1);
        ((SecretVaultRepository) this.factory.owner).loadSecretUrls(urlsBySecretId);
        ArrayList secrets = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            SecretInfoImpl secretInfoImpl = new SecretInfoImpl();
            if (secretId != -1) {
                secretInfoImpl.setSecretId(cursor.getLong(secretId));
            }
            if (secretName != -1) {
                secretInfoImpl.setName(cursor.isNull(secretName) ? null : cursor.getString(secretName));
            }
            if (rpid != -1) {
                secretInfoImpl.setRpid(cursor.isNull(rpid) ? null : cursor.getString(rpid));
            }
            if (description != -1) {
                secretInfoImpl.setSecretDescription(cursor.isNull(description) ? null : cursor.getString(description));
            }
            SecretVaultRepository secretVaultRepository = (SecretVaultRepository) this.factory.owner;
            if (classification != -1) {
                String classificationName = cursor.isNull(classification) ? null : cursor.getString(classification);
                secretVaultRepository.getConverters().getClass();
                secretInfoImpl.setClassification(VaultEnumConverters.toClassification(classificationName));
            }
            if (isShared != -1) {
                secretInfoImpl.setShareable(cursor.getInt(isShared) != 0);
            }
            if (sharingDirection != -1) {
                String directionName = cursor.isNull(sharingDirection) ? null : cursor.getString(sharingDirection);
                secretVaultRepository.getConverters().getClass();
                secretInfoImpl.setSharingDirection(VaultEnumConverters.toSharingDirection(directionName));
            }
            if (sharingLevel != -1) {
                // The stored integer is mapped back by a linear search over the constants. A code
                // with no match makes `checkNotNull` throw, which fails the whole page.
                int levelCode = cursor.getInt(sharingLevel);
                secretVaultRepository.getConverters().getClass();
                SharingLevel.Companion.getClass();
                SharingLevel matchedLevel = null;
                for (SharingLevel candidate : SharingLevel.values()) {
                    if (candidate.getCode() == levelCode) {
                        matchedLevel = candidate;
                        break;
                    }
                }
                Intrinsics.checkNotNull(matchedLevel);
                secretInfoImpl.setSharingLevel(matchedLevel);
            }
            if (isAccessControlConfiguredForSecret != -1) {
                secretInfoImpl.setAccessControlConfiguredForSecret(cursor.getInt(isAccessControlConfiguredForSecret) != 0);
            }
            if (isPARRestrictedAccessForMe != -1) {
                secretInfoImpl.setPARRestrictedAccessForMe(cursor.getInt(isPARRestrictedAccessForMe) != 0);
            }
            if (requestStatus != -1) {
                // Same lookup as the sharing level. An unknown status code aborts the read.
                int statusCode = cursor.getInt(requestStatus);
                secretVaultRepository.getConverters().getClass();
                RequestStatus.Companion.getClass();
                RequestStatus matchedStatus = null;
                for (RequestStatus candidateStatus : RequestStatus.values()) {
                    if (candidateStatus.getCode() == statusCode) {
                        matchedStatus = candidateStatus;
                        break;
                    }
                }
                Intrinsics.checkNotNull(matchedStatus);
                secretInfoImpl.setRequestStatus(matchedStatus);
            }
            if (ownerId != -1) {
                secretInfoImpl.setOwnerId(cursor.getLong(ownerId));
            }
            if (secretTypeId != -1) {
                secretInfoImpl.setSecretTypeId(cursor.getLong(secretTypeId));
            }
            if (logoIdentifier != -1) {
                secretInfoImpl.setLogoIdentifier(cursor.isNull(logoIdentifier) ? null : cursor.getString(logoIdentifier));
            }
            if (isTrashed != -1) {
                secretInfoImpl.setTrashed(cursor.getInt(isTrashed) != 0);
            }
            // Each id received a set in the first pass, so every row gets its own URL set, and
            // rows with the same id share it.
            HashSet set = (HashSet) urlsBySecretId.get(cursor.getLong(secretId));
            SecretInfoWithUrls secretInfoWithUrls = new SecretInfoWithUrls(secretInfoImpl);
            secretInfoWithUrls.setInternalSecretUrls(set);
            secrets.add(secretInfoWithUrls);
        }
        return secrets;
    }

    /**
     * Runs the COUNT wrapper with copied arguments and returns 0 when the cursor has no row. The
     * cursor is closed and the pooled statement released even when the query throws.
     */
    public final int countRows() {
        registerObserver();
        androidx.room.RoomSQLiteQuery source = this.sourceQuery;
        androidx.room.RoomSQLiteQuery countStatement = RoomSQLiteQuery.acquire(this.countQuery, source.getArgCount());
        countStatement.copyArgumentsFrom(source);
        Cursor cursor = this.database.x(countStatement);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            countStatement.release();
        }
    }

    /**
     * RoomSQLiteQuery indices are 1-based, so with 2 source arguments the statement has 4 slots:
     * LIMIT is bound at 3 and OFFSET at 4. The caller must release the returned statement.
     */
    public final androidx.room.RoomSQLiteQuery createPageQuery(int startPos, int loadCount) {
        androidx.room.RoomSQLiteQuery source = this.sourceQuery;
        androidx.room.RoomSQLiteQuery pageStatement = RoomSQLiteQuery.acquire(this.limitOffsetQuery, source.getArgCount() + 2);
        pageStatement.copyArgumentsFrom(source);
        pageStatement.bindLong(pageStatement.getArgCount() - 1, loadCount);
        pageStatement.bindLong(pageStatement.getArgCount(), startPos);
        return pageStatement;
    }

    public final void registerObserver() {
        // Only the caller whose `compareAndSet` moves the flag from false to true registers the
        // observer. Later calls do nothing.
        if (this.observerRegistered.compareAndSet(false, true)) {
            InvalidationTracker tracker = this.database.l();
            B3.g0_2 observer = this.observer;
            Intrinsics.checkNotNullParameter(observer, "observer");
            // When `a(...)` returns true, a `B3.s_2` task for the tracker is also run through
            // `L6.z0_2.g`.
            if (tracker.a(new B3.B0_2(tracker, observer))) {
                L6.z0_2.g(new B3.s_2(tracker, null));
            }
        }
    }

    @Override
    public final boolean m() {
        registerObserver();
        InvalidationTracker tracker = this.database.l();
        L6.z0_2.g(new B3.u_2(tracker, null));
        // Returns the base class's `d` flag after registering the observer and running the
        // `B3.u_2` task.
        return ((AtomicBoolean) this.d).get();
    }

    @Override
    public final void y(F9.j params, O6 callback) {
        registerObserver();
        List list = Collections.EMPTY_LIST;
        VaultDatabase_Impl database = this.database;
        // `c()` is paired with `t()` in the finally block, so `t()` runs even when counting or
        // reading throws. `z()` is reached only after a successful read.
        database.c();
        Cursor cursor = null;
        androidx.room.RoomSQLiteQuery pageQuery = null;
        int startPosition = 0;
        int totalCount;
        try {
            totalCount = countRows();
            // With no rows, the list stays empty and the start stays 0, so the callback receives
            // (0, 0, empty).
            if (totalCount != 0) {
                // Align the initial load position to pages of 30 items
                int firstPageStart = params.b / 30 * 30;
                // When the total is smaller than `c`, the middle term can go negative: 1 row with
                // `c` = 60 gives −30. The outer max clamps the start to 0.
                startPosition = Math.max(0, Math.min((totalCount - params.c + 29) / 30 * 30, firstPageStart));
                pageQuery = createPageQuery(startPosition, Math.min(totalCount - startPosition, params.c));
                cursor = database.x(pageQuery);
                list = readSecrets(cursor);
                database.z();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.t();
            if (pageQuery != null) {
                pageQuery.release();
            }
        }
        // The callback runs only after the cursor, the transaction pairing and the statement have
        // all been closed.
        callback.a(startPosition, totalCount, list);
    }

    @Override
    public final void z(F9.j params, P6_2 callback) {
        ArrayList list;
        int startPosition = params.b;
        int loadCount = params.c;
        androidx.room.RoomSQLiteQuery pageQuery = createPageQuery(startPosition, loadCount);
        VaultDatabase_Impl database = this.database;
        // `getClass()` serves only as a null check on the database before the query runs.
        database.getClass();
        Cursor cursor = database.x(pageQuery);
        try {
            list = readSecrets(cursor);
        } finally {
            cursor.close();
            pageQuery.release();
        }
        callback.b(list);
    }
}
