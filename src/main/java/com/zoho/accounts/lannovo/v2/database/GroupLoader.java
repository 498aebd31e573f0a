/*
 * Runs one of three database reads as a function over a connection, with the branch fixed by the
 * mode given at construction. Modes 0 and 1 null-check the passed connection but run their queries
 * on the DAO's Room database. They run a group-list query built from the stored zuid, then a
 * secrets query for each group, pairing each group with its secrets in a TPAGroupWithSecrets. Mode
 * 1 also keeps only groups that have secrets and sets each kept group's position from one more
 * query. Any other mode reads a single TPAGroup row by groupId on the passed connection and
 * attaches its modified record loaded through the DAO.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPAGroup;
import account.TPAGroupWithModified;
import account.TPAGroupWithSecrets;
import kotlin.jvm.functions.Function1;
import collections.HashedMap;
import androidx.room.util.CursorUtil;
import app.paywall.RoomQueryHelper;
import app.model3.GroupModified;
import app.db.query.DbQuery;
import sql.DbConnection;
import sql.DbStatement;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomDatabase;

public final class GroupLoader implements Function1 {
    /**
     * Supplies the Room database for modes 0 and 1 and loadGroupModified for the default mode.
     */
    public final GroupModifiedDao dao;
    /**
     * Chooses the branch in invoke: 0, 1, or any other value for the single-group lookup.
     */
    public final int mode;
    /**
     * Used as the zuid query argument in modes 0 and 1, but bound as the groupId in the default
     * branch.
     */
    public final String zuid;

    /**
     * Lets the caller pick any mode; arguments run dao, key, then mode.
     */
    public GroupLoader(GroupModifiedDao groupModifiedDao, String str, int i) {
        this.mode = i;
        this.dao = groupModifiedDao;
        this.zuid = str;
    }

    /**
     * Fixes mode 2, which falls through to the default single-group lookup.
     */
    public GroupLoader(String str, GroupModifiedDao groupModifiedDao) {
        this.mode = 2;
        this.zuid = str;
        this.dao = groupModifiedDao;
    }

    @Override
    public final Object invoke(Object obj) {
        TPAGroupWithModified tPAGroupWithModified;
        ArrayList arrayList;
        ArrayList arrayList2;
        try {
            switch (this.mode) {
                case 0:
                    // The connection is only null-checked; this branch queries the DAO's Room
                    // database instead.
                    Intrinsics.checkNotNullParameter((DbConnection) obj, "<unused var>");
                    GroupModifiedDao groupModifiedDao = this.dao;
                    String str = this.zuid;
                    Intrinsics.checkNotNullParameter(str, "zuid");
                    ArrayList arrayList3 = new ArrayList();
                    DbQuery dbQuery = new DbQuery(str, 28);
                    RoomDatabase databaseRoot = groupModifiedDao.database;
                    List<TPAGroup> list = (List) RoomQueryHelper.runQuery(databaseRoot, true, false, dbQuery);
                    // A null result from the group query makes the whole call return null rather
                    // than an empty list.
                    if (list == null) {
                        arrayList2 = null;
                    } else {
                        for (TPAGroup tPAGroup : list) {
                            String str2 = tPAGroup.uniqueId;
                            Intrinsics.checkNotNullParameter(str2, "groupId");
                            List list2 = (List) RoomQueryHelper.runQuery(databaseRoot, true, false, new TpaDatabaseOperation(str2, 2));
                            // A group whose secrets query yields null still gets an entry, with an
                            // empty secret list.
                            if (list2 == null) {
                                list2 = new ArrayList();
                            }
                            arrayList3.add(new TPAGroupWithSecrets(tPAGroup, list2));
                        }
                        arrayList2 = arrayList3;
                    }
                    return arrayList2;
                case 1:
                    Intrinsics.checkNotNullParameter((DbConnection) obj, "<unused var>");
                    GroupModifiedDao groupModifiedDao2 = this.dao;
                    String str3 = this.zuid;
                    Intrinsics.checkNotNullParameter(str3, "zuid");
                    ArrayList arrayList4 = new ArrayList();
                    DbQuery dbQuery2 = new DbQuery(str3, 28);
                    RoomDatabase databaseRoot2 = groupModifiedDao2.database;
                    List<TPAGroup> list3 = (List) RoomQueryHelper.runQuery(databaseRoot2, true, false, dbQuery2);
                    if (list3 == null) {
                        arrayList = null;
                    } else {
                        for (TPAGroup tPAGroup2 : list3) {
                            String str4 = tPAGroup2.uniqueId;
                            Intrinsics.checkNotNullParameter(str4, "groupId");
                            List list4 = (List) RoomQueryHelper.runQuery(databaseRoot2, true, false, new TpaDatabaseOperation(str4, 2));
                            if (list4 == null) {
                                list4 = new ArrayList();
                            }
                            // Groups with no secrets are dropped, so mode 1 results never contain
                            // an empty group.
                            if (!list4.isEmpty()) {
                                String groupId = tPAGroup2.uniqueId;
                                Intrinsics.checkNotNullParameter(groupId, "groupId");
                                DbQuery dbQuery3 = new DbQuery(groupId, 29);
                                // Overwrites the group's position with the number this per-group
                                // query returns, before the group is added.
                                tPAGroup2.position = ((Number) RoomQueryHelper.runQuery(databaseRoot2, true, false, dbQuery3)).intValue();
                                arrayList4.add(new TPAGroupWithSecrets(tPAGroup2, list4));
                            }
                        }
                        arrayList = arrayList4;
                    }
                    return arrayList;
                default:
                    String str5 = this.zuid;
                    GroupModifiedDao groupModifiedDao3 = this.dao;
                    DbConnection dbConnection = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                    // Bound to the stored zuid field, which in this branch must hold a groupId.
                    DbStatement statement = dbConnection.prepare("SELECT * FROM TPAGroup WHERE groupId = ?");
                    try {
                        statement.bindText(1, str5);
                        int serverGroupIdIndex = CursorUtil.requireColumn(statement, "serverGroupId");
                        int nextIdIndex = CursorUtil.requireColumn(statement, "nextId");
                        int groupNameIndex = CursorUtil.requireColumn(statement, "groupName");
                        int zuidIndex = CursorUtil.requireColumn(statement, "zuid");
                        int groupIdIndex = CursorUtil.requireColumn(statement, "groupId");
                        int cloudSyncIndex = CursorUtil.requireColumn(statement, "cloudSync");
                        int positionIndex = CursorUtil.requireColumn(statement, "index");
                        // Gathers each matched groupId as a key with a null value, so
                        // loadGroupModified can fill them all in one query.
                        HashedMap modifiedMap = new HashedMap(0);
                        // First pass reads only groupIds; the row's other fields are read on the
                        // second pass.
                        while (statement.step()) {
                            modifiedMap.put(statement.getText(groupIdIndex), null);
                        }
                        // Rewinds the statement so the row can be stepped again after the modified
                        // records are loaded.
                        statement.reset();
                        // Must run between the two passes, since the map lookup that builds the
                        // result depends on the values it fills in.
                        groupModifiedDao3.loadGroupModified(dbConnection, modifiedMap);
                        // Only the first row is used; further rows with the same groupId are
                        // ignored.
                        if (statement.step()) {
                            TPAGroup tPAGroup3 = new TPAGroup(statement.getText(serverGroupIdIndex), statement.getText(nextIdIndex));
                            tPAGroup3.setGroupName(statement.getText(groupNameIndex));
                            tPAGroup3.setZuid(statement.getText(zuidIndex));
                            tPAGroup3.setUniqueId(statement.getText(groupIdIndex));
                            // The cloudSync column goes into maxRetries and the index column into
                            // pageSize, each narrowed from long to int.
                            tPAGroup3.maxRetries = (int) statement.getLong(cloudSyncIndex);
                            tPAGroup3.pageSize = (int) statement.getLong(positionIndex);
                            // The modified record is null when loadGroupModified found no row for
                            // this groupId.
                            tPAGroupWithModified = new TPAGroupWithModified(tPAGroup3, (GroupModified) modifiedMap.get(statement.getText(groupIdIndex)));
                            return tPAGroupWithModified;
                        }
                        // No row for the groupId yields null.
                        tPAGroupWithModified = null;
                        return tPAGroupWithModified;
                    } finally {
                        // Closes the statement on every path, including the early return and any
                        // failure.
                        statement.close();
                    }
            }
        } catch (Throwable th) {
            // Rethrows any failure, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from closing a statement) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
