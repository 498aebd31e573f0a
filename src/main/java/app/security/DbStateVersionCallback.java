/*
 * Room callback that checks, each time the database opens, whether the preference state was saved
 * for a different database version. On a mismatch it clears that state and queues a background
 * handler on the cached pool. It then always records the opened version, so the next open compares
 * against it.
 */
package app.security;

import app.vault.callbacks.CountResultHandler;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.util.VaultUtils;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DbStateVersionCallback extends RoomDatabase.Callback {

    public final DbStatePref statePref;
    public final VaultFileStore vaultProvider;

    public DbStateVersionCallback(DbStatePref dbStatePref, VaultFileStore vaultFileStore) {
        this.statePref = dbStatePref;
        this.vaultProvider = vaultFileStore;
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        DbStatePref dbStatePref = this.statePref;
        // Stored state belongs to another database version: drop it
        if (dbStatePref.getAssociatedDbVersion() != -1 && dbStatePref.getAssociatedDbVersion() != db.getVersion()) {
            dbStatePref.clearAll$library_release();

            // Runs on the cached pool rather than inside the open callback, handing the file store
            // and the argument 12 to the handler.
            VaultUtils.runOnCachedPool(new CountResultHandler(this.vaultProvider, 12));

        }

        // A stored value of -1 is treated as no version recorded, so a first open skips the clear
        // and only records the version here.
        dbStatePref.setAssociatedDbVersion(db.getVersion());
    }
}
