package com.zoho.accounts.zohoaccounts.database;

import B3.U_2;

/**
 * Exposes the three DAOs over the APPUSER, IAMOAuthTokens and MICSCache tables.
 */
public abstract class AppDatabase extends U_2 {
    public abstract MicsCacheDao getMicsCacheDao();

    public abstract TokenDao getTokenDao();

    public abstract UserDao getUserDao();
}
