/*
 * Binds Passkey entities into INSERT statements for passkey_table, the Room insertion adapter that
 * PasskeyDao drives. Mode 0 gives OR REPLACE, and any other value gives OR IGNORE. Both modes bind
 * the same ten columns the same way. The private key is the one column that goes through a
 * converter: the parent DAO's lazily fetched CacheDao turns it into a String before binding.
 * PasskeyDao's transaction wrapper calls insertAndReturnIdsList on the OR IGNORE instance, which
 * runs createQuery and then bind once per entity.
 */
package app.security;

import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

public final class PasskeyInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Only 0 is tested, so any nonzero value selects OR IGNORE.
     */
    public final int mode;
    /**
     * Supplies the CacheDao converter on each bind through its synchronized getCache.
     */
    public final PasskeyDao parent;

    public PasskeyInsertAdapter(PasskeyDao passkeyDao, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        super(vaultDatabase_Impl);
        this.mode = i;
        this.parent = passkeyDao;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Ten placeholders, with the order of the column list fixed to match the indexes
                // in bind.
                return "INSERT OR REPLACE INTO `passkey_table` (`secretId`,`lastModifiedTime`,`credId`,`algorithm`,`uid`,`rpid`,`username`,`secureCredPrivateKey`,`passkeyCreationTime`,`lastUsedTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `passkey_table` (`secretId`,`lastModifiedTime`,`credId`,`algorithm`,`uid`,`rpid`,`username`,`secureCredPrivateKey`,`passkeyCreationTime`,`lastUsedTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                Passkey passkey = (Passkey) obj;
                // secretId and lastModifiedTime are primitive longs bound directly, with no null
                // branch.
                statement.bindLong(1, passkey.getSecretId());
                statement.bindLong(2, passkey.getLastModifiedTime());
                // credId, uid, rpId and username may be null, and each null is bound as NULL, not
                // as an empty string.
                if (passkey.getCredId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, passkey.getCredId());
                }
                // algorithm is bound as an integer column.
                statement.bindLong(4, passkey.getAlgorithm());
                if (passkey.getUid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, passkey.getUid());
                }
                if (passkey.getRpId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, passkey.getRpId());
                }
                if (passkey.getUsername() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, passkey.getUsername());
                }
                // The private key is stored as the String the cache converter returns, and a null
                // result is bound as NULL at index 8.
                String privateKeyValue = this.parent.getCache().fromSecureCredPrivateKey(passkey.getSecureCredPrivateKey());
                if (privateKeyValue == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, privateKeyValue);
                }
                // Both times are stored as raw longs; the name of lastUsedTimeMs marks it as
                // milliseconds.
                statement.bindLong(9, passkey.getPasskeyCreationTime());
                statement.bindLong(10, passkey.getLastUsedTimeMs());
                return;
            // This branch repeats the case 0 bindings, so the modes differ only in the conflict
            // clause.
            default:
                Passkey passkey2 = (Passkey) obj;
                statement.bindLong(1, passkey2.getSecretId());
                statement.bindLong(2, passkey2.getLastModifiedTime());
                if (passkey2.getCredId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, passkey2.getCredId());
                }
                statement.bindLong(4, passkey2.getAlgorithm());
                if (passkey2.getUid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, passkey2.getUid());
                }
                if (passkey2.getRpId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, passkey2.getRpId());
                }
                if (passkey2.getUsername() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, passkey2.getUsername());
                }
                String privateKeyValue2 = this.parent.getCache().fromSecureCredPrivateKey(passkey2.getSecureCredPrivateKey());
                if (privateKeyValue2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, privateKeyValue2);
                }
                statement.bindLong(9, passkey2.getPasskeyCreationTime());
                statement.bindLong(10, passkey2.getLastUsedTimeMs());
                return;
        }
    }
}
