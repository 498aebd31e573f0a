/*
 * Getters for per-resource fetch times as primitive longs. The website icon time is a boxed Long
 * instead, so it can be null.
 */
package app.vault;

public interface VaultFetchTimes {
    long getAccessRequestsFetchTime();

    long getChamberFetchTime();

    long getOrgUsersFetchTime();

    long getOrgUsersGroupFetchTime();

    long getPasswordPolicyFetchTime();

    long getSecretTypeDetailsFetchTime();

    long getSecretsFetchTime();

    Long getWebsiteIconLastFetchTime();
}
