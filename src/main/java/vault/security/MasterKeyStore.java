package vault.security;

import java.security.KeyStore;

/**
 * The Android key store entries of the vault's master keys (VaultUtils.createMasterKey makes
 * them under an alias per account).
 */
public final class MasterKeyStore {
    private MasterKeyStore() {
    }

    /**
     * Removes the master key stored under alias; an alias with no entry is left as it is.
     */
    public static void deleteKey(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not delete the vault master key " + alias, e);
        }
    }
}
