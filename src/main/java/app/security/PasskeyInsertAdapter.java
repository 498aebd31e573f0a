package app.security;

import com.zoho.sdk.vault.db.Passkey;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

/**
 * Binds Passkey rows to passkey_table; mode 0 replaces on conflict, any other mode ignores the
 * conflicting row.
 */
public final class PasskeyInsertAdapter extends B3.k_2 {
    public final int mode;
    public final PasskeyDao parent;

    public PasskeyInsertAdapter(PasskeyDao passkeyDao, VaultDatabase_Impl vaultDatabase_Impl, int i) {
        super(vaultDatabase_Impl);
        this.mode = i;
        this.parent = passkeyDao;
    }

    @Override
    public final String g() {
        switch (this.mode) {
            case 0:
                // Ten columns; the bind indexes in w follow this order exactly.
                return "INSERT OR REPLACE INTO `passkey_table` (`secretId`,`lastModifiedTime`,`credId`,`algorithm`,`uid`,`rpid`,`username`,`secureCredPrivateKey`,`passkeyCreationTime`,`lastUsedTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `passkey_table` (`secretId`,`lastModifiedTime`,`credId`,`algorithm`,`uid`,`rpid`,`username`,`secureCredPrivateKey`,`passkeyCreationTime`,`lastUsedTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void w(P3.j statement, Object obj) {
        // Both branches bind the same ten values; only g's SQL differs.
        switch (this.mode) {
            case 0:
                Passkey passkey = (Passkey) obj;
                statement.h(1, passkey.getSecretId());
                statement.h(2, passkey.getLastModifiedTime());
                if (passkey.getCredId() == null) {
                    statement.n(3);
                } else {
                    statement.y(3, passkey.getCredId());
                }
                // Algorithm is bound as a number and never NULL.
                statement.h(4, passkey.getAlgorithm());
                if (passkey.getUid() == null) {
                    statement.n(5);
                } else {
                    statement.y(5, passkey.getUid());
                }
                if (passkey.getRpId() == null) {
                    statement.n(6);
                } else {
                    statement.y(6, passkey.getRpId());
                }
                if (passkey.getUsername() == null) {
                    statement.n(7);
                } else {
                    statement.y(7, passkey.getUsername());
                }
                // The private key is passed through the DAO's converter before storage; a null
                // result is stored as SQL NULL.
                String privateKeyValue = this.parent.getCache().fromSecureCredPrivateKey(passkey.getSecureCredPrivateKey());
                if (privateKeyValue == null) {
                    statement.n(8);
                } else {
                    statement.y(8, privateKeyValue);
                }
                statement.h(9, passkey.getPasskeyCreationTime());
                // Index 10 is the last placeholder; a new column must be appended to both the SQL
                // and these binds.
                statement.h(10, passkey.getLastUsedTimeMs());
                return;
            default:
                Passkey passkey2 = (Passkey) obj;
                statement.h(1, passkey2.getSecretId());
                statement.h(2, passkey2.getLastModifiedTime());
                if (passkey2.getCredId() == null) {
                    statement.n(3);
                } else {
                    statement.y(3, passkey2.getCredId());
                }
                statement.h(4, passkey2.getAlgorithm());
                if (passkey2.getUid() == null) {
                    statement.n(5);
                } else {
                    statement.y(5, passkey2.getUid());
                }
                if (passkey2.getRpId() == null) {
                    statement.n(6);
                } else {
                    statement.y(6, passkey2.getRpId());
                }
                if (passkey2.getUsername() == null) {
                    statement.n(7);
                } else {
                    statement.y(7, passkey2.getUsername());
                }
                String privateKeyValue2 = this.parent.getCache().fromSecureCredPrivateKey(passkey2.getSecureCredPrivateKey());
                if (privateKeyValue2 == null) {
                    statement.n(8);
                } else {
                    statement.y(8, privateKeyValue2);
                }
                statement.h(9, passkey2.getPasskeyCreationTime());
                statement.h(10, passkey2.getLastUsedTimeMs());
                return;
        }
    }
}
