/*
 * Maps an integer opcode and one string argument onto one of twenty-nine fixed SQLite statements
 * over the TPAGroup, TPASecrets and TPAModified tables, and runs it on a connection supplied at
 * call time. invoke receives the connection, switches on opcode, and calls one private method.
 * That method prepares its SQL, binds the argument (and sometimes a fixed literal or the value 1),
 * and steps. It then turns rows into TPAGroup, TPASecrets, TpaModified, String, list or count
 * results, and closes the statement in a finally block. The only state is the two final fields, so
 * one instance can be invoked repeatedly, and each call prepares a fresh statement.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPAGroup;
import account.TPASecrets;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model3.TpaModified;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is an immutable pair of opcode and argument. Implementing Function1 lets it be
 * passed wherever a one-argument function of the connection is expected; the connection arrives
 * typed as Object and is cast inside invoke.
 */
public final class TpaDatabaseOperation implements Function1 {
    /**
     * Selects the statement run by invoke. Values 0 through 28 each have their own case. Every
     * other value, including negatives and 29 upward, falls to the default case, which marks a
     * zuid's secrets as synced.
     */
    public final int opcode;
    /**
     * The single text value bound into the selected statement. Depending on opcode it acts as a
     * group id, zuid, tpaId, appId or appSecret; for updates it is the new value written into the
     * rows.
     */
    public final String argument;

    /**
     * Parameter order is argument first, opcode second, the reverse of the field declarations. For
     * example, new TpaDatabaseOperation("abc", 6) lists the groups of zuid "abc".
     */
    public TpaDatabaseOperation(String arg, int opcode) {
        this.opcode = opcode;
        this.argument = arg;
    }

    // Runs the statement selected by opcode on the given connection, bound to argument.
    @Override
    public final Object invoke(Object it) {
        // Each case casts the Object to SQLiteConnection; anything else throws ClassCastException,
        // which is caught below and rethrown unchanged. Writes return Unit.INSTANCE and multi-row
        // reads return a List. Single-row reads return an entity, a String or null. The two counts
        // and the two deletes return an int, autoboxed to Integer.
        try {
            switch (opcode) {
                case 0: return transaction$changeGroupId((SQLiteConnection) it, argument);
                case 1: return transaction$updateTpaGroupZuid((SQLiteConnection) it, argument);
                case 2: return getSecretListFromGroupId((SQLiteConnection) it, argument);
                case 3: return getGroupName((SQLiteConnection) it, argument);
                case 4: return deleteTpaGroup((SQLiteConnection) it, argument);
                case 5: return getGroupFromGroupId((SQLiteConnection) it, argument);
                case 6: return getGroupListFromZuid((SQLiteConnection) it, argument);
                case 7: return setGroupSyncTrue((SQLiteConnection) it, argument);
                case 8: return getAParticularTpaGroupFromZuid((SQLiteConnection) it, argument);
                case 9: return getAParticularSyncFromZuid((SQLiteConnection) it, argument);
                case 10: return transaction$deleteASyncById((SQLiteConnection) it, argument);
                case 11: return transaction$deleteSyncFromZuid((SQLiteConnection) it, argument);
                case 12: return getPendingSyncTpaId((SQLiteConnection) it, argument);
                case 13: return getAParticularSyncFromGroupId((SQLiteConnection) it, argument);
                case 14: return updateDeltaSyncZuidFromGroup((SQLiteConnection) it, argument);
                case 15: return getAParticularSyncFromId((SQLiteConnection) it, argument);
                case 16: return transaction$changeSyncGroupIdFromZuid((SQLiteConnection) it, argument);
                case 17: return transaction$getAParticularSecretList((SQLiteConnection) it, argument);
                case 18: return getSecretListWithPendingSync((SQLiteConnection) it, argument);
                case 19: return deleteSecretsFromZuid((SQLiteConnection) it, argument);
                case 20: return findSecretByAppSecret((SQLiteConnection) it, argument);
                case 21: return transaction$getAParticularSync((SQLiteConnection) it, argument);
                case 22: return transaction$updateSecretZuid((SQLiteConnection) it, argument);
                case 23: return deleteSecret((SQLiteConnection) it, argument);
                case 24: return transaction$changeTpaGroupId((SQLiteConnection) it, argument);
                case 25: return listSecretsFromAppId((SQLiteConnection) it, argument);
                case 26: return findSecretByGroupAndNextId((SQLiteConnection) it, argument);
                case 27: return getTpaCountOfZuid((SQLiteConnection) it, argument);
                case 28: return getTpaCountOfGroupId((SQLiteConnection) it, argument);
                // Any opcode not listed above reaches this branch, so a new operation needs its
                // own case before default rather than an unused number.
                default: return transaction$setCloudSyncTrue((SQLiteConnection) it, argument);
            }
        } catch (Throwable throwable) {
            // Routing the throwable through the generic helper lets checked exceptions leave
            // invoke, which declares none, without being wrapped. The throw keyword here only
            // satisfies the compiler, because the helper never returns normally.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * At the call site Java infers T as RuntimeException, so the compiler accepts the throw
     * without a throws clause. At run time the cast is erased, and the original object, checked or
     * not, propagates with its own type and stack trace.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Renames the group id on TPAGroup rows. Every row whose groupId equals the fixed literal
     * "100001" gets the argument as its new groupId; rows with other ids are untouched. Parameter
     * 1 is the new value and parameter 2 the literal matched, so swapping the two binds would
     * rewrite in the opposite direction. Opcodes 16 and 24 bind the same literal against
     * TPAModified and TPASecrets.
     */
    private Object transaction$changeGroupId(SQLiteConnection _connection, String newGroupId) {
        final String _sql = "UPDATE TPAGroup SET groupId=? where groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, newGroupId);
            _argIndex = 2;
            _stmt.bindText(_argIndex, "100001");
            // Stepping an UPDATE runs it to completion; its boolean result is ignored because no
            // rows come back.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the prepared statement even when bind or step throws.
            // Every method in this class follows the same prepare, try, close sequence.
            _stmt.close();
        }
    }

    /**
     * Writes the argument into zuid on every TPAGroup row, because the statement has no WHERE
     * clause. On an empty table it changes nothing and still returns Unit.INSTANCE. Opcodes 14 and
     * 22 do the same for TPAModified and TPASecrets.
     */
    private Object transaction$updateTpaGroupZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPAGroup SET zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every TPASecrets row whose groupId equals the argument, sorted by the index column.
     * The result is a new ArrayList that is empty, never null, when nothing matches. The index
     * column is backquoted because INDEX is an SQL keyword.
     */
    private Object getSecretListFromGroupId(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT * FROM TPASecrets WHERE groupId = ? ORDER BY `index`";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            // Column positions are resolved by name before the first step. A SELECT * result
            // missing any of these fifteen columns throws here rather than misreading data, and
            // the positions stay valid for every row of this statement.
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final List<TPASecrets> _result = new ArrayList<TPASecrets>();
            // Each step that returns true advances to the next row and false ends the loop, so the
            // list keeps the ORDER BY sequence.
            while (_stmt.step()) {
                final TPASecrets _item;
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits; values within int range, such as 30, pass through unchanged.
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                // The stored integer becomes a boolean by comparison with zero, so 1 or 2 give
                // true and 0 gives false.
                _tmpIsAddedToWidget = _tmp != 0;
                // The constructor takes the fifteen values positionally in exactly this order.
                // Reordering a column read without reordering these arguments would put values
                // into the wrong fields.
                _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the groupName of the first TPAGroup row with this groupId. It returns null in two
     * cases: when no row matches, and when the matching row's groupName is NULL. Callers cannot
     * tell these apart from the return value.
     */
    private Object getGroupName(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT groupName FROM TPAGroup WHERE groupId=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            final String _result;
            if (_stmt.step()) {
                final String _tmp;
                // Column 0 is the only selected column; testing isNull before getText is what maps
                // an SQL NULL to a Java null here.
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes every TPAGroup row with this groupId and returns the changed-row count that Room's
     * helper reads from the connection. For example, it gives 1 when one group was removed and 0
     * when none matched. TPASecrets and TPAModified rows with the same groupId are not touched by
     * this statement.
     */
    private int deleteTpaGroup(SQLiteConnection _connection, String groupId) {
        final String _sql = "DELETE FROM TPAGroup WHERE groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            _stmt.step();
            // The count is read only after step has run the DELETE, and before the statement is
            // closed, on the same connection.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reads the first TPAGroup row with this groupId into a TPAGroup, or returns null when none
     * matches. If several rows share the id, only the first one stepped is used, and the rest are
     * left unread when the statement closes.
     */
    private Object getGroupFromGroupId(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT * FROM TPAGroup WHERE groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            final int _cursorIndexOfServerGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverGroupId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final TPAGroup _result;
            if (_stmt.step()) {
                final String _tmpServerGroupId;
                _tmpServerGroupId = _stmt.getText(_cursorIndexOfServerGroupId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                // Only serverGroupId and nextId go through the constructor; the remaining columns
                // are applied afterwards through setters and direct field writes.
                _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
                _result.setGroupName(_stmt.getText(_cursorIndexOfGroupName));
                _result.setZuid(_stmt.getText(_cursorIndexOfZuid));
                _result.setUniqueId(_stmt.getText(_cursorIndexOfGroupId));
                // The cloudSync column is written into maxRetries and the index column into
                // pageSize, both narrowed to int. Code reading those fields from an object built
                // here therefore sees these column values.
                _result.maxRetries = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                _result.pageSize = (int) (_stmt.getLong(_cursorIndexOfIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns only the groupId column of TPAGroup rows for this zuid, in index order, as a list of
     * strings; an unknown zuid gives an empty list.
     */
    private Object getGroupListFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT groupId FROM TPAGroup WHERE zuid=? ORDER BY `index`";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            final List<String> _result = new ArrayList<String>();
            // Column 0 is the single selected column, so no name lookup is needed before reading
            // each row.
            while (_stmt.step()) {
                final String _item;
                _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Sets cloudSync to 1 on every TPAGroup row whose zuid matches; rows already at 1 are
     * rewritten with the same value. The default opcode does the same on TPASecrets.
     */
    private Object setGroupSyncTrue(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPAGroup SET cloudSync = ? WHERE zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The constant 1 is bound as a long parameter rather than written into the SQL;
            // parameter 1 is the value and parameter 2 the zuid, in placeholder order.
            final long _tmp = 1L;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Uses the same row mapping as the group-id lookup but filters by zuid, orders by index and
     * limits to one row. It returns the group with the lowest index for this zuid, or null when
     * the zuid has no groups; for example, indexes 3 and 1 give the group with index 1.
     */
    private Object getAParticularTpaGroupFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT * FROM TPAGroup WHERE zuid = ? ORDER BY `index` LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            final int _cursorIndexOfServerGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverGroupId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final TPAGroup _result;
            // A single step reads at most one row; with LIMIT 1 there is never a second row to
            // skip.
            if (_stmt.step()) {
                final String _tmpServerGroupId;
                _tmpServerGroupId = _stmt.getText(_cursorIndexOfServerGroupId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                _result = new TPAGroup(_tmpServerGroupId,_tmpNextId);
                _result.setGroupName(_stmt.getText(_cursorIndexOfGroupName));
                _result.setZuid(_stmt.getText(_cursorIndexOfZuid));
                _result.setUniqueId(_stmt.getText(_cursorIndexOfGroupId));
                _result.maxRetries = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                _result.pageSize = (int) (_stmt.getLong(_cursorIndexOfIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns one TpaModified row for this zuid, or null. No ORDER BY is given, so when several
     * rows match, SQL does not define which one LIMIT 1 keeps.
     */
    private Object getAParticularSyncFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT * FROM TPAModified WHERE zuid = ?  LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            // Twelve columns are resolved by name. The time columns are read as full long values
            // without narrowing, unlike the int columns of the secrets table.
            final int _cursorIndexOfTpaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tpaId");
            final int _cursorIndexOfSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
            final int _cursorIndexOfAppNameTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_name_time");
            final int _cursorIndexOfLabelTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label_time");
            final int _cursorIndexOfNextIdTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_id_time");
            final int _cursorIndexOfAppLogoTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_logo_time");
            final int _cursorIndexOfAppSecretTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_secret_time");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfAppDurationModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_duration_modified");
            final int _cursorIndexOfAppAdvanceOptionsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_advance_options_modified");
            final TpaModified _result;
            if (_stmt.step()) {
                final String _tmpTpaId;
                _tmpTpaId = _stmt.getText(_cursorIndexOfTpaId);
                final String _tmpSync;
                // sync is kept as text; the pending-sync query compares this same column with the
                // text "delete".
                _tmpSync = _stmt.getText(_cursorIndexOfSync);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                final long _tmpAppNameTime;
                _tmpAppNameTime = _stmt.getLong(_cursorIndexOfAppNameTime);
                final long _tmpLabelTime;
                _tmpLabelTime = _stmt.getLong(_cursorIndexOfLabelTime);
                final long _tmpNextIdTime;
                _tmpNextIdTime = _stmt.getLong(_cursorIndexOfNextIdTime);
                final long _tmpAppLogoTime;
                _tmpAppLogoTime = _stmt.getLong(_cursorIndexOfAppLogoTime);
                final long _tmpAppSecretTime;
                _tmpAppSecretTime = _stmt.getLong(_cursorIndexOfAppSecretTime);
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final long _tmpAppDurationModified;
                _tmpAppDurationModified = _stmt.getLong(_cursorIndexOfAppDurationModified);
                final boolean _tmpAppAdvanceOptionsModified;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfAppAdvanceOptionsModified));
                // The advance-options flag is stored as an integer and turned into a boolean by
                // comparison with zero.
                _tmpAppAdvanceOptionsModified = _tmp != 0;
                // The twelve values are passed positionally, so their order must match the
                // TpaModified constructor's parameter list.
                _result = new TpaModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreatedTime,_tmpAppNameTime,_tmpLabelTime,_tmpNextIdTime,_tmpAppLogoTime,_tmpAppSecretTime,_tmpZuid,_tmpAppDurationModified,_tmpAppAdvanceOptionsModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes the TPAModified rows with this tpaId and returns Unit.INSTANCE. Unlike opcodes 4 and
     * 23 it reports no row count, so a caller cannot tell whether a row existed.
     */
    private Object transaction$deleteASyncById(SQLiteConnection _connection, String tpaId) {
        final String _sql = "DELETE FROM TPAModified WHERE tpaId=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, tpaId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Removes every TPAModified row belonging to this zuid; having no matching rows is not an
     * error and still returns Unit.INSTANCE.
     */
    private Object transaction$deleteSyncFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "DELETE FROM TPAModified WHERE zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the tpaId of one TPAModified row for this zuid whose sync is not the text "delete",
     * or null. Rows with a NULL sync are skipped too, because in SQL NULL <> 'delete' is not true.
     * A NULL tpaId in the chosen row also yields null. Without ORDER BY, which qualifying row is
     * returned is not defined.
     */
    private Object getPendingSyncTpaId(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT tpaId FROM TPAModified where (sync <> ?) AND zuid=? LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The literal "delete" is bound as parameter 1 and the zuid as parameter 2, matching
            // the order of the two question marks in the SQL.
            _stmt.bindText(_argIndex, "delete");
            _argIndex = 2;
            _stmt.bindText(_argIndex, zuid);
            final String _result;
            if (_stmt.step()) {
                final String _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same twelve-column mapping as the zuid lookup, filtered on groupId. It returns null when no
     * TPAModified row has this group, and an unspecified one of them when several do.
     */
    private Object getAParticularSyncFromGroupId(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT * FROM TPAModified WHERE groupId = ?  LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            final int _cursorIndexOfTpaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tpaId");
            final int _cursorIndexOfSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
            final int _cursorIndexOfAppNameTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_name_time");
            final int _cursorIndexOfLabelTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label_time");
            final int _cursorIndexOfNextIdTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_id_time");
            final int _cursorIndexOfAppLogoTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_logo_time");
            final int _cursorIndexOfAppSecretTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_secret_time");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfAppDurationModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_duration_modified");
            final int _cursorIndexOfAppAdvanceOptionsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_advance_options_modified");
            final TpaModified _result;
            if (_stmt.step()) {
                final String _tmpTpaId;
                _tmpTpaId = _stmt.getText(_cursorIndexOfTpaId);
                final String _tmpSync;
                _tmpSync = _stmt.getText(_cursorIndexOfSync);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                final long _tmpAppNameTime;
                _tmpAppNameTime = _stmt.getLong(_cursorIndexOfAppNameTime);
                final long _tmpLabelTime;
                _tmpLabelTime = _stmt.getLong(_cursorIndexOfLabelTime);
                final long _tmpNextIdTime;
                _tmpNextIdTime = _stmt.getLong(_cursorIndexOfNextIdTime);
                final long _tmpAppLogoTime;
                _tmpAppLogoTime = _stmt.getLong(_cursorIndexOfAppLogoTime);
                final long _tmpAppSecretTime;
                _tmpAppSecretTime = _stmt.getLong(_cursorIndexOfAppSecretTime);
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final long _tmpAppDurationModified;
                _tmpAppDurationModified = _stmt.getLong(_cursorIndexOfAppDurationModified);
                final boolean _tmpAppAdvanceOptionsModified;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfAppAdvanceOptionsModified));
                _tmpAppAdvanceOptionsModified = _tmp != 0;
                _result = new TpaModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreatedTime,_tmpAppNameTime,_tmpLabelTime,_tmpNextIdTime,_tmpAppLogoTime,_tmpAppSecretTime,_tmpZuid,_tmpAppDurationModified,_tmpAppAdvanceOptionsModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Writes the argument into zuid on every TPAModified row; the statement has no WHERE clause,
     * so neither group nor any other column limits it.
     */
    private Object updateDeltaSyncZuidFromGroup(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPAModified SET zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Looks up a TpaModified row by exact tpaId and returns the first one stepped, or null. There
     * is no LIMIT, so any further matches are left unread when the statement closes.
     */
    private Object getAParticularSyncFromId(SQLiteConnection _connection, String id) {
        final String _sql = "SELECT * FROM TPAModified WHERE tpaId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, id);
            final int _cursorIndexOfTpaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tpaId");
            final int _cursorIndexOfSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_time");
            final int _cursorIndexOfAppNameTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_name_time");
            final int _cursorIndexOfLabelTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label_time");
            final int _cursorIndexOfNextIdTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_id_time");
            final int _cursorIndexOfAppLogoTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_logo_time");
            final int _cursorIndexOfAppSecretTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_secret_time");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfAppDurationModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_duration_modified");
            final int _cursorIndexOfAppAdvanceOptionsModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_advance_options_modified");
            final TpaModified _result;
            // Only one step is taken, so the method returns as soon as the first matching row is
            // mapped.
            if (_stmt.step()) {
                final String _tmpTpaId;
                _tmpTpaId = _stmt.getText(_cursorIndexOfTpaId);
                final String _tmpSync;
                _tmpSync = _stmt.getText(_cursorIndexOfSync);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final long _tmpCreatedTime;
                _tmpCreatedTime = _stmt.getLong(_cursorIndexOfCreatedTime);
                final long _tmpAppNameTime;
                _tmpAppNameTime = _stmt.getLong(_cursorIndexOfAppNameTime);
                final long _tmpLabelTime;
                _tmpLabelTime = _stmt.getLong(_cursorIndexOfLabelTime);
                final long _tmpNextIdTime;
                _tmpNextIdTime = _stmt.getLong(_cursorIndexOfNextIdTime);
                final long _tmpAppLogoTime;
                _tmpAppLogoTime = _stmt.getLong(_cursorIndexOfAppLogoTime);
                final long _tmpAppSecretTime;
                _tmpAppSecretTime = _stmt.getLong(_cursorIndexOfAppSecretTime);
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final long _tmpAppDurationModified;
                _tmpAppDurationModified = _stmt.getLong(_cursorIndexOfAppDurationModified);
                final boolean _tmpAppAdvanceOptionsModified;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfAppAdvanceOptionsModified));
                _tmpAppAdvanceOptionsModified = _tmp != 0;
                _result = new TpaModified(_tmpTpaId,_tmpSync,_tmpGroupId,_tmpCreatedTime,_tmpAppNameTime,_tmpLabelTime,_tmpNextIdTime,_tmpAppLogoTime,_tmpAppSecretTime,_tmpZuid,_tmpAppDurationModified,_tmpAppAdvanceOptionsModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Rewrites groupId on TPAModified rows: rows whose groupId is the fixed literal "100001" take
     * the argument as their new groupId. The argument is bound as the new group id value and is
     * not compared with the zuid column.
     */
    private Object transaction$changeSyncGroupIdFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPAModified SET groupId=? WHERE groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _argIndex = 2;
            _stmt.bindText(_argIndex, "100001");
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every TPASecrets row owned by this zuid, ordered by index, as a fresh list that is
     * empty when the zuid has none. It uses the same fifteen-column mapping as the group-id
     * listing and differs only in the WHERE column.
     */
    private Object transaction$getAParticularSecretList(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT * FROM TPASecrets WHERE zuid = ? ORDER BY `index`";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final List<TPASecrets> _result = new ArrayList<TPASecrets>();
            while (_stmt.step()) {
                final TPASecrets _item;
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists the appId of each secret for this zuid whose cloudSync is anything other than 1, for
     * example 0 or 2. Rows whose cloudSync is NULL are not returned, since NULL != 1 is not true
     * in SQL. After the default opcode sets cloudSync to 1 for a zuid, this query returns an empty
     * list for it.
     */
    private Object getSecretListWithPendingSync(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT appId FROM TPASecrets WHERE cloudSync!=? AND zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            final long _tmp = 1L;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindText(_argIndex, zuid);
            final List<String> _result = new ArrayList<String>();
            while (_stmt.step()) {
                final String _item;
                // No ORDER BY is given, so the list follows whatever order SQLite visits the
                // matching rows.
                _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes every TPASecrets row of this zuid and returns Unit.INSTANCE without a count.
     * TPAGroup and TPAModified rows of the same zuid are not touched by this statement.
     */
    private Object deleteSecretsFromZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "DELETE FROM TPASecrets WHERE zuid = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Finds a secret by exact appSecret text and returns the first matching row as TPASecrets, or
     * null. If two rows hold the same secret, which comes first is not defined because there is no
     * ORDER BY.
     */
    private Object findSecretByAppSecret(SQLiteConnection _connection, String appSecret) {
        final String _sql = "SELECT * FROM TPASecrets WHERE appSecret = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, appSecret);
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final TPASecrets _result;
            // A single step reads at most one row; an empty result leaves the result null instead
            // of throwing.
            if (_stmt.step()) {
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the secret with the lowest index for this zuid, or null when the zuid has none. The
     * ORDER BY with LIMIT 1 makes the choice defined; for example, indexes 2, 0 and 5 give the row
     * with index 0. It reads TPASecrets, not TPAModified.
     */
    private Object transaction$getAParticularSync(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT * FROM TPASecrets WHERE zuid = ? ORDER BY `index` LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final TPASecrets _result;
            if (_stmt.step()) {
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Sets zuid on every TPASecrets row regardless of its current owner, because there is no WHERE
     * clause. It returns Unit.INSTANCE even when the table is empty.
     */
    private Object transaction$updateSecretZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPASecrets SET zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Deletes the secret rows with this appId and returns the changed-row count from Room's
     * helper, read after step on the same connection. It gives 1 for a single removed secret and 0
     * when the appId is absent.
     */
    private int deleteSecret(SQLiteConnection _connection, String appId) {
        final String _sql = "DELETE FROM TPASecrets WHERE appId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, appId);
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Moves secrets from the fixed group id "100001" to the argument group id; secrets in other
     * groups keep their groupId. Parameter 1 is the new value and parameter 2 the literal being
     * matched.
     */
    private Object transaction$changeTpaGroupId(SQLiteConnection _connection, String newGroupId) {
        final String _sql = "UPDATE TPASecrets SET groupId=? where groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, newGroupId);
            _argIndex = 2;
            _stmt.bindText(_argIndex, "100001");
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every secret whose appId is greater than or equal to the argument, not just equal to
     * it, sorted by index rather than by appId. When both sides are text, the comparison is by
     * SQLite's text ordering: "b" matches stored "b" and "c" but not "a".
     */
    private Object listSecretsFromAppId(SQLiteConnection _connection, String appId) {
        final String _sql = "SELECT * FROM TPASecrets WHERE appId >= ? ORDER BY `index`";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, appId);
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final List<TPASecrets> _result = new ArrayList<TPASecrets>();
            while (_stmt.step()) {
                final TPASecrets _item;
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                _item = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the secret in this group whose nextId equals "-1", bound as a text parameter, or
     * null when none does. If several qualify, the first one stepped is returned, in no defined
     * order.
     */
    private Object findSecretByGroupAndNextId(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT * FROM TPASecrets WHERE groupId = ? AND nextId=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            _argIndex = 2;
            _stmt.bindText(_argIndex, "-1");
            final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appId");
            final int _cursorIndexOfNextId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nextId");
            final int _cursorIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
            final int _cursorIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
            final int _cursorIndexOfAppLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appLogo");
            final int _cursorIndexOfDurations = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "durations");
            final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
            final int _cursorIndexOfAppSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appSecret");
            final int _cursorIndexOfCloudSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cloudSync");
            final int _cursorIndexOfZuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
            final int _cursorIndexOfIconPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconPath");
            final int _cursorIndexOfDigits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digits");
            final int _cursorIndexOfAlgorithm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "algorithm");
            final int _cursorIndexOfIsAddedToWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAddedToWidget");
            final TPASecrets _result;
            if (_stmt.step()) {
                final String _tmpAppId;
                _tmpAppId = _stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId = _stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId = _stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName = _stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo = (int) (_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations = (int) (_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel = _stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret = _stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync = (int) (_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex = (int) (_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath = _stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits = (int) (_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm = _stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Counts the secrets of this zuid with COUNT(appId), which skips rows whose appId is NULL; for
     * example, three rows with one NULL appId give 2. An unknown zuid gives 0.
     */
    private int getTpaCountOfZuid(SQLiteConnection _connection, String zuid) {
        final String _sql = "SELECT COUNT(appId) from TPASecrets where zuid = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, zuid);
            final int _result;
            // An aggregate without GROUP BY yields one row even on an empty table, so the zero
            // fallback is reached only if step returns false.
            if (_stmt.step()) {
                _result = (int) (_stmt.getLong(0));
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same count as the zuid version but filtered by groupId; an unknown group gives 0, and invoke
     * returns the value boxed as an Integer.
     */
    private int getTpaCountOfGroupId(SQLiteConnection _connection, String groupId) {
        final String _sql = "SELECT COUNT(appId) from TPASecrets where groupId = ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, groupId);
            final int _result;
            if (_stmt.step()) {
                // The count arrives as a long and is narrowed to int to match the return type.
                _result = (int) (_stmt.getLong(0));
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The default branch reaches this method for any opcode not listed in invoke. It sets
     * cloudSync to 1 on every TPASecrets row of this zuid, mirroring opcode 7 on TPAGroup, and
     * returns Unit.INSTANCE without a count. A zuid with no secrets changes nothing.
     */
    private Object transaction$setCloudSyncTrue(SQLiteConnection _connection, String zuid) {
        final String _sql = "UPDATE TPASecrets SET cloudSync = ? WHERE zuid=?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            final long _tmp = 1L;
            // Parameter 1 is the constant 1 written into cloudSync and parameter 2 the zuid
            // filter, matching placeholder order in the SQL.
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindText(_argIndex, zuid);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
