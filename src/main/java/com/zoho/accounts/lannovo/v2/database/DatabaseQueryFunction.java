/*
 * Runs one fixed SQL statement against an SQLite connection, chosen by an integer kind and fed by
 * two strings captured at construction. Most kinds are updates, chiefly moving rows from one zuid
 * to another or rewriting part of a groupId, across the AdditionalGroupInfo,
 * AuthenticatorExternal, AuthenticatorForWatch, GroupModified, TPAGroup, TPAModified, TPASecrets
 * and UserConfig tables; these return Unit. The other kinds are lookups that map rows to
 * AuthenticatorExternal, TPAGroup or AccountUser objects, or return a group count. Each branch
 * prepares its own statement, binds the two values, steps it and closes it in a finally block, so
 * no statement outlives a call and an instance holds no mutable state.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;


import androidx.room.util.SQLiteStatementUtil;

import N3.SQLiteConnection;

import kotlin.Unit;

import app.model2.AuthenticatorExternal;

import model.AccountUser;

import account.TPAGroup;

import java.util.ArrayList;

import java.util.List;
import access.SyncDataConverter;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseQueryFunction implements Function1 {
    /**
     * Bound as the first text parameter of each branch: the new zuid in the zuid moves, both the
     * search text and the zuid filter in the REPLACE updates, and the first filter value in the
     * lookups.
     */
    public final String firstValue;
    /**
     * Bound as the second text parameter: for example the old zuid in the moves, the replacement
     * text in the REPLACE updates, and the second filter value in the lookups.
     */
    public final String secondValue;
    /**
     * Picks the branch of invoke: 0 to 19 are listed cases, and any other value, including the 20
     * set by the second constructor, runs the ZohoUser lookup.
     */
    public final int kind;

    /**
     * The argument order differs from the field order because kind sits between the two strings,
     * so new DatabaseQueryFunction(a, 3, b) binds a as zuid and b as tpaCode.
     */
    public DatabaseQueryFunction(String zuid, int kind, String existingZuid) {
        this.kind = kind;
        this.firstValue = zuid;
        this.secondValue = existingZuid;
    }

    // Runs the statement selected by kind, binding the two stored values, on the given connection.
    @Override
    public final Object invoke(Object connection) {
        // Both locals are reused: they first hold the values to bind, and in the lookup branches
        // they are later overwritten with column values from the row being read.
        String existingZuid;
        String zuid;
        // Every branch ends in a return, either after its finally block or from inside its try, so
        // no case falls through to the next.
        switch (this.kind) {
            case 0:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                // Rejects a null connection before any statement is prepared; the cast fails for
                // any object that is not an SQLiteConnection.
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves all AdditionalGroupInfo rows from the old zuid (secondValue) to the new
                // one (firstValue); if no rows match, the update changes nothing and still returns
                // Unit.
                var updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE AdditionalGroupInfo SET zuid=? WHERE zuid=?");
                try {
                    // Parameter indexes start at 1 and follow the order of the question marks in
                    // the SQL.
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    // A single step runs the update; its boolean result is ignored because an
                    // UPDATE yields no rows.
                    updateStatementBodyReference.step();
                }
                finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws, so a failed call leaves no open statement on the
                    // connection.
                    updateStatementBodyReference.close();
                }
                // Updates return Unit because the function type needs an object result.
                return Unit.INSTANCE;
            case 1:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Rewrites groupId by replacing every occurrence of firstValue with secondValue,
                // but only in rows whose zuid equals firstValue; with firstValue "a1" and
                // secondValue "b2", a groupId of "a1_7" under zuid "a1" becomes "b2_7".
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE AdditionalGroupInfo SET groupId = REPLACE(groupId, ?, ?) where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    // firstValue is bound twice, as the search text and as the zuid filter, so
                    // only rows whose zuid is already the search text are touched.
                    updateStatementBodyReference.bindText(3, zuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 2:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Reassigns every AuthenticatorExternal row of the old zuid (secondValue) to
                // firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE AuthenticatorExternal SET zuid = ? WHERE zuid = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 3:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Lists the AuthenticatorExternal rows whose zuid is firstValue and whose tpaCode
                // is secondValue; under SQL comparison rules a NULL tpaCode never equals a bound
                // value, so such rows are not returned.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT * FROM AuthenticatorExternal WHERE zuid =? AND tpaCode = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    // Column positions are looked up by name before stepping, so the table's
                    // column order does not matter, and a missing column makes the call fail
                    // before any row is read.
                    var zuidStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "zuid");
                    var secretStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "secret");
                    var issuerStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "issuer");
                    var emailStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "email");
                    var displayNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "displayName");
                    var digitsStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "digits");
                    var periodStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "period");
                    var syncStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "sync");
                    var tpaCodeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "tpaCode");
                    var tpaCreatedTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "tpaCreatedTime");
                    // An empty result gives an empty list, not null.
                    List resultList = new ArrayList();
                    // Each step moves to the next row until none remain, and one
                    // AuthenticatorExternal is added per row in the order SQLite returns them.
                    while (updateStatementBodyReference.step()) {
                        // From here zuid and existingZuid hold the row's zuid and secret; the
                        // bound values are no longer read once stepping has begun.
                        zuid = updateStatementBodyReference.getText(zuidStatementReferenceColumnIndex);
                        existingZuid = updateStatementBodyReference.getText(secretStatementReferenceColumnIndex);
                        var issuer = updateStatementBodyReference.getText(issuerStatementReferenceColumnIndex);
                        var email = updateStatementBodyReference.getText(emailStatementReferenceColumnIndex);
                        var displayName = updateStatementBodyReference.getText(displayNameStatementReferenceColumnIndex);
                        // Integer columns are read as long and narrowed to int; a stored 6 stays
                        // 6, while a value beyond the int range would lose its high bits.
                        int digits = (int)updateStatementBodyReference.getLong(digitsStatementReferenceColumnIndex);
                        int period = (int)updateStatementBodyReference.getLong(periodStatementReferenceColumnIndex);
                        int sync = (int)updateStatementBodyReference.getLong(syncStatementReferenceColumnIndex);
                        // tpaCode is checked for NULL first, so a missing code becomes a Java null
                        // in the object.
                        String tpaCode = updateStatementBodyReference.isNull(tpaCodeStatementReferenceColumnIndex) ? null : updateStatementBodyReference.getText(tpaCodeStatementReferenceColumnIndex);
                        // tpaCreatedTime keeps the full long width, unlike the narrowed digits,
                        // period and sync columns.
                        long tpaCreatedTime = updateStatementBodyReference.getLong(tpaCreatedTimeStatementReferenceColumnIndex);
                        // The constructor arguments are positional: zuid, secret, issuer, email,
                        // displayName, digits, period, sync, tpaCode, tpaCreatedTime, in the same
                        // order as the reads above.
                        var authenticatorExternal = new AuthenticatorExternal(zuid, existingZuid, issuer, email, displayName, digits, period, sync, tpaCode, tpaCreatedTime);
                        resultList.add(authenticatorExternal);
                    }
                    // The return is inside try, so the finally block closes the statement only
                    // after the list is complete.
                    return resultList;
                }
                finally {
                    updateStatementBodyReference.close();
                }
            case 4:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Sets tpaCode to firstValue on every AuthenticatorExternal row of zuid
                // secondValue; here secondValue is the filter and firstValue the new value.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE AuthenticatorExternal SET tpaCode=? WHERE zuid = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 5:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Looks up an AuthenticatorExternal by zuid (firstValue) and secret (secondValue),
                // and maps its columns the same way as kind 3.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT * FROM AuthenticatorExternal WHERE zuid =? AND secret = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    var zuidStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "zuid");
                    var secretStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "secret");
                    var issuerStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "issuer");
                    var emailStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "email");
                    var displayNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "displayName");
                    var digitsStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "digits");
                    var periodStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "period");
                    var syncStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "sync");
                    var tpaCodeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "tpaCode");
                    var tpaCreatedTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "tpaCreatedTime");
                    AuthenticatorExternal result;
                    // Only the first row is read; if several match, the rest are left unread when
                    // the statement is closed.
                    if (updateStatementBodyReference.step()) {
                        zuid = updateStatementBodyReference.getText(zuidStatementReferenceColumnIndex);
                        existingZuid = updateStatementBodyReference.getText(secretStatementReferenceColumnIndex);
                        var issuer = updateStatementBodyReference.getText(issuerStatementReferenceColumnIndex);
                        var email = updateStatementBodyReference.getText(emailStatementReferenceColumnIndex);
                        var displayName = updateStatementBodyReference.getText(displayNameStatementReferenceColumnIndex);
                        int digits = (int)updateStatementBodyReference.getLong(digitsStatementReferenceColumnIndex);
                        int period = (int)updateStatementBodyReference.getLong(periodStatementReferenceColumnIndex);
                        int sync = (int)updateStatementBodyReference.getLong(syncStatementReferenceColumnIndex);
                        String tpaCode = updateStatementBodyReference.isNull(tpaCodeStatementReferenceColumnIndex) ? null : updateStatementBodyReference.getText(tpaCodeStatementReferenceColumnIndex);
                        long tpaCreatedTime = updateStatementBodyReference.getLong(tpaCreatedTimeStatementReferenceColumnIndex);
                        result = new AuthenticatorExternal(zuid, existingZuid, issuer, email, displayName, digits, period, sync, tpaCode, tpaCreatedTime);
                    } else {
                        // With no matching row the caller gets null, not an empty object.
                        result = null;
                    }
                    return result;
                }
                finally {
                    updateStatementBodyReference.close();
                }
            case 6:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves AuthenticatorForWatch rows from zuid secondValue to firstValue and sets
                // their state to 1 in the same statement, so state changes only on the rows that
                // move.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE AuthenticatorForWatch SET state = 1,zuid = ? where zuid = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 7:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // The same REPLACE rewrite as kind 1, applied to GroupModified: occurrences of
                // firstValue in groupId become secondValue in rows whose zuid is firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE GroupModified SET groupId = REPLACE(groupId, ?, ?) where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.bindText(3, zuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 8:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves GroupModified rows from zuid secondValue to firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE GroupModified SET zuid=? where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 9:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Counts TPAGroup rows named firstValue under zuid secondValue; COUNT(groupId)
                // skips rows whose groupId is NULL.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT COUNT(groupId) FROM TPAGroup WHERE groupName=? AND zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    int groupCount;
                    // An aggregate query yields one row, so the zero fallback applies only if
                    // stepping produces nothing.
                    if (updateStatementBodyReference.step()) {
                        // Column 0 is the single COUNT result.
                        long count = updateStatementBodyReference.getLong(0);
                        groupCount = (int)count;
                    } else {
                        groupCount = 0;
                    }
                    // The int is boxed on return, so a count of 3 reaches the caller as the
                    // Integer 3.
                    return groupCount;
                }
                finally {
                    updateStatementBodyReference.close();
                }
            case 10:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // The same REPLACE rewrite on TPAGroup.groupId, limited to rows whose zuid is
                // firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPAGroup SET groupId = REPLACE(groupId, ?, ?) where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.bindText(3, zuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 11:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Finds the TPAGroup of zuid firstValue whose nextId is secondValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT * FROM TPAGroup WHERE zuid=? AND nextId=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    var serverGroupIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "serverGroupId");
                    var nextIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "nextId");
                    var groupNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "groupName");
                    var zuidStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "zuid");
                    var groupIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "groupId");
                    var cloudSyncStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "cloudSync");
                    var indexStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "index");
                    TPAGroup tPAGroup;
                    // Only the first matching row is mapped, and no match gives null.
                    if (updateStatementBodyReference.step()) {
                        zuid = updateStatementBodyReference.getText(serverGroupIdStatementReferenceColumnIndex);
                        existingZuid = updateStatementBodyReference.getText(nextIdStatementReferenceColumnIndex);
                        // serverGroupId and nextId go through the constructor, held briefly in the
                        // reused zuid and existingZuid locals; the other columns are set
                        // afterwards through setters and the public cloudSync and index fields.
                        tPAGroup = new TPAGroup(zuid, existingZuid);
                        tPAGroup.setGroupName(updateStatementBodyReference.getText(groupNameStatementReferenceColumnIndex));
                        tPAGroup.setZuid(updateStatementBodyReference.getText(zuidStatementReferenceColumnIndex));
                        // The groupId column is stored through setUniqueId.
                        tPAGroup.setUniqueId(updateStatementBodyReference.getText(groupIdStatementReferenceColumnIndex));
                        // cloudSync and index are narrowed from long to int, like the other
                        // integer columns.
                        tPAGroup.cloudSync = (int)updateStatementBodyReference.getLong(cloudSyncStatementReferenceColumnIndex);
                        tPAGroup.index = (int)updateStatementBodyReference.getLong(indexStatementReferenceColumnIndex);
                    } else {
                        tPAGroup = null;
                    }
                    return tPAGroup;
                }
                finally {
                    updateStatementBodyReference.close();
                }
            case 12:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves TPAGroup rows from zuid secondValue to firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPAGroup SET zuid = ? where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 13:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Looks up a TPAGroup by name (firstValue) and zuid (secondValue), in the same
                // parameter order as the count in kind 9.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT * FROM TPAGroup WHERE groupName = ? AND zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    var serverGroupIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "serverGroupId");
                    var nextIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "nextId");
                    var groupNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "groupName");
                    var zuidStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "zuid");
                    var groupIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "groupId");
                    var cloudSyncStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "cloudSync");
                    var indexStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "index");
                    TPAGroup tPAGroup;
                    // Maps the first match exactly as kind 11 does; further matches are ignored
                    // and no match gives null.
                    if (updateStatementBodyReference.step()) {
                        zuid = updateStatementBodyReference.getText(serverGroupIdStatementReferenceColumnIndex);
                        existingZuid = updateStatementBodyReference.getText(nextIdStatementReferenceColumnIndex);
                        tPAGroup = new TPAGroup(zuid, existingZuid);
                        tPAGroup.setGroupName(updateStatementBodyReference.getText(groupNameStatementReferenceColumnIndex));
                        tPAGroup.setZuid(updateStatementBodyReference.getText(zuidStatementReferenceColumnIndex));
                        tPAGroup.setUniqueId(updateStatementBodyReference.getText(groupIdStatementReferenceColumnIndex));
                        tPAGroup.cloudSync = (int)updateStatementBodyReference.getLong(cloudSyncStatementReferenceColumnIndex);
                        tPAGroup.index = (int)updateStatementBodyReference.getLong(indexStatementReferenceColumnIndex);
                    } else {
                        tPAGroup = null;
                    }
                    return tPAGroup;
                }
                finally {
                    updateStatementBodyReference.close();
                }
            case 14:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves TPAModified rows from zuid secondValue to firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPAModified SET zuid=? WHERE zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 15:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // The same REPLACE rewrite on TPAModified.groupId for rows whose zuid is
                // firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPAModified SET groupId = REPLACE(groupId, ?, ?) where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.bindText(3, zuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 16:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves TPASecrets rows from zuid secondValue to firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPASecrets SET zuid=? where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 17:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // The same REPLACE rewrite on TPASecrets.groupId for rows whose zuid is
                // firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPASecrets SET groupId = REPLACE(groupId, ?, ?) where zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.bindText(3, zuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 18:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Gives every TPASecrets row whose iconPath is secondValue the new path
                // firstValue, and resets appLogo to 0 in the same statement.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE TPASecrets SET appLogo=?,iconPath = ? where iconPath = ?");
                try {
                    // appLogo is the only non-text parameter, so the two strings shift to
                    // positions 2 and 3.
                    updateStatementBodyReference.bindLong(1, 0);
                    updateStatementBodyReference.bindText(2, zuid);
                    updateStatementBodyReference.bindText(3, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            case 19:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Moves UserConfig rows from zuid secondValue to firstValue.
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("UPDATE UserConfig SET zuid=? WHERE zuid=?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    updateStatementBodyReference.step();
                }
                finally {
                    updateStatementBodyReference.close();
                }
                return Unit.INSTANCE;
            default:
                zuid = this.firstValue;
                existingZuid = this.secondValue;
                Intrinsics.checkNotNullParameter((SQLiteConnection) connection, "_connection");
                // Reached by kind 20 from the second constructor and by any kind not listed above;
                // it matches a ZohoUser by emailId (firstValue) and location (secondValue).
                updateStatementBodyReference = ((SQLiteConnection) connection).prepare("SELECT * FROM ZohoUser WHERE emailId = ? AND location = ?");
                try {
                    updateStatementBodyReference.bindText(1, zuid);
                    updateStatementBodyReference.bindText(2, existingZuid);
                    // Every column index is resolved before the first step, so a schema missing
                    // any of these columns fails here even when no row matches.
                    var zuidStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "zuid");
                    var firstNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "firstName");
                    var lastNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "lastName");
                    var isPrimaryStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isPrimary");
                    var preferredModeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "preferredMode");
                    var bioTypeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "bioType");
                    var modeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "mode");
                    var emailIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "emailId");
                    var accessTokenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "accessToken");
                    var refreshTokenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "refreshToken");
                    var displayNameStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "displayName");
                    var setupCompletedStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "setupCompleted");
                    var secretStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "secret");
                    var isPassCodeLockStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isPassCodeLock");
                    var isPassPhraseEnabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isPassPhraseEnabled");
                    var isRestrictSignInStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isRestrictSignIn");
                    var isMfaDisabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isMfaDisabled");
                    var isNotificationOnStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isNotificationOn");
                    var isDarkThemeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isDarkTheme");
                    var isVerifiedStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isVerified");
                    var baseUrlStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "baseUrl");
                    var encryptedDeviceTokenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "encryptedDeviceToken");
                    var isReauthStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isReauth");
                    var clientSecretStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "clientSecret");
                    var syncDataStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "syncData");
                    var locationStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "location");
                    var trackDialogShownStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "trackDialogShown");
                    var totpCodeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "totpCode");
                    var totpCreatedTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "totpCreatedTime");
                    var serverTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "serverTime");
                    var systemTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "systemTime");
                    var appThemeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "appTheme");
                    var modifiedTimeStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "modifiedTime");
                    var isModifiedUserDataStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isModifiedUserData");
                    var isAccountManagerUserStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isAccountManagerUser");
                    var defaultHomeScreenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "defaultHomeScreen");
                    var isWearOsTotpEnabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isWearOsTotpEnabled");
                    var isWearOsMfaEnabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isWearOsMfaEnabled");
                    var isSmartSignInEnabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isSmartSignInEnabled");
                    var signInUsingLannoVoStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "signInUsingLannoVo");
                    var smartSignInStatusStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "smartSignInStatus");
                    var deviceIdStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "deviceId");
                    var isRegisteredTokenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isRegisteredToken");
                    var deviceTokenStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "deviceToken");
                    var isVaultEnabledStatementReferenceColumnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(updateStatementBodyReference, "isVaultEnabled");
                    AccountUser accountUser;
                    // Only the first matching user is mapped, and no match gives null.
                    if (updateStatementBodyReference.step()) {
                        zuid = updateStatementBodyReference.getText(zuidStatementReferenceColumnIndex);
                        // existingZuid now carries the firstName column and goes to the
                        // constructor's second position.
                        existingZuid = updateStatementBodyReference.getText(firstNameStatementReferenceColumnIndex);
                        var lastName = updateStatementBodyReference.getText(lastNameStatementReferenceColumnIndex);
                        // Flag columns become booleans by testing for non-zero after narrowing to
                        // int, so 1 and 2 both read as true and 0 as false.
                        boolean isPrimary = (int)updateStatementBodyReference.getLong(isPrimaryStatementReferenceColumnIndex) != 0;
                        int preferredMode = (int)updateStatementBodyReference.getLong(preferredModeStatementReferenceColumnIndex);
                        int bioType = (int)updateStatementBodyReference.getLong(bioTypeStatementReferenceColumnIndex);
                        int mode = (int)updateStatementBodyReference.getLong(modeStatementReferenceColumnIndex);
                        var emailId = updateStatementBodyReference.getText(emailIdStatementReferenceColumnIndex);
                        var accessToken = updateStatementBodyReference.getText(accessTokenStatementReferenceColumnIndex);
                        var refreshToken = updateStatementBodyReference.getText(refreshTokenStatementReferenceColumnIndex);
                        var displayName = updateStatementBodyReference.getText(displayNameStatementReferenceColumnIndex);
                        boolean isSetupCompleted = (int)updateStatementBodyReference.getLong(setupCompletedStatementReferenceColumnIndex) != 0;
                        var secret = updateStatementBodyReference.getText(secretStatementReferenceColumnIndex);
                        boolean isPassCodeLock = (int)updateStatementBodyReference.getLong(isPassCodeLockStatementReferenceColumnIndex) != 0;
                        boolean isPassPhraseEnabled = (int)updateStatementBodyReference.getLong(isPassPhraseEnabledStatementReferenceColumnIndex) != 0;
                        boolean isRestrictSignIn = (int)updateStatementBodyReference.getLong(isRestrictSignInStatementReferenceColumnIndex) != 0;
                        boolean isMfaDisabled = (int)updateStatementBodyReference.getLong(isMfaDisabledStatementReferenceColumnIndex) != 0;
                        boolean isNotificationOn = (int)updateStatementBodyReference.getLong(isNotificationOnStatementReferenceColumnIndex) != 0;
                        boolean isDarkTheme = (int)updateStatementBodyReference.getLong(isDarkThemeStatementReferenceColumnIndex) != 0;
                        boolean isVerified = (int)updateStatementBodyReference.getLong(isVerifiedStatementReferenceColumnIndex) != 0;
                        var baseUrl = updateStatementBodyReference.getText(baseUrlStatementReferenceColumnIndex);
                        var encryptedDeviceToken = updateStatementBodyReference.getText(encryptedDeviceTokenStatementReferenceColumnIndex);
                        boolean isReauth = (int)updateStatementBodyReference.getLong(isReauthStatementReferenceColumnIndex) != 0;
                        var clientSecret = updateStatementBodyReference.getText(clientSecretStatementReferenceColumnIndex);
                        // syncData is stored as text and turned into an object by
                        // SyncDataConverter.parse; a NULL column reaches the parser as a Java
                        // null.
                        var syncDataString = updateStatementBodyReference.isNull(syncDataStatementReferenceColumnIndex) ? null : updateStatementBodyReference.getText(syncDataStatementReferenceColumnIndex);
                        var syncData = SyncDataConverter.parse(syncDataString);
                        var location = updateStatementBodyReference.getText(locationStatementReferenceColumnIndex);
                        boolean shown = (int)updateStatementBodyReference.getLong(trackDialogShownStatementReferenceColumnIndex) != 0;
                        // A NULL totpCode is kept as a Java null.
                        var totpCode = updateStatementBodyReference.isNull(totpCodeStatementReferenceColumnIndex) ? null : updateStatementBodyReference.getText(totpCodeStatementReferenceColumnIndex);
                        // The time columns keep their full long width, unlike the narrowed mode,
                        // theme and status columns.
                        long totpCreatedTimeString = updateStatementBodyReference.getLong(totpCreatedTimeStatementReferenceColumnIndex);
                        long serverTime = updateStatementBodyReference.getLong(serverTimeStatementReferenceColumnIndex);
                        long systemTime = updateStatementBodyReference.getLong(systemTimeStatementReferenceColumnIndex);
                        int appTheme = (int)updateStatementBodyReference.getLong(appThemeStatementReferenceColumnIndex);
                        long modifiedTime = updateStatementBodyReference.getLong(modifiedTimeStatementReferenceColumnIndex);
                        // isReal receives the isModifiedUserData column.
                        boolean isReal = (int)updateStatementBodyReference.getLong(isModifiedUserDataStatementReferenceColumnIndex) != 0;
                        boolean isAccountManagerUser = (int)updateStatementBodyReference.getLong(isAccountManagerUserStatementReferenceColumnIndex) != 0;
                        // homeScreenPosition receives the defaultHomeScreen column, and
                        // signInUsingApp below receives signInUsingLannoVo.
                        int homeScreenPosition = (int)updateStatementBodyReference.getLong(defaultHomeScreenStatementReferenceColumnIndex);
                        boolean isWearOsTotpEnabled = (int)updateStatementBodyReference.getLong(isWearOsTotpEnabledStatementReferenceColumnIndex) != 0;
                        boolean isWearOsMfaEnabled = (int)updateStatementBodyReference.getLong(isWearOsMfaEnabledStatementReferenceColumnIndex) != 0;
                        boolean isSmartSignInEnabled = (int)updateStatementBodyReference.getLong(isSmartSignInEnabledStatementReferenceColumnIndex) != 0;
                        int signInUsingApp = (int)updateStatementBodyReference.getLong(signInUsingLannoVoStatementReferenceColumnIndex);
                        int smartSignInStatus = (int)updateStatementBodyReference.getLong(smartSignInStatusStatementReferenceColumnIndex);
                        String deviceId = updateStatementBodyReference.getText(deviceIdStatementReferenceColumnIndex);
                        boolean isRegisteredToken = (int)updateStatementBodyReference.getLong(isRegisteredTokenStatementReferenceColumnIndex) != 0;
                        String deviceToken = updateStatementBodyReference.getText(deviceTokenStatementReferenceColumnIndex);
                        // isVaultEnabledString holds the isVaultEnabled column as an int rather
                        // than a boolean like the other flags.
                        int isVaultEnabledString = (int)updateStatementBodyReference.getLong(isVaultEnabledStatementReferenceColumnIndex);
                        // The arguments are positional and must follow the AccountUser
                        // constructor's order; several local names differ from their column names,
                        // so match each one by its read above, not by its name.
                        accountUser = new AccountUser(zuid, existingZuid, lastName, isPrimary, preferredMode, bioType, mode, emailId, accessToken, refreshToken, displayName, isSetupCompleted, secret, isPassCodeLock, isPassPhraseEnabled, isRestrictSignIn, isMfaDisabled, isNotificationOn, isDarkTheme, isVerified, baseUrl, encryptedDeviceToken, isReauth, clientSecret, syncData, location, shown, totpCode, totpCreatedTimeString, serverTime, systemTime, appTheme, modifiedTime, isReal, isAccountManagerUser, homeScreenPosition, isWearOsTotpEnabled, isWearOsMfaEnabled, isSmartSignInEnabled, signInUsingApp, smartSignInStatus, deviceId, isRegisteredToken, deviceToken, isVaultEnabledString);
                    } else {
                        accountUser = null;
                    }
                    // The return is inside try, so the statement closes after the user is built.
                    return accountUser;
                }
                finally {
                    // The statement closes even if parsing syncData or building the user throws.
                    updateStatementBodyReference.close();
                }
        }
    }

    // Always selects the account-user lookup by e-mail and location; the dao is not kept.
    public DatabaseQueryFunction(String zuid, String existingZuid, AccountUserDao dao) {
        // 20 is not one of the listed cases, so this relies on invoke's default branch; adding a
        // case 20 would change what instances built here run.
        this.kind = 20;
        this.firstValue = zuid;
        this.secondValue = existingZuid;
    }
}
