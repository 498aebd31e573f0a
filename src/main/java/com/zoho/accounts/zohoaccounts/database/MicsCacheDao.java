/*
 * Data access contract whose one operation deletes cached data for a zuid.
 */
package com.zoho.accounts.zohoaccounts.database;

public interface MicsCacheDao {
    void deleteCache(String zuid);
}
