/*
 * Runs one of three statements on a SQLite connection, chosen by mode, using three strings whose
 * meaning depends on the mode. Mode 0 builds a TPASecrets from the first TPASecrets row matching
 * zuid, label and appName, or returns null. Mode 1 moves the secret with the given appId to a new
 * groupId and nextId and sets cloudSync to 1. Any other mode sets firstName and displayName on the
 * user row with the given zuid. The two updates return Unit, and every failure is rethrown
 * unchecked.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPASecrets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SecretUpdater implements Function1 {
    /**
     * Second string: label in mode 0, nextId in mode 1, displayName otherwise.
     */
    public final String label;
    /**
     * 0 selects a secret, 1 moves a secret, any other value updates a user's names.
     */
    public final int mode;
    /**
     * First string: zuid in mode 0, groupId in mode 1, firstName otherwise.
     */
    public final String zuid;
    /**
     * Third string: appName in mode 0, appId in mode 1, the user's zuid otherwise.
     */
    public final String appName;

    /**
     * Arguments are the mode, then the three strings in the order each branch binds them.
     */
    public SecretUpdater(int i, String str, String str2, String str3) {
        this.mode = i;
        this.zuid = str;
        this.label = str2;
        this.appName = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    String str = this.zuid;
                    String str2 = this.label;
                    String str3 = this.appName;
                    SQLiteConnection dbConnection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                    // The SELECT * column order is not relied on; each column is found by name
                    // below, and a missing one throws.
                    SQLiteStatement statement = dbConnection.prepare("SELECT * FROM TPASecrets WHERE zuid = ? AND label = ? AND appName=?");
                    TPASecrets tPASecrets;
                    try {
                        statement.bindText(1, str);
                        statement.bindText(2, str2);
                        statement.bindText(3, str3);
                        int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                        int nextIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nextId");
                        int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupId");
                        int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                        int appLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appLogo");
                        int durationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "durations");
                        int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                        int appSecretIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appSecret");
                        int cloudSyncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cloudSync");
                        int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "index");
                        int iconPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconPath");
                        int digitsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digits");
                        int algorithmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "algorithm");
                        int widgetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isAddedToWidget");
                        // Stays null when no row matches.
                        tPASecrets = null;
                        // Only the first matching row is read.
                        if (statement.step()) {
                            // Integer columns are narrowed from long to int, and isAddedToWidget
                            // becomes true for any nonzero value.
                            tPASecrets = new TPASecrets(statement.getText(appIdIndex), statement.getText(nextIdIndex), statement.getText(groupIdIndex), statement.getText(appNameIndex), (int) statement.getLong(appLogoIndex), (int) statement.getLong(durationsIndex), statement.getText(labelIndex), statement.getText(appSecretIndex), (int) statement.getLong(cloudSyncIndex), statement.getText(zuidIndex), (int) statement.getLong(positionIndex), statement.getText(iconPathIndex), (int) statement.getLong(digitsIndex), statement.getText(algorithmIndex), ((int) statement.getLong(widgetIndex)) != 0);
                        }
                    } finally {
                        // Closes the statement before returning, including when a column lookup
                        // throws.
                        statement.close();
                    }
                    return tPASecrets;
                case 1:
                    String groupId = this.zuid;
                    String nextId = this.label;
                    String appId = this.appName;
                    SQLiteConnection dbConnection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection2, "_connection");
                    SQLiteStatement statement2 = dbConnection2.prepare("UPDATE TPASecrets SET groupId=?,nextId = ?,cloudSync = ? where appId = ?");
                    try {
                        statement2.bindText(1, groupId);
                        statement2.bindText(2, nextId);
                        // cloudSync is always set to 1 by this update.
                        statement2.bindLong(3, 1L);
                        statement2.bindText(4, appId);
                        // A single step runs the UPDATE; if no row has the appId, nothing changes
                        // and no error is raised.
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return Unit.INSTANCE;
                default:
                    String firstName = this.zuid;
                    String displayName = this.label;
                    String userZuid = this.appName;
                    SQLiteConnection dbConnection3 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection3, "_connection");
                    // Targets the user table by zuid; an unknown zuid updates no rows.
                    SQLiteStatement statement3 = dbConnection3.prepare("UPDATE ZohoUser SET firstName=?, displayName=? WHERE zuid = ?");
                    try {
                        statement3.bindText(1, firstName);
                        statement3.bindText(2, displayName);
                        statement3.bindText(3, userZuid);
                        statement3.step();
                    } finally {
                        statement3.close();
                    }
                    return Unit.INSTANCE;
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
