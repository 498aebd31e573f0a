/*
 * Read-only fetch times and boolean online and expansion flags, plus
 * saveLastAutoLockVaultScreenStoppedTime, the only method here that returns nothing.
 */
package app.vault;

public interface VaultTimestamps {
    long getLicenseDetailsFetchTime();

    long getOpenVaultDetailsFetchTime();

    long getPassphraseDetailFetchTime();

    long getTimeLapseSinceLastAutoLockActivityStopped();

    boolean isAppOnline();

    boolean isChambersExpandedByDefault();

    void saveLastAutoLockVaultScreenStoppedTime();
}
