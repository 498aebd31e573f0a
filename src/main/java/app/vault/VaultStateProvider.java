package app.vault;

import vault.access.VaultState;

/**
 * Single getter that exposes a VaultState value.
 */
public interface VaultStateProvider {
    VaultState getVaultState();
}
