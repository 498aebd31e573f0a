/*
 * Implements a one-argument function that, when kind is 0, takes a database connection, reads
 * every ActiveSessions row whose type matches sessionType, newest createdTime first, and maps each
 * row to a Session whose latitude and longitude are wrapped in an IpInfo. The list of sessions is
 * returned. The prepared statement is closed in a finally block, so it is released even when a
 * read throws. Any other kind casts the argument to Integer and then always throws.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.model2.IpInfo;
import com.zoho.accounts.lannovo.v2.model.Session;
import androidx.room.util.CursorUtil;
import driver.DbConnection;
import driver.DbStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSessionQuery implements Function1 {
    // 0 runs the active-session query; any other value fails an index lookup
    public final int kind;
    /**
     * Bound as the query's only parameter, and also placed in the default branch's exception
     * message.
     */
    public final int sessionType;

    /**
     * The parameter order (sessionType, then kind) is the reverse of the field order, so callers
     * must pass them in this order.
     */
    public ActiveSessionQuery(int sessionType, int kind) {
        this.kind = kind;
        this.sessionType = sessionType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DbConnection _connection = (DbConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                String sql = "SELECT * FROM  ActiveSessions WHERE type =? ORDER BY createdTime DESC";
                DbStatement _stmt = _connection.prepare(sql);
                try {
                    int type = this.sessionType;
                    // Placeholder 1 is the single "?" in the SQL, and the int is widened to long
                    // for binding.
                    _stmt.bindLong(1, type);
                    // Column positions are looked up once by name before the loop, so the per-row
                    // reads do not depend on the order that SELECT * returns columns in.
                    int createdTimeIndex = CursorUtil.getColumnIndex(_stmt, "createdTime");
                    int sessionIdIndex = CursorUtil.getColumnIndex(_stmt, "sessionId");
                    int clientIdIndex = CursorUtil.getColumnIndex(_stmt, "clientId");
                    int appNameIndex = CursorUtil.getColumnIndex(_stmt, "appName");
                    int deviceNameIndex = CursorUtil.getColumnIndex(_stmt, "deviceName");
                    int osIndex = CursorUtil.getColumnIndex(_stmt, "os");
                    int locationIndex = CursorUtil.getColumnIndex(_stmt, "location");
                    int dateIndex = CursorUtil.getColumnIndex(_stmt, "date");
                    int typeIndex = CursorUtil.getColumnIndex(_stmt, "type");
                    int isPrimaryIndex = CursorUtil.getColumnIndex(_stmt, "isPrimary");
                    int isCurrentIndex = CursorUtil.getColumnIndex(_stmt, "isCurrent");
                    int latitudeIndex = CursorUtil.getColumnIndex(_stmt, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndex(_stmt, "longitude");
                    ArrayList destination = new ArrayList();
                    // Each step() moves to the next row. If no rows match, the loop never runs and
                    // an empty list is returned.
                    while (_stmt.step()) {
                        Integer isCurrentValue = null;
                        String createdTime = _stmt.isNull(createdTimeIndex) ? null : _stmt.getText(createdTimeIndex);
                        // sessionId, type and isPrimary are read without a null check, unlike the
                        // text columns around them.
                        String sessionId = _stmt.getText(sessionIdIndex);
                        String clientId = _stmt.isNull(clientIdIndex) ? null : _stmt.getText(clientIdIndex);
                        String appName = _stmt.isNull(appNameIndex) ? null : _stmt.getText(appNameIndex);
                        String deviceName = _stmt.isNull(deviceNameIndex) ? null : _stmt.getText(deviceNameIndex);
                        String os = _stmt.isNull(osIndex) ? null : _stmt.getText(osIndex);
                        String location = _stmt.isNull(locationIndex) ? null : _stmt.getText(locationIndex);
                        String date = _stmt.isNull(dateIndex) ? null : _stmt.getText(dateIndex);
                        int rowType = (int) _stmt.getLong(typeIndex);
                        // Any nonzero stored value means primary. For example, 1 and 5 both become
                        // true.
                        boolean isPrimary = (int) _stmt.getLong(isPrimaryIndex) != 0;
                        // isCurrent stays three-valued: SQL NULL gives null, 0 gives false, and
                        // any other value, such as 2, gives true.
                        if (!_stmt.isNull(isCurrentIndex)) {
                            isCurrentValue = Integer.valueOf((int) _stmt.getLong(isCurrentIndex));
                        }
                        destination.add(new Session(createdTime, sessionId, clientId, appName, deviceName, os, location, date, new IpInfo(_stmt.getDouble(latitudeIndex), _stmt.getDouble(longitudeIndex)), rowType, isPrimary, isCurrentValue != null ? Boolean.valueOf(isCurrentValue.intValue() != 0) : null));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            default:
                ((Integer) obj).intValue();
                // The message reports sessionType as the index, not the Integer argument.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.sessionType + '.');
        }
    }
}
