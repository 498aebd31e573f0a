package dispatch;

import com.zoho.sdk.vault.util.ActivityFinder;

/**
 * Handed to every vault's lock manager when the vault is set up: the app's tracked activities,
 * which the vault screens are looked up in.
 */
public final class SecretCache {
    public final ActivityFinder activityFinder;

    public SecretCache(ActivityFinder activityFinder) {
        this.activityFinder = activityFinder;
    }
}
