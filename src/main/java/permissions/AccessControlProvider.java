package permissions;

import com.zoho.sdk.vault.db.VaultDatabase;

import vault.access.AccountSession;

/**
 * The vault's role-based access control for one signed-in user: the account (its roles and user
 * config) and the vault database that holds the role mappings. VaultComponents builds one per
 * vault; the secret view models take it beside their repositories.
 */
public final class AccessControlProvider {
    public final VaultDatabase database;
    public final AccountSession accountSession;

    public AccessControlProvider(VaultDatabase database, AccountSession accountSession) {
        this.database = database;
        this.accountSession = accountSession;
    }
}
