package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function0;

import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl;

/**
 * A lazily called factory: each invoke creates a new dao instance selected by kind, all sharing
 * one database. Nothing is cached here, so each call gives a separate object.
 */
public final class DaoFactory implements Function0 {
    public final int kind;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl appDatabase, int i) {
        this.kind = i;
        this.database = appDatabase;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return new ScorecardDao_Impl(this.database);
            }
            case 1: {
                return new TpaModifiedDao(this.database);
            }
            case 2: {
                return new ModifiedTimeDao(this.database);
            }
            case 3: {
                return new SessionRepository(this.database);
            }
            case 4: {
                return new AccountUserDao(this.database);
            }
            case 5: {
                return new DaoHolderSeven(this.database);
            }
            case 6: {
                return new DaoHolderEight(this.database);
            }
            case 7: {
                return new DaoHolderNine(this.database);
            }
            case 8: {
                return new AppSecretDao(this.database);
            }
            case 9: {
                return new GroupModifiedDao(this.database);
            }
            case 10: {
                return new DaoHolderSix(this.database);
            }
            case 11: {
                return new WatchAuthenticatorDaos(this.database);
            }
            case 12: {
                return new TpaSecretsDao(this.database);
            }
            case 13: {
                return new DaoHolderFive(this.database);
            }
            case 14: {
                return new UserDao(this.database);
            }
            case 15: {
                return new GroupHolder(this.database);
            }
            case 16: {
                return new DatabaseHandle(this.database);
            }
            case 17: {
                return new DatabaseHolder(this.database);
            }
            // Any kind above 17 builds the external-authenticator dao.
            default: {
                return new ExternalAuthenticatorDao(this.database);
            }
        }
    }
}
