package app.zennonix.stats;

import vault.VaultDatabaseHolder;

/** Kinds of CrashStatsQueryCallable that no code in the app builds: a vault SDK class the commit lacks (vault.VaultDatabaseHolder). They stay
 * out of the build (README). */
final class CrashStatsQueryCallableUnbuiltKinds {
    Object invoke(int kind) {
        switch (kind) {
            case 8: {
                Cursor vaultCursor = RoomQueryHelper.query((VaultDatabase_Impl) ((VaultDatabaseHolder) this.source).database, (RoomSQLiteQuery) this.query, false);
                try {
                    return (!vaultCursor.moveToFirst() || vaultCursor.isNull(0)) ? null : vaultCursor.getString(0);
                } finally {
                    vaultCursor.close();
                }
            }
        } // end of switch
        return null;
    }
}
