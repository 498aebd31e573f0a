/*
 * Packs one database or list operation into a one-argument function. An int value and an object
 * argument are fixed at construction, and the connection or list is passed to invoke. Kind 0 reads
 * AuthenticatorExternal rows for a zuid and sync code into a list. Kinds 1 and 2 set
 * defaultHomeScreen or isVaultEnabled on the ZohoUser row for a zuid. Any other kind inserts a
 * collection into a list. Every statement prepared here is closed in a finally block, even when
 * binding or reading throws.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.room.util.SQLiteStatementUtil;
import app.model2.AuthenticatorExternal;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExternalAuthenticatorAction implements Function1 {

    /**
     * The int the chosen operation uses: the sync code for the query, the stored value for kinds 1
     * and 2, or the insert position for the list.
     */
    public final int value;

    /**
     * A zuid String for kinds 0 to 2 and a Collection for the list insert. invoke casts it without
     * checking.
     */
    public final Object argument;

    // Selects which operation invoke performs
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        String tpaCode;
        switch (kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                String zuid = (String) argument;
                SQLiteStatement statement = connection.prepare("SELECT * FROM AuthenticatorExternal WHERE zuid =? AND sync = ?");
                try {
                    statement.bindText(1, zuid);
                    statement.bindLong(2, value);
                    // Column positions are looked up by name once, before any row is stepped. A
                    // missing column throws instead of reading a wrong index.
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    int secretIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secret");
                    int issuerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issuer");
                    int emailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
                    int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "displayName");
                    int digitsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digits");
                    int periodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period");
                    int syncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sync");
                    int tpaCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tpaCode");
                    int tpaCreatedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tpaCreatedTime");
                    ArrayList arrayList = new ArrayList();
                    // Each step moves to the next matching row. When nothing matches, the result
                    // is an empty list, not null.
                    while (statement.step()) {
                        String rowZuid = statement.getText(zuidIndex);
                        String secret = statement.getText(secretIndex);
                        String issuer = statement.getText(issuerIndex);
                        String email = statement.getText(emailIndex);
                        String displayName = statement.getText(displayNameIndex);
                        // The integer columns are read as long and narrowed to int.
                        int digits = (int) statement.getLong(digitsIndex);
                        int period = (int) statement.getLong(periodIndex);
                        int sync = (int) statement.getLong(syncIndex);
                        // Only tpaCode is checked for NULL and can come back null. The other
                        // columns are read without that check.
                        if (statement.isNull(tpaCodeIndex)) {
                            tpaCode = null;
                        } else {
                            tpaCode = statement.getText(tpaCodeIndex);
                        }
                        arrayList.add(new AuthenticatorExternal(rowZuid, secret, issuer, email, displayName, digits, period, sync, tpaCode, statement.getLong(tpaCreatedTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            case 1:
                SQLiteConnection homeConnection = (SQLiteConnection) obj;
                int homeScreen = value;
                String homeZuid = (String) argument;
                SQLiteStatement homeStatement = homeConnection.prepare("UPDATE ZohoUser SET defaultHomeScreen=? WHERE zuid = ?");
                try {
                    homeStatement.bindLong(1, homeScreen);
                    homeStatement.bindText(2, homeZuid);
                    // A single step runs the update and no changed-row count is returned. A zuid
                    // with no ZohoUser row simply changes nothing.
                    homeStatement.step();
                } finally {
                    homeStatement.close();
                }
                return Unit.INSTANCE;
            case 2:
                SQLiteConnection vaultConnection = (SQLiteConnection) obj;
                int vaultEnabled = value;
                String vaultZuid = (String) argument;
                SQLiteStatement vaultStatement = vaultConnection.prepare("UPDATE ZohoUser SET isVaultEnabled=? WHERE zuid = ?");
                try {
                    vaultStatement.bindLong(1, vaultEnabled);
                    vaultStatement.bindText(2, vaultZuid);
                    vaultStatement.step();
                } finally {
                    vaultStatement.close();
                }
                return Unit.INSTANCE;
            default:
                // Inserts the collection into the list at the given position
                List list = (List) obj;
                // Returns the Boolean from addAll, which is true when the list changed. The
                // position must lie between 0 and the list size, or addAll throws
                // IndexOutOfBoundsException.
                return list.addAll(value, (Collection) argument);
        }
    }

    public ExternalAuthenticatorAction(int value, Object argument, int kind) {
        this.kind = kind;
        this.value = value;
        this.argument = argument;
    }

    /**
     * Shortcut for the kind 0 query. Note that the zuid comes first here, ahead of the sync code.
     */
    public ExternalAuthenticatorAction(String zuid, int value) {
        this.kind = 0;
        this.argument = zuid;
        this.value = value;
    }
}
