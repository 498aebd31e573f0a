/*
 * Maps one int kind to one fixed operation that runs when the object is invoked as a Kotlin
 * Function1. Kind 0 joins the prefix arg with the invocation argument. Every other kind treats the
 * argument as an open SQLiteConnection: it prepares one SQL statement against tables such as
 * AuthenticatorExternal, GroupModified, TPAGroup or PendingNotification, binds arg, and steps the
 * statement. It then maps the result to a model, a list, a string, an int or Unit. Both fields are
 * final and set once in the constructor, so an instance always runs the same statement with the
 * same input. Each database case prepares, binds, steps and reads inside try, and closes the
 * statement in finally.
 */
package app.db.query;

import account.TPAGroup;
import app.model2.AuthenticatorExternal;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import app.model3.GroupModified;
import app.model3.PendingNotification;
import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Single-argument callback whose work is chosen by {@code kind}; most kinds run a
 * database statement bound to {@code arg}.
 */
public final class DbQuery implements Function1 {
    /**
     * Selects the operation in invoke; values 0 and 2 to 28 each have their own case, and any
     * other value runs the TPASecrets count.
     */
    public final int kind;
    /**
     * Input for the selected operation: a salt string for kind 0, and the value bound as the first
     * statement parameter for the database kinds.
     */
    public final String arg;

    /**
     * Takes arg first and kind second, the reverse of the field order. No check is made on kind
     * here, so an unhandled value such as 1 or 29 is accepted and later falls through to the
     * default count.
     */
    public DbQuery(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Returns an Object whose type depends on kind: a String for kind 0, Unit.INSTANCE for plain
     * writes, an Integer for the changed-row and count cases, a single model or null for the
     * one-row lookups, and an ArrayList for the multi-row queries. For every kind but 0, an
     * argument of another type than SQLiteConnection fails the cast with ClassCastException before
     * any SQL runs.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                // The cast happens before the null check, so a non-String argument fails with
                // ClassCastException, while a null one passes the cast and then fails the Kotlin
                // parameter check.
                String it = (String) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // Non-blank input is prefixed: arg "ab" and input "x" give "abx". Blank input
                // (empty or whitespace only) yields arg when the input is shorter and the input
                // otherwise, so ties keep the input: input "" gives "ab", while input of three
                // spaces has length 3, which is not below 2, and is returned unchanged.
                return !StringsKt.isBlank(it) ? arg + it : it.length() < arg.length() ? arg : it;
            }
            case 2: {
                String it2 = this.arg;
                // Each database case follows the same order: cast the argument, check it is not
                // null, prepare the SQL, bind the values, step, read the columns, close.
                SQLiteConnection _connection = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Binding arg through the placeholder keeps its text out of the SQL string, so
                // quotes inside the session id cannot alter the statement.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM ActiveSessions WHERE sessionId =?");
                try {
                    _stmt.bindText(1, it2);
                    // One step runs the delete to completion; zero matching rows is not an error
                    // and still reaches the return.
                    _stmt.step();
                    // Statements that return no rows give back the shared value Unit.INSTANCE instead of a
                    // result.
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the prepared statement on every path, including
                    // a bind or step that throws; on a normal return the result has already been
                    // computed when this runs.
                    _stmt.close();
                }
            }
            case 3: {
                String it3 = this.arg;
                SQLiteConnection _connection2 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // Reads at most the first row; if several rows share the groupId, this query does
                // not fix which one comes first because it has no ORDER BY.
                SQLiteStatement _stmt2 = _connection2.prepare("SELECT * FROM AdditionalGroupInfo where groupId=?");
                try {
                    _stmt2.bindText(1, it3);
                    // Column positions are resolved by name once, before stepping.
                    // getColumnIndexOrThrow throws if the result lacks any of the three columns,
                    // so a schema change surfaces here rather than as a wrong read.
                    int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "groupId");
                    int _columnIndexOfIsExpanded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "isExpanded");
                    int _columnIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "zuid");
                    if (_stmt2.step()) {
                        String str = _stmt2.getText(_columnIndexOfGroupId);
                        String str2 = _stmt2.getText(_columnIndexOfZuid);
                        // isExpanded is stored as an integer: any nonzero value such as 1 or -1
                        // maps to true, and 0 maps to false. The long is narrowed to int first, so
                        // a value whose low 32 bits are all zero, such as 4294967296, also reads
                        // as false.
                        return new AdditionalGroupInfo(str, ((int) _stmt2.getLong(_columnIndexOfIsExpanded)) != 0, str2);
                    }
                    // No matching row yields null rather than an empty model.
                    return null;
                } finally {
                    _stmt2.close();
                }
            }
            case 4: {
                String it4 = this.arg;
                SQLiteConnection _connection3 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                // Removes every row whose zuid equals arg; several rows may match, and none
                // matching is not an error.
                SQLiteStatement _stmt3 = _connection3.prepare("DELETE FROM AdditionalGroupInfo WHERE zuid = ?");
                try {
                    _stmt3.bindText(1, it4);
                    _stmt3.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt3.close();
                }
            }
            case 5: {
                String it5 = this.arg;
                SQLiteConnection _connection4 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                // With no WHERE clause, this rewrites zuid on every row of AdditionalGroupInfo to
                // arg, whatever each row held before.
                SQLiteStatement _stmt4 = _connection4.prepare("UPDATE AdditionalGroupInfo SET zuid=?");
                try {
                    _stmt4.bindText(1, it5);
                    _stmt4.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt4.close();
                }
            }
            case 6: {
                String it6 = this.arg;
                SQLiteConnection _connection5 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                // Deletes by groupId, where kind 4 deletes by zuid; neither filter looks at the
                // other column.
                SQLiteStatement _stmt5 = _connection5.prepare("DELETE FROM AdditionalGroupInfo WHERE groupId = ?");
                try {
                    _stmt5.bindText(1, it6);
                    _stmt5.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt5.close();
                }
            }
            case 7: {
                String it7 = this.arg;
                SQLiteConnection _connection6 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                // The three sync placeholders are bound below to the literals 2, 3 and 4, not to
                // arg, so only rows whose sync is one of those values come back.
                String _sql = "SELECT * FROM AuthenticatorExternal WHERE zuid =? AND (sync = ? OR sync = ? OR sync = ?)";
                SQLiteStatement _stmt6 = _connection6.prepare(_sql);
                try {
                    _stmt6.bindText(1, it7);
                    // Placeholder indexes are 1-based: index 1 is zuid, and indexes 2 to 4 are the
                    // sync values in order.
                    _stmt6.bindLong(2, 2);
                    _stmt6.bindLong(3, 3);
                    _stmt6.bindLong(4, 4);
                    // All ten column indexes are looked up before the loop, so each row costs only
                    // positional reads.
                    int _columnIndexOfZuid2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "zuid");
                    int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "secret");
                    int _columnIndexOfIssuer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "issuer");
                    int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "email");
                    int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "displayName");
                    int _columnIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "digits");
                    int _columnIndexOfPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "period");
                    int _columnIndexOfSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "sync");
                    int _columnIndexOfTpaCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "tpaCode");
                    int _columnIndexOfTpaCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt6, "tpaCreatedTime");
                    // An empty list, not null, is returned when no row matches.
                    ArrayList result = new ArrayList();
                    while (_stmt6.step()) {
                        // Columns map by position into the AuthenticatorExternal constructor.
                        // tpaCode is the only column checked for NULL. digits, period and sync are
                        // narrowed from long to int, which keeps only the low 32 bits of larger
                        // values.
                        result.add(new AuthenticatorExternal(
                            _stmt6.getText(_columnIndexOfZuid2),
                            _stmt6.getText(_columnIndexOfSecret),
                            _stmt6.getText(_columnIndexOfIssuer),
                            _stmt6.getText(_columnIndexOfEmail),
                            _stmt6.getText(_columnIndexOfDisplayName),
                            (int) _stmt6.getLong(_columnIndexOfDigits),
                            (int) _stmt6.getLong(_columnIndexOfPeriod),
                            (int) _stmt6.getLong(_columnIndexOfSync),
                            _stmt6.isNull(_columnIndexOfTpaCode) ? null : _stmt6.getText(_columnIndexOfTpaCode),
                            _stmt6.getLong(_columnIndexOfTpaCreatedTime)
                        ));
                    }
                    return result;
                } finally {
                    _stmt6.close();
                }
            }
            case 8: {
                String it8 = this.arg;
                SQLiteConnection _connection7 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                // Uses the same row mapping as kind 7 but without the sync filter, sorted by
                // tpaCode ascending; in SQLite, rows whose tpaCode is NULL sort before all others.
                String _sql2 = "SELECT * FROM AuthenticatorExternal WHERE zuid =? ORDER BY tpaCode";
                SQLiteStatement _stmt7 = _connection7.prepare(_sql2);
                try {
                    _stmt7.bindText(1, it8);
                    int _columnIndexOfZuid3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "zuid");
                    int _columnIndexOfSecret2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "secret");
                    int _columnIndexOfIssuer2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "issuer");
                    int _columnIndexOfEmail2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "email");
                    int _columnIndexOfDisplayName2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "displayName");
                    int _columnIndexOfDigits2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "digits");
                    int _columnIndexOfPeriod2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "period");
                    int _columnIndexOfSync2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "sync");
                    int _columnIndexOfTpaCode2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "tpaCode");
                    int _columnIndexOfTpaCreatedTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt7, "tpaCreatedTime");
                    ArrayList result2 = new ArrayList();
                    while (_stmt7.step()) {
                        String col = _stmt7.getText(_columnIndexOfZuid3);
                        String col2 = _stmt7.getText(_columnIndexOfSecret2);
                        String col3 = _stmt7.getText(_columnIndexOfIssuer2);
                        String col4 = _stmt7.getText(_columnIndexOfEmail2);
                        String col5 = _stmt7.getText(_columnIndexOfDisplayName2);
                        int col6 = (int) _stmt7.getLong(_columnIndexOfDigits2);
                        int col7 = (int) _stmt7.getLong(_columnIndexOfPeriod2);
                        int col8 = (int) _stmt7.getLong(_columnIndexOfSync2);
                        // The isNull check turns a NULL tpaCode into Java null; the other text
                        // columns are read without a check.
                        String col9 = _stmt7.isNull(_columnIndexOfTpaCode2) ? null : _stmt7.getText(_columnIndexOfTpaCode2);
                        long col10 = _stmt7.getLong(_columnIndexOfTpaCreatedTime2);
                        result2.add(new AuthenticatorExternal(col, col2, col3, col4, col5, col6, col7, col8, col9, col10));
                    }
                    return result2;
                } finally {
                    _stmt7.close();
                }
            }
            case 9: {
                String it9 = this.arg;
                SQLiteConnection _connection8 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                // LIMIT 1 without ORDER BY returns one matching row, but does not fix which one
                // when several share the zuid.
                SQLiteStatement _stmt8 = _connection8.prepare("SELECT * FROM AuthenticatorExternal WHERE zuid =? LIMIT 1");
                try {
                    _stmt8.bindText(1, it9);
                    int _columnIndexOfZuid4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "zuid");
                    int _columnIndexOfSecret3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "secret");
                    int _columnIndexOfIssuer3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "issuer");
                    int _columnIndexOfEmail3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "email");
                    int _columnIndexOfDisplayName3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "displayName");
                    int _columnIndexOfDigits3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "digits");
                    int _columnIndexOfPeriod3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "period");
                    int _columnIndexOfSync3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "sync");
                    int _columnIndexOfTpaCode3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "tpaCode");
                    int _columnIndexOfTpaCreatedTime3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt8, "tpaCreatedTime");
                    // Starts as null and is replaced only if step finds a row, so no match returns
                    // null.
                    AuthenticatorExternal result3 = null;
                    if (_stmt8.step()) {
                        String col11 = _stmt8.getText(_columnIndexOfZuid4);
                        String col12 = _stmt8.getText(_columnIndexOfSecret3);
                        String col13 = _stmt8.getText(_columnIndexOfIssuer3);
                        String col14 = _stmt8.getText(_columnIndexOfEmail3);
                        String col15 = _stmt8.getText(_columnIndexOfDisplayName3);
                        int col16 = (int) _stmt8.getLong(_columnIndexOfDigits3);
                        int col17 = (int) _stmt8.getLong(_columnIndexOfPeriod3);
                        int col18 = (int) _stmt8.getLong(_columnIndexOfSync3);
                        String col19 = _stmt8.isNull(_columnIndexOfTpaCode3) ? null : _stmt8.getText(_columnIndexOfTpaCode3);
                        long col20 = _stmt8.getLong(_columnIndexOfTpaCreatedTime3);
                        result3 = new AuthenticatorExternal(col11, col12, col13, col14, col15, col16, col17, col18, col19, col20);
                    }
                    return result3;
                } finally {
                    _stmt8.close();
                }
            }
            case 10: {
                String it10 = this.arg;
                SQLiteConnection _connection9 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection9, "_connection");
                // With no WHERE clause, every row of AuthenticatorForWatch gets state 1 and its
                // zuid set to arg in a single update.
                SQLiteStatement _stmt9 = _connection9.prepare("UPDATE AuthenticatorForWatch SET state = 1,zuid = ?");
                try {
                    _stmt9.bindText(1, it10);
                    _stmt9.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt9.close();
                }
            }
            case 11: {
                String it11 = this.arg;
                SQLiteConnection _connection10 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection10, "_connection");
                // Touches only rows with the given zuid. This state -1 and the state 1 of kind 10
                // are the two state values written in this class.
                SQLiteStatement _stmt10 = _connection10.prepare("UPDATE AuthenticatorForWatch SET state = -1 where zuid=?");
                try {
                    _stmt10.bindText(1, it11);
                    _stmt10.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt10.close();
                }
            }
            case 12: {
                String it12 = this.arg;
                SQLiteConnection _connection11 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection11, "_connection");
                // Removes all AuthenticatorForWatch rows for the zuid and returns Unit, not a
                // count.
                SQLiteStatement _stmt11 = _connection11.prepare("DELETE FROM AuthenticatorForWatch WHERE zuid = ?");
                try {
                    _stmt11.bindText(1, it12);
                    _stmt11.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt11.close();
                }
            }
            case 13: {
                String it13 = this.arg;
                SQLiteConnection _connection12 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection12, "_connection");
                // Deletes every GroupModified row for the zuid; kind 19 deletes by groupId instead
                // and reports a count.
                SQLiteStatement _stmt12 = _connection12.prepare("DELETE FROM GroupModified WHERE zuid = ?");
                try {
                    _stmt12.bindText(1, it13);
                    _stmt12.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt12.close();
                }
            }
            case 14: {
                String it14 = this.arg;
                SQLiteConnection _connection13 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection13, "_connection");
                // Uses the same mapping as kind 15 but is keyed by zuid and capped at one row;
                // with no ORDER BY, the row chosen among several matches is not fixed.
                SQLiteStatement _stmt13 = _connection13.prepare("SELECT * FROM GroupModified WHERE zuid = ? LIMIT 1");
                try {
                    _stmt13.bindText(1, it14);
                    int _columnIndexOfGroupId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "groupId");
                    int _columnIndexOfSync4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "sync");
                    int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "created_time");
                    int _columnIndexOfGroupNameTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "group_name_time");
                    int _columnIndexOfNextIdTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "next_id_time");
                    int _columnIndexOfZuid5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt13, "zuid");
                    GroupModified result4 = null;
                    if (_stmt13.step()) {
                        String str3 = _stmt13.getText(_columnIndexOfGroupId2);
                        // sync is read as text in this table, unlike AuthenticatorExternal, where
                        // the sync column is read as a number.
                        String str4 = _stmt13.getText(_columnIndexOfSync4);
                        long j = _stmt13.getLong(_columnIndexOfCreatedTime);
                        long j2 = _stmt13.getLong(_columnIndexOfGroupNameTime);
                        long j3 = _stmt13.getLong(_columnIndexOfNextIdTime);
                        String str5 = _stmt13.getText(_columnIndexOfZuid5);
                        // Constructor order is groupId, sync, created_time, group_name_time,
                        // next_id_time, zuid; the three times stay longs without narrowing.
                        result4 = new GroupModified(str3, str4, j, j2, j3, str5);
                    }
                    return result4;
                } finally {
                    _stmt13.close();
                }
            }
            case 15: {
                String it15 = this.arg;
                SQLiteConnection _connection14 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection14, "_connection");
                // The groupId lookup reads only the first result row and returns null when none
                // matches.
                SQLiteStatement _stmt14 = _connection14.prepare("SELECT * FROM GroupModified WHERE groupId = ?");
                try {
                    _stmt14.bindText(1, it15);
                    int _columnIndexOfGroupId3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "groupId");
                    int _columnIndexOfSync5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "sync");
                    int _columnIndexOfCreatedTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "created_time");
                    int _columnIndexOfGroupNameTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "group_name_time");
                    int _columnIndexOfNextIdTime2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "next_id_time");
                    int _columnIndexOfZuid6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt14, "zuid");
                    GroupModified result5 = null;
                    if (_stmt14.step()) {
                        String str6 = _stmt14.getText(_columnIndexOfGroupId3);
                        String str7 = _stmt14.getText(_columnIndexOfSync5);
                        long j4 = _stmt14.getLong(_columnIndexOfCreatedTime2);
                        long j5 = _stmt14.getLong(_columnIndexOfGroupNameTime2);
                        long j6 = _stmt14.getLong(_columnIndexOfNextIdTime2);
                        String str8 = _stmt14.getText(_columnIndexOfZuid6);
                        result5 = new GroupModified(str6, str7, j4, j5, j6, str8);
                    }
                    return result5;
                } finally {
                    _stmt14.close();
                }
            }
            case 16: {
                String it16 = this.arg;
                SQLiteConnection _connection15 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection15, "_connection");
                // Only the groupId column is selected, so it is read at index 0. The first
                // placeholder gets the fixed text "delete" and the second gets arg. In SQL a NULL
                // sync fails the <> test, so such rows are skipped as well.
                SQLiteStatement _stmt15 = _connection15.prepare("SELECT groupId FROM GroupModified where (sync <> ?) AND zuid=? LIMIT 1");
                try {
                    _stmt15.bindText(1, "delete");
                    _stmt15.bindText(2, it16);
                    String result6 = null;
                    // null is returned both when no row matches and when the matching row's
                    // groupId is NULL, so the result alone cannot tell the two apart.
                    if (_stmt15.step() && !_stmt15.isNull(0)) {
                        result6 = _stmt15.getText(0);
                    }
                    return result6;
                } finally {
                    _stmt15.close();
                }
            }
            case 17: {
                String it17 = this.arg;
                SQLiteConnection _connection16 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection16, "_connection");
                // Like kind 5, this has no WHERE clause, so zuid is reset on every GroupModified
                // row.
                SQLiteStatement _stmt16 = _connection16.prepare("UPDATE GroupModified SET zuid=?");
                try {
                    _stmt16.bindText(1, it17);
                    _stmt16.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt16.close();
                }
            }
            case 18: {
                String it18 = this.arg;
                SQLiteConnection _connection17 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection17, "_connection");
                // Renames rows whose groupId is the fixed text "100001" to arg. Parameter 1 is the
                // new value and parameter 2 the old one, so swapping the binds would reverse the
                // rename.
                SQLiteStatement _stmt17 = _connection17.prepare("UPDATE GroupModified SET groupId=? where groupId = ?");
                try {
                    _stmt17.bindText(1, it18);
                    _stmt17.bindText(2, "100001");
                    _stmt17.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt17.close();
                }
            }
            case 19: {
                String it19 = this.arg;
                SQLiteConnection _connection18 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection18, "_connection");
                // Removes every GroupModified row with this groupId; more than one row may match.
                SQLiteStatement _stmt18 = _connection18.prepare("DELETE FROM GroupModified WHERE groupId=?");
                try {
                    _stmt18.bindText(1, it19);
                    _stmt18.step();
                    // Unlike the other deletes, this case returns the int produced by
                    // getTotalChangedRows on the same connection instead of Unit.INSTANCE. The call comes after step, so it sees
                    // the state left by this delete.
                    int result7 = SQLiteConnectionUtil.getTotalChangedRows(_connection18);
                    return result7;
                } finally {
                    _stmt18.close();
                }
            }
            case 20: {
                String it20 = this.arg;
                SQLiteConnection _connection19 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection19, "_connection");
                // Sets mark_read to 1 for the given msg_id even if it is already 1; a missing
                // msg_id changes nothing and still returns Unit.
                SQLiteStatement _stmt19 = _connection19.prepare("UPDATE NotificationData SET mark_read = 1 WHERE msg_id = ?");
                try {
                    _stmt19.bindText(1, it20);
                    _stmt19.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt19.close();
                }
            }
            case 21: {
                String it21 = this.arg;
                SQLiteConnection _connection20 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection20, "_connection");
                // Deletes all pending notifications for the zuid; the count follows below.
                SQLiteStatement _stmt20 = _connection20.prepare("DELETE FROM PendingNotification WHERE zuid = ?");
                try {
                    _stmt20.bindText(1, it21);
                    _stmt20.step();
                    // Returns the int from getTotalChangedRows after the delete, as kind 19 does.
                    int result8 = SQLiteConnectionUtil.getTotalChangedRows(_connection20);
                    return result8;
                } finally {
                    _stmt20.close();
                }
            }
            case 22: {
                String it22 = this.arg;
                SQLiteConnection _connection21 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection21, "_connection");
                // Returns every pending notification for the zuid as a list, empty when none
                // match; with no ORDER BY, list order is whatever SQLite yields.
                SQLiteStatement _stmt21 = _connection21.prepare("SELECT * FROM PendingNotification WHERE zuid = ?");
                try {
                    _stmt21.bindText(1, it22);
                    int _columnIndexOfZuid7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "zuid");
                    int _columnIndexOfPushMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "pushMsg");
                    int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "type");
                    // The variable is named for receivedTime but reads the id column; that value
                    // is what gets stored into receivedTime below.
                    int _columnIndexOfReceivedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt21, "id");
                    ArrayList result9 = new ArrayList();
                    while (_stmt21.step()) {
                        // type is the only column here checked for NULL; zuid and pushMsg are read
                        // directly.
                        PendingNotification model = new PendingNotification(
                            _stmt21.getText(_columnIndexOfZuid7),
                            _stmt21.getText(_columnIndexOfPushMsg),
                            _stmt21.isNull(_columnIndexOfType) ? null : _stmt21.getText(_columnIndexOfType)
                        );
                        // receivedTime is assigned after construction because it is not among the
                        // three constructor arguments.
                        model.receivedTime = _stmt21.getLong(_columnIndexOfReceivedTime);
                        result9.add(model);
                    }
                    return result9;
                } finally {
                    _stmt21.close();
                }
            }
            case 23: {
                String it23 = this.arg;
                SQLiteConnection _connection22 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection22, "_connection");
                // Removes all RecoveryMobile rows for the zuid and reports the changed-row count
                // below.
                SQLiteStatement _stmt22 = _connection22.prepare("DELETE FROM RecoveryMobile WHERE zuid = ?");
                try {
                    _stmt22.bindText(1, it23);
                    _stmt22.step();
                    // Returns the int from getTotalChangedRows after the delete, as kinds 19 and 21 do.
                    int result10 = SQLiteConnectionUtil.getTotalChangedRows(_connection22);
                    return result10;
                } finally {
                    _stmt22.close();
                }
            }
            case 24: {
                String it24 = this.arg;
                SQLiteConnection _connection23 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection23, "_connection");
                // Deletes by the recoveryMobile value rather than by zuid, and returns Unit
                // instead of a count, unlike kind 23.
                SQLiteStatement _stmt23 = _connection23.prepare("DELETE FROM RecoveryMobile WHERE recoveryMobile =?");
                try {
                    _stmt23.bindText(1, it24);
                    _stmt23.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt23.close();
                }
            }
            case 25: {
                String it25 = this.arg;
                SQLiteConnection _connection24 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection24, "_connection");
                // Removes every TPAGroup row for the zuid and returns Unit.
                SQLiteStatement _stmt24 = _connection24.prepare("DELETE FROM TPAGroup WHERE zuid = ?");
                try {
                    _stmt24.bindText(1, it25);
                    _stmt24.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt24.close();
                }
            }
            case 26: {
                String it26 = this.arg;
                SQLiteConnection _connection25 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection25, "_connection");
                // The backticks quote index because it is an SQL keyword; rows come back in
                // ascending index order.
                SQLiteStatement _stmt25 = _connection25.prepare("SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`");
                try {
                    _stmt25.bindText(1, it26);
                    // The variable names do not match the columns. serverGroupId and nextId feed
                    // the constructor, groupId becomes the unique id, cloudSync goes to maxRetries
                    // and index goes to pageSize, the last two narrowed from long to int.
                    int _columnIndexOfGroupId4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "serverGroupId");
                    int _columnIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "nextId");
                    int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "groupName");
                    int _columnIndexOfZuid8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "zuid");
                    int _columnIndexOfUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "groupId");
                    int _columnIndexOfMaxRetries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "cloudSync");
                    int _columnIndexOfPageSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt25, "index");
                    ArrayList result11 = new ArrayList();
                    while (_stmt25.step()) {
                        String str9 = _stmt25.getText(_columnIndexOfGroupId4);
                        String str10 = _stmt25.getText(_columnIndexOfNextId);
                        // Only two values go through the constructor; the remaining five are set
                        // on the new object before it is added.
                        TPAGroup model2 = new TPAGroup(str9, str10);
                        model2.setGroupName(_stmt25.getText(_columnIndexOfGroupName));
                        model2.setZuid(_stmt25.getText(_columnIndexOfZuid8));
                        model2.setUniqueId(_stmt25.getText(_columnIndexOfUniqueId));
                        model2.maxRetries = (int) _stmt25.getLong(_columnIndexOfMaxRetries);
                        model2.pageSize = (int) _stmt25.getLong(_columnIndexOfPageSize);
                        result11.add(model2);
                    }
                    return result11;
                } finally {
                    _stmt25.close();
                }
            }
            case 27: {
                String it27 = this.arg;
                SQLiteConnection _connection26 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection26, "_connection");
                // Returns the group names as a list of strings, empty when none match; unlike
                // kinds 26 and 28 there is no ORDER BY, so order is not fixed.
                SQLiteStatement _stmt26 = _connection26.prepare("SELECT groupName FROM TPAGroup WHERE zuid=?");
                try {
                    _stmt26.bindText(1, it27);
                    ArrayList result12 = new ArrayList();
                    while (_stmt26.step()) {
                        result12.add(_stmt26.getText(0));
                    }
                    return result12;
                } finally {
                    _stmt26.close();
                }
            }
            case 28: {
                String it28 = this.arg;
                SQLiteConnection _connection27 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection27, "_connection");
                // Runs the same query and mapping as kind 26; changing one without the other makes
                // the two kinds return different lists.
                SQLiteStatement _stmt27 = _connection27.prepare("SELECT * FROM TPAGroup WHERE zuid=? ORDER BY `index`");
                try {
                    _stmt27.bindText(1, it28);
                    int _columnIndexOfGroupId5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "serverGroupId");
                    int _columnIndexOfNextId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "nextId");
                    int _columnIndexOfGroupName2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "groupName");
                    int _columnIndexOfZuid9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "zuid");
                    int _columnIndexOfUniqueId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "groupId");
                    int _columnIndexOfMaxRetries2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "cloudSync");
                    int _columnIndexOfPageSize2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt27, "index");
                    ArrayList result13 = new ArrayList();
                    while (_stmt27.step()) {
                        String g1 = _stmt27.getText(_columnIndexOfGroupId5);
                        String g2 = _stmt27.getText(_columnIndexOfNextId2);
                        TPAGroup model3 = new TPAGroup(g1, g2);
                        model3.setGroupName(_stmt27.getText(_columnIndexOfGroupName2));
                        model3.setZuid(_stmt27.getText(_columnIndexOfZuid9));
                        model3.setUniqueId(_stmt27.getText(_columnIndexOfUniqueId2));
                        model3.maxRetries = (int) _stmt27.getLong(_columnIndexOfMaxRetries2);
                        model3.pageSize = (int) _stmt27.getLong(_columnIndexOfPageSize2);
                        result13.add(model3);
                    }
                    return result13;
                } finally {
                    _stmt27.close();
                }
            }
            // Reached for kind 1, for negative kinds and for anything above 28, since none of
            // those has a case of its own.
            default: {
                String it29 = this.arg;
                SQLiteConnection _connection28 = (SQLiteConnection) o;
                Intrinsics.checkNotNullParameter(_connection28, "_connection");
                // The second placeholder is bound to 1 below, so only rows with isAddedToWidget
                // equal to 1 are counted. COUNT(appId) skips rows whose appId is NULL: three
                // matching rows, one with a NULL appId, give 2.
                SQLiteStatement _stmt28 = _connection28.prepare("SELECT COUNT(appId) from TPASecrets where groupId = ? AND isAddedToWidget = ?");
                try {
                    _stmt28.bindText(1, it29);
                    _stmt28.bindLong(2, 1);
                    // COUNT returns exactly one row, so step normally succeeds; the start value 0
                    // only covers a step that returns false, and the long is narrowed to int.
                    int result14 = 0;
                    if (_stmt28.step()) {
                        result14 = (int) _stmt28.getLong(0);
                    }
                    return result14;
                } finally {
                    _stmt28.close();
                }
            }
        }
    }

}
