/*
 * Pairs a Secret with the VaultFileStore returned as its provider.
 */
package app.vault;

import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.providers.VaultFileStore;

public interface SecretHolder {
    Secret getSecret();

    VaultFileStore getProvider();
}
