/*
 * Binds one UserTable onto a Room insert that writes all 21 APPUSER columns and replaces any row
 * the new one conflicts with. Room's EntityInsertionAdapter compiles the text from createQuery
 * into a statement. It then calls bind for each entity before running it. The column list in the
 * query and the indexes used in bind must therefore stay in step.
 */
package com.zoho.accounts.zohoaccounts.database;



import com.zoho.accounts.zohoaccounts.UserTable;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapter is typed on Object, so every entity passed in must be a UserTable or the cast in
 * bind fails.
 */
class UserDaoImplClosure extends EntityInsertionAdapter<Object> {

    public UserDaoImplClosure(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Placeholder n receives the value bound at index n in bind, counting from 1 in this
        // column order; for example, LOCATION is the fifth column and gets index 5. INSERT OR
        // REPLACE deletes a row that breaks a uniqueness constraint and inserts the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity1) {
        UserTable entity = (UserTable) entity1;
        // Each nullable string chooses between bindNull and bindString, so a missing value is
        // stored as SQL NULL; the same pattern repeats for every text column below.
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
        // Integer fields go straight through bindLong with no null branch.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; code
        // that reads the column must compare against these numbers.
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
    }
}
