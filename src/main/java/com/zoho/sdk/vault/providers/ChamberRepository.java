/*
 * Reads and writes the local chamber tables through Room. queryChamberIds turns ChamberAttributes
 * into a SELECT over chamber_table, adding joins and WHERE clauses for search text, sharing,
 * minimum access level, freshness and tree expand state, and returns the matching chamber ids.
 * saveChambers takes a batch of chambers and links each child to its parent when that parent is in
 * the batch. It then flattens the trees, derives hierarchy, fresh and expand-status rows, and
 * writes them all in one transaction through ChamberSyncTask. On request it then runs the three
 * delete helpers on both the chamber DAO and the hierarchy DAO, and every database access goes
 * through getDatabase.
 */
package com.zoho.sdk.vault.providers;


import android.database.Cursor;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.ChamberHierarchy;
import com.zoho.sdk.vault.db.ChambersExpandStatusEntry;
import com.zoho.sdk.vault.db.ChambersExpandStatusForSearchEntry;
import com.zoho.sdk.vault.db.FreshChambersEntry;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.model.AccessLevel;
import com.zoho.sdk.vault.model.ChamberAttributes;
import com.zoho.sdk.vault.preference.AppStatePref;

import app.secretview.SecretViewKt;
import app.security.ChamberDao;
import app.security.ChamberHierarchyDao;
import app.security.DaoFactory2;
import app.security.VaultEnumConverters;
import app.zennonix.stats.MaintenanceStatement;
import app.dispatch4.SecretSyncer;
import app.vault.VaultTimestamps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChamberRepository {
    /**
     * Supplies isChambersExpandedByDefault, which decides the starting expand status and hidden
     * flag of every chamber that saveChambers stores.
     */
    public final AppStatePref appStatePref;
    /**
     * Source of the database, through its databaseHolder, and of the signed-in user id that the
     * access-level filters bind.
     */
    public final SecretRepository vaultProvider;
    public final SecretSyncer vaultKeyProvider;

    /**
     * Only appStatePref is null-checked; a null vaultProvider would fail later, when getDatabase
     * or an access filter reads it.
     */
    public ChamberRepository(SecretRepository vaultProvider, VaultApiHolder vaultApiHolder, AppStatePref appStatePref, SecretSyncer vaultKeyProvider) {
        Intrinsics.checkNotNullParameter(appStatePref, "appStatePref");
        this.vaultProvider = vaultProvider;
        this.appStatePref = appStatePref;
        this.vaultKeyProvider = vaultKeyProvider;
    }

    /**
     * Returns the ids ordered case-insensitively, by sortName in tree mode and by name otherwise;
     * syncInProgress matters only for online queries. Each WHERE fragment goes into whereExps
     * together with exactly as many values in whereExpsArgs as it has placeholders, in the same
     * order. The fragments are later joined with " and " and the values are bound by position, so
     * a fragment added without its values, or out of order, misbinds every later placeholder.
     */
    public final ArrayList queryChamberIds(ChamberAttributes chamberAttributes, boolean syncInProgress) {
        String trim;
        String term;
        int i;
        Intrinsics.checkNotNullParameter(chamberAttributes, "chamberAttributes");
        String searchString = chamberAttributes.getSearchString();
        boolean isSearch = chamberAttributes.isSearch();
        boolean isOnline = chamberAttributes.isOnline();
        AccessLevel minAccessLevelFilter = chamberAttributes.getMinAccessLevelFilter();
        boolean isFilterNonSharedChambersOnly = chamberAttributes.isFilterNonSharedChambersOnly();
        boolean isNestedStructure = chamberAttributes.isNestedStructure();
        boolean isExpandCollapseSupportedInTreeStructure = chamberAttributes.isExpandCollapseSupportedInTreeStructure();
        StringBuilder selectionString = new StringBuilder();
        ArrayList whereExps = new ArrayList();
        ArrayList whereExpsArgs = new ArrayList();
        if (isSearch) {
            if (searchString != null) {
                // Slashes are removed and the text is trimmed before matching, so "/ Tax /"
                // searches for "Tax".
                trim = StringsKt.trim(kotlin.text.StringsKt.replace(searchString, "/", "", false)).toString();
            } else {
                trim = null;
            }
            // With no search string, tree mode keeps only rows whose search expand entry is not
            // hidden, and flat mode adds no text filter at all.
            if (trim == null) {
                if (isNestedStructure) {
                    whereExps.add("cesfse.isHidden = ? ");
                    whereExpsArgs.add(0);
                }
            } else {
                // A blank search binds the empty pattern as it is, without wildcards; other text
                // becomes %text%, so "ax" gives "%ax%" and matches "Tax", because SQLite LIKE
                // ignores ASCII case.
                if (trim.equals("")) {
                    term = "";
                } else {
                    term = ("%" + trim + "%");
                }
                // The tree fragment has three LIKE placeholders, hence the same term three times.
                // Among visible rows it keeps descendants of an expanded ancestor whose name
                // matches, matches whose parent is not collapsed (expandStatus not -1, or no
                // status row), and ancestors of a match whose own parent entry is not hidden. The
                // else branch covers flat mode and blank tree searches with a single name LIKE.
                if (isNestedStructure && !trim.equals("")) {
                    whereExps.add("(\n    cesfse.isHidden = 0\n    AND (\n        ct.chamberId IN (\n            SELECT icht.chamberId FROM chamber_hierarchy_table icht\n            INNER JOIN chamber_table ict ON ict.chamberId = icht.parentChamberId\n            INNER JOIN chambers_expand_status_for_search_entry parent_expand_status ON parent_expand_status.chamberIdInExpandStatusEntry = icht.parentChamberId\n            WHERE\n            parent_expand_status.expandStatus = 1\n            AND\n            ict.name like ?\n        )\n        OR \n        ct.chamberId IN (\n            SELECT ict.chamberId FROM chamber_table ict\n                LEFT JOIN chambers_expand_status_for_search_entry parent_expand_status ON parent_expand_status.chamberIdInExpandStatusEntry = ict.parentChamberId\n                WHERE \n                (parent_expand_status.expandStatus is null OR parent_expand_status.expandStatus <> -1)\n                AND\n                ict.name like ?\n            UNION ALL\n             SELECT chamber_hierarchy.parentChamberId FROM chamber_hierarchy_table chamber_hierarchy\n                INNER JOIN chamber_table searched_chamber ON chamber_hierarchy.chamberId = searched_chamber.chamberId\n                INNER JOIN chamber_table Ancestry ON chamber_hierarchy.parentChamberId = Ancestry.chamberId\n                LEFT JOIN chambers_expand_status_for_search_entry AncestryStatus ON AncestryStatus.chamberIdInExpandStatusEntry = Ancestry.parentChamberId\n                WHERE \n                (AncestryStatus.isHidden is null OR AncestryStatus.isHidden = 0)  \n                AND\n                searched_chamber.name like ?\n        )\n    )\n) ");
                    whereExpsArgs.add(term);
                    whereExpsArgs.add(term);
                    whereExpsArgs.add(term);
                } else {
                    whereExps.add("name like ? ");
                    whereExpsArgs.add(term);
                }
            }
        }
        // The non-shared filter takes priority: when it is set, the minimum access level is
        // ignored entirely and only rows with isShared = 0 remain.
        if (isFilterNonSharedChambersOnly) {
            whereExps.add("isShared = ? ");
            whereExpsArgs.add(0);
        } else {
            // The level is mapped to a rank from MANAGE 1 to ONE_CLICK 4; a null filter gives -1
            // and any other value gives 0, and neither adds a condition, so every access level
            // passes.
            if (minAccessLevelFilter == null) {
                i = -1;
            } else {
                switch (minAccessLevelFilter) {
                    case MANAGE: i = 1; break;
                    case MODIFY: i = 2; break;
                    case VIEW: i = 3; break;
                    case ONE_CLICK: i = 4; break;
                    default: i = 0; break;
                }
            }
            SecretRepository repository = this.vaultProvider;
            // Each rank admits chambers the user owns plus chambers whose stored accessLevel is in
            // a growing set: MANAGE allows MANAGE, MODIFY adds MODIFY, VIEW adds VIEW, and
            // ONE_CLICK allows all four. The codes come from VaultEnumConverters, and checkNotNull
            // throws if a level has no code.
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            whereExps.add("(chamberOwnerId = ? OR (accessLevel = ? OR accessLevel = ? OR accessLevel = ? OR accessLevel = ?)) ");
                            // The owner id is added first because it fills the chamberOwnerId
                            // placeholder, which comes before the level codes in the fragment.
                            whereExpsArgs.add(Long.valueOf(repository.accountSession.account.getUserId()));
                            Integer modifyCode = VaultEnumConverters.accessLevelCode(AccessLevel.MODIFY);
                            Intrinsics.checkNotNull(modifyCode);
                            whereExpsArgs.add(modifyCode);
                            Integer manageCode = VaultEnumConverters.accessLevelCode(AccessLevel.MANAGE);
                            Intrinsics.checkNotNull(manageCode);
                            whereExpsArgs.add(manageCode);
                            Integer viewCode = VaultEnumConverters.accessLevelCode(AccessLevel.VIEW);
                            Intrinsics.checkNotNull(viewCode);
                            whereExpsArgs.add(viewCode);
                            Integer oneClickCode = VaultEnumConverters.accessLevelCode(AccessLevel.ONE_CLICK);
                            Intrinsics.checkNotNull(oneClickCode);
                            whereExpsArgs.add(oneClickCode);
                        }
                    } else {
                        whereExps.add("(chamberOwnerId = ? OR (accessLevel = ? OR accessLevel = ? OR accessLevel = ?)) ");
                        whereExpsArgs.add(Long.valueOf(repository.accountSession.account.getUserId()));
                        Integer modifyCode = VaultEnumConverters.accessLevelCode(AccessLevel.MODIFY);
                        Intrinsics.checkNotNull(modifyCode);
                        whereExpsArgs.add(modifyCode);
                        Integer manageCode = VaultEnumConverters.accessLevelCode(AccessLevel.MANAGE);
                        Intrinsics.checkNotNull(manageCode);
                        whereExpsArgs.add(manageCode);
                        Integer viewCode = VaultEnumConverters.accessLevelCode(AccessLevel.VIEW);
                        Intrinsics.checkNotNull(viewCode);
                        whereExpsArgs.add(viewCode);
                    }
                } else {
                    whereExps.add("(chamberOwnerId = ? OR (accessLevel = ? OR accessLevel = ?)) ");
                    whereExpsArgs.add(Long.valueOf(repository.accountSession.account.getUserId()));
                    Integer modifyCode = VaultEnumConverters.accessLevelCode(AccessLevel.MODIFY);
                    Intrinsics.checkNotNull(modifyCode);
                    whereExpsArgs.add(modifyCode);
                    Integer manageCode = VaultEnumConverters.accessLevelCode(AccessLevel.MANAGE);
                    Intrinsics.checkNotNull(manageCode);
                    whereExpsArgs.add(manageCode);
                }
            } else {
                whereExps.add("(chamberOwnerId = ? OR accessLevel = ?) ");
                whereExpsArgs.add(Long.valueOf(repository.accountSession.account.getUserId()));
                Integer manageCode = VaultEnumConverters.accessLevelCode(AccessLevel.MANAGE);
                Intrinsics.checkNotNull(manageCode);
                whereExpsArgs.add(manageCode);
            }
        }
        StringBuilder sb = new StringBuilder();
        ArrayList tables = new ArrayList();
        tables.add("chamber_table ct");
        // Online mode inner-joins fresh_chambers_entry, so only chambers listed there come back;
        // while a sync runs, a second inner join narrows the result to the search or the
        // current-filter fresh table, chosen by isSearch.
        if (isOnline) {
            tables.add("INNER JOIN fresh_chambers_entry fce ON ct.chamberId = fce.chamberId");
            if (syncInProgress) {
                if (isSearch) {
                    tables.add("INNER JOIN search_fresh_chambers_entry sfce ON ct.chamberId = sfce.chamberId");
                } else {
                    tables.add("INNER JOIN current_filter_fresh_chambers_entry cffce ON ct.chamberId = cffce.chamberId");
                }
            }
        }
        // Tree mode joins an expand-status table: the search table for searches, whose isHidden
        // conditions were added above, or, when expand/collapse is supported, the normal table
        // with an isHidden = false condition. Because this is a LEFT JOIN, a chamber with no
        // status row gets NULL there, fails the equality test and drops out as well.
        if (isNestedStructure) {
            if (isSearch) {
                tables.add("LEFT JOIN chambers_expand_status_for_search_entry cesfse ON ct.chamberId = cesfse.chamberIdInExpandStatusEntry");
            } else if (isExpandCollapseSupportedInTreeStructure) {
                tables.add("LEFT JOIN chambers_expand_status_entry cese ON ct.chamberId = cese.chamberIdInExpandStatusEntry");
                whereExps.add("cese.isHidden = ? ");
                whereExpsArgs.add(Boolean.FALSE);
            }
        }
        // Join clauses are joined with spaces after the base table, for example "chamber_table ct
        // INNER JOIN fresh_chambers_entry fce ON ..."; the builder uses the whole string as its
        // FROM target.
        int size = tables.size();
        for (int index = 0; index < size; index++) {
            if (index != 0) {
                sb.append(" ");
            }
            sb.append((String) tables.get(index));
        }
        String tablesString = sb.toString();
        Intrinsics.checkNotNullExpressionValue(tablesString, "toString(...)");
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder(tablesString);
        int whereCount = whereExps.size();
        for (int index = 0; index < whereCount; index++) {
            if (index != 0) {
                selectionString.append(" and ");
            }
            selectionString.append((String) whereExps.get(index));
        }
        String selection = selectionString.toString();
        Intrinsics.checkNotNullExpressionValue(selection, "toString(...)");
        // Every fragment carries at least one value, so an empty value list means there are no
        // fragments and the query runs without a WHERE clause.
        if (!whereExpsArgs.isEmpty()) {
            Object[] array = whereExpsArgs.toArray();
            builder.selection(selection, array);
        }
        builder.orderBy(isNestedStructure ? "sortName COLLATE NOCASE" : "name COLLATE NOCASE");
        // Only ct.chamberId is selected, so column 0 of the cursor is the id.
        builder.columns(new String[]{"ct.chamberId"});
        ChamberDao chamberTableDao = getDatabase().chamberDao();
        SupportSQLiteQuery query = builder.create();
        VaultDatabase_Impl database = (VaultDatabase_Impl) chamberTableDao.database;
        // This read blocks; Room's check rejects a call made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // The cursor is closed in finally even when reading fails; a NULL id is kept as a null
            // element rather than skipped, so the list length equals the row count.
            ArrayList chamberIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long chamberId = null;
                if (!(cursor.isNull(0))) {
                    chamberId = Long.valueOf(cursor.getLong(0));
                }
                chamberIds.add(chamberId);
            }
            return chamberIds;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads and casts the database from vaultProvider again on every call instead of caching it.
     */
    public final VaultDatabase getDatabase() {
        return (VaultDatabase) this.vaultProvider.databaseHolder.database;
    }

    /**
     * Runs one delete statement over and over, each run in its own transaction, until a run
     * reports zero deleted rows; true picks the chamber DAO's chamberStatement and false the
     * hierarchy DAO's. The shared statement is released in finally, so it goes back to Room even
     * when the delete throws, and endTransaction rolls back if setTransactionSuccessful was not
     * reached.
     */
    public final void deleteChamberEntries(boolean useChamberDao) {
        int deleted;
        do {
            if (useChamberDao) {
                ChamberDao chamberDao = getDatabase().chamberDao();
                VaultDatabase_Impl database = (VaultDatabase_Impl) chamberDao.database;
                database.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedStatement = (DaoFactory2) chamberDao.chamberStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        deleted = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            } else {
                ChamberHierarchyDao chamberHierarchyDao = getDatabase().getChamberHierarchyDao();
                VaultDatabase_Impl database = (VaultDatabase_Impl) chamberHierarchyDao.database;
                database.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedStatement = (MaintenanceStatement) chamberHierarchyDao.chamberStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        deleted = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
        } while (deleted != 0);
    }

    /**
     * The list must hold Chamber objects; a null chamberAttributes counts as not a search. The
     * flags z, z2 and z3 go unchanged to ChamberSyncTask, and z4 triggers the delete passes after
     * the transaction.
     */
    public final void saveChambers(List list, ChamberAttributes chamberAttributes, boolean z, boolean z2, boolean z3, boolean z4) {
        Chamber parent;
        boolean isSearch = chamberAttributes != null && chamberAttributes.isSearch();
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Keyed by chamber id in input order; a repeated id replaces the earlier object but keeps
        // the earlier position.
        LinkedHashMap chambersById = new LinkedHashMap(capacity);
        for (Object obj : list) {
            chambersById.put(Long.valueOf(((Chamber) obj).getChamberId()), obj);
        }
        // Children are attached only to parents present in this batch and are appended in input
        // order; the Chamber objects are changed in place, so a children list they already hold
        // grows.
        for (Map.Entry entry : (Set<Map.Entry>) chambersById.entrySet()) {
            Chamber chamber = (Chamber) entry.getValue();
            Number parentChamberId = chamber.getParentChamberId();
            if (parentChamberId != null && (parent = (Chamber) chambersById.get(Long.valueOf(parentChamberId.longValue()))) != null) {
                if (parent.getChildren() == null) {
                    parent.setChildren(CollectionsKt.arrayListOf(new Chamber[]{chamber}));
                } else {
                    ArrayList<Chamber> children = parent.getChildren();
                    Intrinsics.checkNotNull(children);
                    children.add(chamber);
                }
            }
        }
        // A chamber is a root when it has no parent id or its parent is missing from the batch: a
        // batch of 7 (parent 3) and 9 (parent 7) gives root 7 with child 9, while 9 on its own
        // would be a root.
        LinkedHashMap rootsById = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) chambersById.entrySet()) {
            Chamber chamber = (Chamber) entry.getValue();
            Long parentChamberId = chamber.getParentChamberId();
            if (parentChamberId == null || chambersById.get(parentChamberId) == null) {
                rootsById.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList roots = new ArrayList(rootsById.size());
        for (Map.Entry entry : (Set<Map.Entry>) rootsById.entrySet()) {
            roots.add((Chamber) entry.getValue());
        }
        // Each root is flattened into the shared flatChambers list in turn, so roots keep their
        // input order; every list derived below comes from flatChambers, not from the input.
        ArrayList flatChambers = new ArrayList();
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            Chamber root = (Chamber) it.next();
            ArrayList rootList = CollectionsKt.arrayListOf(new Chamber[]{root});
            root.getParentChamberId();
            SecretViewKt.flattenChambers(flatChambers, rootList, "", "", "", 0);
        }
        ArrayList chamberIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(flatChambers, 10));
        Iterator idIterator = flatChambers.iterator();
        while (idIterator.hasNext()) {
            chamberIds.add(Long.valueOf(((Chamber) idIterator.next()).getChamberId()));
        }
        ArrayList hierarchies = new ArrayList();
        Iterator hierarchyIterator = flatChambers.iterator();
        while (hierarchyIterator.hasNext()) {
            Chamber chamber = (Chamber) hierarchyIterator.next();
            Intrinsics.checkNotNullParameter(chamber, "<this>");
            Iterable ancestorIds;
            if (chamber.getNestedChamberId().length() == 0) {
                ancestorIds = new ArrayList();
            } else {
                // nestedChamberId is a slash-separated id path; each piece must parse as a long,
                // or Long.parseLong throws NumberFormatException and aborts the save before any
                // write.
                Iterable parts = StringsKt.split(chamber.getNestedChamberId(), new String[]{"/"}, false, 0);
                ArrayList parsedIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    parsedIds.add(Long.valueOf(Long.parseLong(part)));
                }
                ancestorIds = parsedIds;
            }
            // For a chamber at level 3 with path "10/20/30" this adds rows that pair its id with
            // 10, 20 and 30 and the values 3, 2 and 1 (level minus index); an empty path adds no
            // rows. i < 0 can only happen after an int overflow.
            int i = 0;
            for (Object ancestorId : ancestorIds) {
                int next = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                hierarchies.add(new ChamberHierarchy(chamber.getChamberId(), ((Number) ancestorId).longValue(), chamber.getChamberLevel().intValue() - i));
                i = next;
            }
        }
        ArrayList freshEntries = new ArrayList();
        Iterator freshIterator = flatChambers.iterator();
        while (freshIterator.hasNext()) {
            freshEntries.add(new FreshChambersEntry(((Chamber) freshIterator.next()).getChamberId()));
        }
        VaultTimestamps appState = this.appStatePref;
        Intrinsics.checkNotNullParameter(appState, "appState");
        // Expanded by default gives expandStatus 1 and hides nothing; collapsed by default gives
        // -1 and hides every chamber that has a parent id, so only roots show at first.
        boolean isChambersExpandedByDefault = appState.isChambersExpandedByDefault();
        ArrayList expandStatusEntries = new ArrayList();
        Iterator expandIterator = flatChambers.iterator();
        while (expandIterator.hasNext()) {
            Chamber chamber = (Chamber) expandIterator.next();
            expandStatusEntries.add(new ChambersExpandStatusEntry(chamber.getChamberId(), !isChambersExpandedByDefault ? -1 : 1, (isChambersExpandedByDefault || chamber.getParentChamberId() == null) ? false : true));
        }
        // Search expand entries always start at status 0 and not hidden, whatever the preference
        // says.
        ArrayList searchExpandStatusEntries = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(flatChambers, 10));
        Iterator searchExpandIterator = flatChambers.iterator();
        while (searchExpandIterator.hasNext()) {
            searchExpandStatusEntries.add(new ChambersExpandStatusForSearchEntry(((Chamber) searchExpandIterator.next()).getChamberId(), 0, false));
        }
        VaultDatabase database = getDatabase();
        // All writes run inside one runInTransaction, so an exception inside ChamberSyncTask rolls
        // the whole batch back and is rethrown.
        ChamberSyncTask chamberSyncTask = new ChamberSyncTask(z2, isSearch, this, flatChambers, expandStatusEntries, searchExpandStatusEntries, freshEntries, z3, chamberIds, hierarchies, z, chamberAttributes);
        database.getClass();
        database.runInTransaction(chamberSyncTask);
        // The cleanup passes run after the transaction has committed, each in its own
        // transactions: hierarchy entries first, then stale entries, then chamber entries, each on
        // the chamber DAO and then on the hierarchy DAO.
        if (z4) {
            deleteHierarchyEntries(true);
            deleteHierarchyEntries(false);
            deleteStaleEntries(true);
            deleteStaleEntries(false);
            deleteChamberEntries(true);
            deleteChamberEntries(false);
        }
    }

    /**
     * Uses the same acquire, transaction and release pattern as deleteChamberEntries, but runs the
     * hierarchyStatement once and ignores the deleted count.
     */
    public final void deleteHierarchyEntries(boolean useChamberDao) {
        if (useChamberDao) {
            ChamberDao chamberDao = getDatabase().chamberDao();
            VaultDatabase_Impl database = (VaultDatabase_Impl) chamberDao.database;
            database.assertNotSuspendingTransaction();
            androidx.room.SharedSQLiteStatement sharedStatement = (DaoFactory2) chamberDao.hierarchyStatement;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                sharedStatement.release(statement);
            }
            return;
        }
        ChamberHierarchyDao chamberHierarchyDao = getDatabase().getChamberHierarchyDao();
        VaultDatabase_Impl database = (VaultDatabase_Impl) chamberHierarchyDao.database;
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement sharedStatement = (DaoFactory2) chamberHierarchyDao.hierarchyStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    /**
     * Loops like deleteChamberEntries, but on the DAOs' staleStatement, until a run deletes
     * nothing.
     */
    public final void deleteStaleEntries(boolean useChamberDao) {
        int deleted;
        do {
            if (useChamberDao) {
                ChamberDao chamberDao = getDatabase().chamberDao();
                VaultDatabase_Impl database = (VaultDatabase_Impl) chamberDao.database;
                database.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedStatement = (DaoFactory2) chamberDao.staleStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        deleted = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            } else {
                ChamberHierarchyDao chamberHierarchyDao = getDatabase().getChamberHierarchyDao();
                VaultDatabase_Impl database = (VaultDatabase_Impl) chamberHierarchyDao.database;
                database.assertNotSuspendingTransaction();
                androidx.room.SharedSQLiteStatement sharedStatement = (DaoFactory2) chamberHierarchyDao.staleStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        deleted = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            }
        } while (deleted != 0);
    }
}
