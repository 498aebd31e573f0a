/*
 * Builds one data-access object over a shared database each time it is called. Each instance fixes
 * an integer kind at construction. Each call to invoke creates a dao of the class that kind
 * selects and passes it the stored database. Kinds 0 through 18 each map to their own dao class,
 * and every other value falls to the default branch.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function0;

import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl;

public final class DaoFactory implements Function0 {
    /**
     * Selector for invoke; it is final, so one factory always yields the same dao class.
     */
    public final int kind;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl appDatabase, int i) {
        this.kind = i;
        this.database = appDatabase;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call allocates a fresh dao; calling invoke twice with kind 2
        // gives two distinct ZohoUserDao_Impl objects.
        switch(this.kind) {
            case 0: {
                return new ScorecardDao_Impl(this.database);
            }
            case 1: {
                return new AuthenticatorDao_Impl(this.database);
            }
            case 2: {
                return new ZohoUserDao_Impl(this.database);
            }
            case 3: {
                return new DeviceDao_Impl(this.database);
            }
            case 4: {
                return new ActiveSessionDao_Impl(this.database);
            }
            case 5: {
                return new ZohoAppsDao_Impl(this.database);
            }
            case 6: {
                return new CountryDao_Impl(this.database);
            }
            case 7: {
                return new LanguageDao_Impl(this.database);
            }
            case 8: {
                return new TimeZoneDao_Impl(this.database);
            }
            case 9: {
                return new RecoveryMobilesDao_Impl(this.database);
            }
            case 10: {
                return new PendingNotificationDao_Impl(this.database);
            }
            case 11: {
                return new UserConfigDao_Impl(this.database);
            }
            case 12: {
                return new TPAGroupDao_Impl(this.database);
            }
            case 13: {
                return new TPASecretsDao_Impl(this.database);
            }
            case 14: {
                return new TPAModifiedDao_Impl(this.database);
            }
            case 15: {
                return new GroupModifiedDao_Impl(this.database);
            }
            case 16: {
                return new AdditionalGroupInfoDao_Impl(this.database);
            }
            case 17: {
                return new AuthenticatorForWatchDao_Impl(this.database);
            }
            case 18: {
                return new UserNotificationDao_Impl(this.database);
            }
            // Any kind above 18 builds the post dao.
            default: {
                // Negative kinds reach this branch too, since the switch lists only 0 to 18.
                return new PostDao_Impl(this.database);
            }
        }
    }
}
