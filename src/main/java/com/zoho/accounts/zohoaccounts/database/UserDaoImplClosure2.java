/*
 * Binds one UserTable onto a Room update that overwrites all 21 APPUSER columns of the row whose
 * ZUID matches the entity's zuid. Room's EntityDeletionOrUpdateAdapter compiles createQuery once
 * and runs bind for each entity. UPDATE OR ABORT stops the statement and undoes its changes if a
 * constraint fails. The binding matches the insert adapter's, plus one trailing index for the
 * WHERE clause.
 */
package com.zoho.accounts.zohoaccounts.database;



import com.zoho.accounts.zohoaccounts.UserTable;
import androidx.room.RoomDatabase;

/**
 * The raw adapter type takes Object entities, so bind casts each one to UserTable.
 */
class UserDaoImplClosure2 extends androidx.room.EntityDeletionOrUpdateAdapter {

    public UserDaoImplClosure2(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // There are 22 placeholders: 1 to 21 fill the SET list in column order and 22 feeds the
        // WHERE clause. ZUID is set to the same value it is matched on, so it never changes. A
        // null zuid gives WHERE ZUID = NULL, which matches no row in SQL and updates nothing.
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity1) {
        UserTable entity = (UserTable) entity1;
        if (entity.zuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.zuid);
        }
        if (entity.email == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.email);
        }
        if (entity.displayName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.displayName);
        }
        statement.bindLong(4, entity.lannoVoLoggedIn);
        if (entity.location == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.location);
        }
        statement.bindLong(6, entity.enhancedVersion);
        if (entity.infoUpdatedTime == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.infoUpdatedTime);
        }
        if (entity.currScopes == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.currScopes);
        }
        if (entity.baseUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.baseUrl);
        }
        statement.bindLong(10, entity.signedIn);
        statement.bindLong(11, entity.status);
        if (entity.appLockStatus == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.appLockStatus);
        }
        // Booleans are written as 1 or 0, the same encoding the insert uses, so both paths store
        // identical values.
        final int _tmp = entity.mfaWithBiometricConfigured ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.mfaSetupCompleted ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.locale == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.locale);
        }
        if (entity.gender == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.gender);
        }
        if (entity.firstName == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.firstName);
        }
        if (entity.lastName == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.lastName);
        }
        if (entity.timeZone == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.timeZone);
        }
        if (entity.profileUpdatedTime == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.profileUpdatedTime);
        }
        if (entity.locationMeta == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.locationMeta);
        }
        // Index 22 repeats zuid for the WHERE clause; leaving it out would leave that parameter
        // unbound, which SQLite treats as NULL.
        if (entity.zuid == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.zuid);
        }
    }
}
