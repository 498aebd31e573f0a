package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

/**
 * Exposes the three DAOs over the APPUSER, IAMOAuthTokens and MICSCache tables.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract MicsCacheDao getMicsCacheDao();

    public abstract TokenDao getTokenDao();

    public abstract UserDao getUserDao();
}
