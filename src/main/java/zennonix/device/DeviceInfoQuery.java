/*
 * A Callable that runs a Room query against the database held by `holder` and turns the result
 * into one of two shapes, chosen by `kind`. With kind 0 it returns the first column of the first
 * row as a string. With any other kind it maps the first row into a `ClickHandler` through
 * `readDeviceInfo`. Both paths close the cursor and release the `RoomSQLiteQuery` in a `finally`
 * block, so the query is used up after one call and an instance should be called only once.
 */
package zennonix.device;

import androidx.room.RoomSQLiteQuery;



import android.database.Cursor;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// Query callable class
public final class DeviceInfoQuery implements Callable {
    /**
     * Selects the result shape: 0 returns a single string, and every other value, negatives
     * included, reads a full device row.
     */
    public final int kind;
    /**
     * Both branches cast `holder.database` to `ZennonixDB_Impl`, so a holder carrying any other
     * database type makes the call fail with a ClassCastException.
     */
    public final DbHolder holder;
    /**
     * Owned by this object from construction on and released at the end of `call`, whichever
     * branch runs.
     */
    public final RoomSQLiteQuery query;

    public DeviceInfoQuery(DbHolder holder, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch(kind) {
            case 0: {
                Cursor cursor = DBUtil.query((ZennonixDB_Impl)holder.database, query, false);
                try {
                    // An empty result and a SQL NULL in column 0 both give null. Rows after the
                    // first and columns after the first are never read.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getString(0);
                    }
                    return null;
                } finally {
                    // Runs on every exit, including when the query or a read throws, closing the
                    // cursor before the query is released.
                    cursor.close();
                    query.release();
                }
            }
            default:
                return readDeviceInfo();
        }
    }

    // Reads the first row into a device info entity, or null when there is none
    private Object readDeviceInfo() {
        ZennonixDB_Impl db = (ZennonixDB_Impl) holder.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Each lookup throws IllegalArgumentException when the named column is absent. The
            // lookups run before `moveToFirst`, so a query missing a column fails even when it
            // returns no rows.
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "model");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionName");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionCode");
            int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceProvider");
            int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            int i8 = CursorUtil.getColumnIndexOrThrow(cursor, "ram");
            int i9 = CursorUtil.getColumnIndexOrThrow(cursor, "rom");
            int i10 = CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            int i11 = CursorUtil.getColumnIndexOrThrow(cursor, "screenWidth");
            int i12 = CursorUtil.getColumnIndexOrThrow(cursor, "screenHeight");
            int i13 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixAppVersionId");
            int i14 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixAppReleaseVersionId");
            int i15 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixPlatformId");
            int i16 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixFrameworkId");
            int i17 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixAaid");
            int i18 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixApid");
            int i19 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixMapId");
            int i20 = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixRsaKey");
            int i21 = CursorUtil.getColumnIndexOrThrow(cursor, "isDirty");
            int i22 = CursorUtil.getColumnIndexOrThrow(cursor, "isAnonDirty");
            int i23 = CursorUtil.getColumnIndexOrThrow(cursor, "isValid");
            int i24 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeId");
            int i25 = CursorUtil.getColumnIndexOrThrow(cursor, "timeZoneId");
            int i26 = CursorUtil.getColumnIndexOrThrow(cursor, "modelId");
            int i27 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int i28 = CursorUtil.getColumnIndexOrThrow(cursor, "anonymousId");
            int i29 = CursorUtil.getColumnIndexOrThrow(cursor, "osVersionId");
            int i30 = CursorUtil.getColumnIndexOrThrow(cursor, "flagTime");
            int i31 = CursorUtil.getColumnIndexOrThrow(cursor, "os");
            int i32 = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            // Stays null when the cursor has no rows, which is what the method returns in that
            // case.
            ClickHandler clickHandler = null;
            if (cursor.moveToFirst()) {
                String uuid = cursor.isNull(i1) ? null : cursor.getString(i1);
                String model = cursor.isNull(i2) ? null : cursor.getString(i2);
                String deviceType = cursor.isNull(i3) ? null : cursor.getString(i3);
                String appVersionName = cursor.isNull(i4) ? null : cursor.getString(i4);
                String appVersionCode = cursor.isNull(i5) ? null : cursor.getString(i5);
                String serviceProvider = cursor.isNull(i6) ? null : cursor.getString(i6);
                String timeZone = cursor.isNull(i7) ? null : cursor.getString(i7);
                String ram = cursor.isNull(i8) ? null : cursor.getString(i8);
                String rom = cursor.isNull(i9) ? null : cursor.getString(i9);
                String osVersion = cursor.isNull(i10) ? null : cursor.getString(i10);
                String screenWidth = cursor.isNull(i11) ? null : cursor.getString(i11);
                String screenHeight = cursor.isNull(i12) ? null : cursor.getString(i12);
                String zennonixAppVersionId = cursor.isNull(i13) ? null : cursor.getString(i13);
                String zennonixAppReleaseVersionId = cursor.isNull(i14) ? null : cursor.getString(i14);
                String zennonixPlatformId = cursor.isNull(i15) ? null : cursor.getString(i15);
                String zennonixFrameworkId = cursor.isNull(i16) ? null : cursor.getString(i16);
                String zennonixAaid = cursor.isNull(i17) ? null : cursor.getString(i17);
                String zennonixApid = cursor.isNull(i18) ? null : cursor.getString(i18);
                String zennonixMapId = cursor.isNull(i19) ? null : cursor.getString(i19);
                String zennonixRsaKey = cursor.isNull(i20) ? null : cursor.getString(i20);
                // The twenty string columns, each turned to null when SQL NULL, go to the
                // constructor in column order. The remaining fields are assigned afterwards.
                ClickHandler instance = new ClickHandler(
                        uuid, model, deviceType, appVersionName, appVersionCode,
                        serviceProvider, timeZone, ram, rom, osVersion, screenWidth,
                        screenHeight, zennonixAppVersionId, zennonixAppReleaseVersionId,
                        zennonixPlatformId, zennonixFrameworkId, zennonixAaid, zennonixApid,
                        zennonixMapId, zennonixRsaKey
                );
                // The flags are stored as integers and any nonzero value becomes true; for
                // example, 2 gives true and 0 gives false.
                instance.isDirty = cursor.getInt(i21) != 0;
                instance.isAnonDirty = cursor.getInt(i22) != 0;
                instance.isValid = cursor.getInt(i23) != 0;
                // The id and time columns are read as longs with no NULL check, unlike the string
                // columns above.
                instance.deviceTypeId = cursor.getLong(i24);
                instance.timeZoneId = cursor.getLong(i25);
                instance.modelId = cursor.getLong(i26);
                String deviceId = cursor.isNull(i27) ? null : cursor.getString(i27);
                // The Kotlin null check throws when the `deviceId` column is NULL. The same holds
                // for `anonymousId` and `os`, so such a row makes the whole read throw instead of
                // returning a partial entity.
                Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
                instance.deviceId = deviceId;
                String anonymousId = cursor.isNull(i28) ? null : cursor.getString(i28);
                Intrinsics.checkNotNullParameter(anonymousId, "<set-?>");
                instance.anonymousId = anonymousId;
                instance.osVersionId = cursor.getLong(i29);
                instance.flagTime = cursor.getLong(i30);
                String os = cursor.isNull(i31) ? null : cursor.getString(i31);
                Intrinsics.checkNotNullParameter(os, "<set-?>");
                instance.os = os;
                // `rowId` is read as an int, while the other id columns are read as longs.
                instance.rowId = cursor.getInt(i32);
                clickHandler = instance;
            }
            return clickHandler;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
