/*
 * Runs on a Room worker when UserInfoDao's find methods hand it to CoroutinesRoom.execute. It
 * queries the DAO's database with the prepared statement and resolves every column index by name
 * first. It then builds a UserInfo from the first row only, setting the remaining fields one at a
 * time. The finally block closes the cursor and releases the pooled statement on every path,
 * including when mapping throws.
 */
package app.cache.sync;

import androidx.room.RoomSQLiteQuery;

import app.paywall.CursorColumns;
import app.paywall.RoomQueryHelper;

import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;


/**
 * Callable that runs a prepared ZennonixUserInfo query and maps the first row, if any, into a
 * UserInfo.
 */
public final class UserInfoQuery implements Callable {
    public final int kind;
    public final UserInfoDao dao;
    public final RoomSQLiteQuery query;

    public UserInfoQuery(UserInfoDao userInfoDao, RoomSQLiteQuery queryStatement, int i) {
        this.kind = i;
        this.dao = userInfoDao;
        this.query = queryStatement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                // Every kind reads the first matching ZennonixUserInfo row, or null if there is none
                ZennonixDB_Impl db = (ZennonixDB_Impl) this.dao.database;
                RoomSQLiteQuery statement = this.query;
                Cursor cursor = RoomQueryHelper.query(db, statement, false);
                Object result;
                try {
                    // All indices are looked up before the cursor moves, so a missing column
                    // throws even when no row matches; note the fromOldSDK column spelling differs
                    // from the field name.
                    int userIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "userId");
                    int appVersionIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "appVersionId");
                    int isCurrentIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isCurrent");
                    int rowIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "rowId");
                    int zennonixUserIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    int orgIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "orgId");
                    int zennonixOrgIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    int fromOldSdkIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    int isCustomerTrackedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "isCustomerTracked");
                    int userPropertiesIndex = CursorColumns.getColumnIndexOrThrow(cursor, "userProperties");
                    // An empty cursor leaves result null, and any rows after the first are
                    // ignored.
                    boolean moveToFirst = cursor.moveToFirst();
                    String userProperties = null;
                    result = null;
                    if (moveToFirst) {
                        // Nullable columns are read as null, but the constructor and the following
                        // setters check their argument, so a null userId, appVersionId,
                        // zennonixUserId, orgId or zennonixOrgId in the table will throw here.
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);
                        // Flags are stored as integers, and any nonzero value reads as true: 1 or
                        // 2 gives true, 0 gives false.
                        int isCurrent = cursor.getInt(isCurrentIndex);
                        UserInfo userInfo = new UserInfo(userId, appVersionId, isCurrent != 0);
                        userInfo.rowId = cursor.getInt(rowIdIndex);
                        String zennonixUserId = cursor.isNull(zennonixUserIdIndex) ? null : cursor.getString(zennonixUserIdIndex);
                        Intrinsics.checkNotNullParameter(zennonixUserId, "<set-?>");
                        userInfo.zennonixUserId = zennonixUserId;
                        String orgId = cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex);
                        Intrinsics.checkNotNullParameter(orgId, "<set-?>");
                        userInfo.orgId = orgId;
                        String zennonixOrgId = cursor.isNull(zennonixOrgIdIndex) ? null : cursor.getString(zennonixOrgIdIndex);
                        Intrinsics.checkNotNullParameter(zennonixOrgId, "<set-?>");
                        userInfo.zennonixOrgId = zennonixOrgId;
                        // The same nonzero rule maps both stored flags to booleans.
                        userInfo.fromOldSdk = cursor.getInt(fromOldSdkIndex) != 0;
                        userInfo.isCustomerTracked = cursor.getInt(isCustomerTrackedIndex) != 0;
                        // userProperties is the only column whose null is kept, because its field
                        // takes null without a check.
                        if (!cursor.isNull(userPropertiesIndex)) {
                            userProperties = cursor.getString(userPropertiesIndex);
                        }
                        userInfo.userProperties = userProperties;
                        result = userInfo;
                    }
                } finally {
                    // Close and release run even when an index lookup or a null check throws, and
                    // the exception then leaves call.
                    cursor.close();
                    statement.release();
                }
                return result;
        }
    }
}
