/*
 * Sets a boolean flag column, stored as 1 or 0, on rows selected by a single key, with mode
 * choosing the table, column and key column. Modes 0 to 2 set isAddedToWidget on TPASecrets by
 * groupId, appId or zuid respectively. Mode 3 sets isWearOsTotpEnabled and any other mode sets
 * isWearOsMfaEnabled on the user table by zuid. Each branch prepares, binds, steps once and closes
 * its statement, returns Unit and rethrows failures unchecked.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetFlagUpdater implements Function1 {
    /**
     * Written as 1 when true and 0 when false.
     */
    public final boolean enabled;
    /**
     * Read as a groupId, appId or zuid depending on the mode.
     */
    public final String key;
    public final int mode;

    /**
     * Arguments run key, mode, then flag.
     */
    public WidgetFlagUpdater(String str, int i, boolean z) {
        this.mode = i;
        this.enabled = z;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    boolean z = this.enabled;
                    String str = this.key;
                    SQLiteConnection dbConnection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                    // Mode 0 changes every secret in the group at once.
                    SQLiteStatement statement = dbConnection.prepare("UPDATE TPASecrets SET isAddedToWidget = ? WHERE groupId=?");
                    try {
                        statement.bindLong(1, z ? 1L : 0L);
                        statement.bindText(2, str);
                        // When no row matches the key, nothing changes and no error is raised.
                        statement.step();
                    } finally {
                        // Closes the statement even if binding or stepping throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                case 1:
                    boolean z2 = this.enabled;
                    String str2 = this.key;
                    SQLiteConnection dbConnection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection2, "_connection");
                    // Mode 1 targets secrets by appId.
                    SQLiteStatement statement2 = dbConnection2.prepare("UPDATE TPASecrets SET isAddedToWidget = ? WHERE appId=?");
                    try {
                        statement2.bindLong(1, z2 ? 1L : 0L);
                        statement2.bindText(2, str2);
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return Unit.INSTANCE;
                case 2:
                    boolean z3 = this.enabled;
                    String str3 = this.key;
                    SQLiteConnection dbConnection3 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection3, "_connection");
                    // Mode 2 changes every secret stored under the zuid.
                    SQLiteStatement statement3 = dbConnection3.prepare("UPDATE TPASecrets SET isAddedToWidget = ? WHERE zuid=?");
                    try {
                        statement3.bindLong(1, z3 ? 1L : 0L);
                        statement3.bindText(2, str3);
                        statement3.step();
                    } finally {
                        statement3.close();
                    }
                    return Unit.INSTANCE;
                case 3:
                    boolean z4 = this.enabled;
                    String str4 = this.key;
                    SQLiteConnection dbConnection4 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection4, "_connection");
                    // Mode 3 updates the user row, not TPASecrets.
                    SQLiteStatement statement4 = dbConnection4.prepare("UPDATE ZohoUser SET isWearOsTotpEnabled=? WHERE zuid = ?");
                    try {
                        statement4.bindLong(1, z4 ? 1L : 0L);
                        statement4.bindText(2, str4);
                        statement4.step();
                    } finally {
                        statement4.close();
                    }
                    return Unit.INSTANCE;
                default:
                    boolean z5 = this.enabled;
                    String str5 = this.key;
                    SQLiteConnection dbConnection5 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection5, "_connection");
                    // Any mode above 3 also lands here.
                    SQLiteStatement statement5 = dbConnection5.prepare("UPDATE ZohoUser SET isWearOsMfaEnabled=? WHERE zuid = ?");
                    try {
                        statement5.bindLong(1, z5 ? 1L : 0L);
                        statement5.bindText(2, str5);
                        statement5.step();
                    } finally {
                        statement5.close();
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
