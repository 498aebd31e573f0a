/*
 * Writes a ZohoUser as one table row through Room's EntityInsertAdapter. createQuery supplies an
 * INSERT OR REPLACE naming 45 columns, and bind fills its 45 placeholders from the entity. UserDao
 * builds the adapter with a reference back to itself, and UserDaoAction's default kind drives it
 * with a ZohoUser array.
 */
package com.zoho.accounts.lannovo.v2.database;

import androidx.room.EntityInsertAdapter;


import androidx.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import kotlin.jvm.internal.Intrinsics;

public final class UserInsertAdapter extends EntityInsertAdapter {
    /**
     * Back reference to the owning dao, read during bind to reach its converter.
     */
    public final UserDao userDao;

    public UserInsertAdapter(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public final void bind(SQLiteStatement dbStatement, Object obj) {
        // bind expects obj to be a ZohoUser; any other type fails the cast.
        ZohoUser value = (ZohoUser) obj;
        Intrinsics.checkNotNullParameter(dbStatement, "statement");
        String str = value.zuid;
        // Placeholder numbers run from 1 to 45 in the same order as the column list in
        // createQuery. Adding or removing a column means renumbering every later bind and changing
        // the matching read in readZohoUser.
        dbStatement.bindText(1, str);
        dbStatement.bindText(2, value.firstName);
        dbStatement.bindText(3, value.lastName);
        // Booleans are stored as 1 or 0, which readZohoUser turns back into booleans with a
        // nonzero test.
        dbStatement.bindLong(4, value.isPrimary ? 1L : 0L);
        // int fields widen to long without loss, so a stored value reads back unchanged after
        // readZohoUser's int cast.
        dbStatement.bindLong(5, value.preferredMode);
        dbStatement.bindLong(6, value.bioType);
        dbStatement.bindLong(7, value.mode);
        dbStatement.bindText(8, value.emailId);
        dbStatement.bindText(9, value.accessToken);
        dbStatement.bindText(10, value.refreshToken);
        dbStatement.bindText(11, value.displayName);
        dbStatement.bindLong(12, value.setupCompleted ? 1L : 0L);
        dbStatement.bindText(13, value.secret);
        dbStatement.bindLong(14, value.isPassCodeLock ? 1L : 0L);
        dbStatement.bindLong(15, value.isPassPhraseEnabled ? 1L : 0L);
        dbStatement.bindLong(16, value.isRestrictSignIn ? 1L : 0L);
        dbStatement.bindLong(17, value.isMfaDisabled ? 1L : 0L);
        dbStatement.bindLong(18, value.isNotificationOn ? 1L : 0L);
        dbStatement.bindLong(19, value.isDarkTheme ? 1L : 0L);
        dbStatement.bindLong(20, value.isVerified ? 1L : 0L);
        dbStatement.bindText(21, value.baseUrl);
        dbStatement.bindText(22, value.encryptedDeviceToken);
        dbStatement.bindLong(23, value.isReauth ? 1L : 0L);
        dbStatement.bindText(24, value.clientSecret);
        LaunchSync syncData = value.syncData;
        GsonParser converter = this.userDao.converter;
        // syncData is encoded with the same Gson call and type as UserDaoAction's kind 0 update,
        // so both writes store the same text for the same value. A null value is bound as SQL NULL
        // rather than the text null.
        String strRawJson = syncData == null ? null : new Gson().toJson(syncData, new WatchAuthenticatorRowAdapter().getType());
        if (strRawJson == null) {
            dbStatement.bindNull(25);
        } else {
            dbStatement.bindText(25, strRawJson);
        }
        dbStatement.bindText(26, value.location);
        dbStatement.bindLong(27, value.trackDialogShown ? 1L : 0L);
        String str2 = value.totpCode;
        // totpCode is the only plain text field bound with a null check; the others go straight to
        // bindText.
        if (str2 == null) {
            dbStatement.bindNull(28);
        } else {
            dbStatement.bindText(28, str2);
        }
        // Long fields are bound as they are, with no narrowing.
        dbStatement.bindLong(29, value.totpCreatedTime);
        dbStatement.bindLong(30, value.serverTime);
        dbStatement.bindLong(31, value.systemTime);
        dbStatement.bindLong(32, value.appTheme);
        dbStatement.bindLong(33, value.modifiedTime);
        dbStatement.bindLong(34, value.isModifiedUserData ? 1L : 0L);
        dbStatement.bindLong(35, value.isAccountManagerUser ? 1L : 0L);
        dbStatement.bindLong(36, value.defaultHomeScreen);
        dbStatement.bindLong(37, value.isWearOsTotpEnabled ? 1L : 0L);
        dbStatement.bindLong(38, value.isWearOsMfaEnabled ? 1L : 0L);
        dbStatement.bindLong(39, value.isSmartSignInEnabled ? 1L : 0L);
        dbStatement.bindLong(40, value.signInUsingLannoVo);
        dbStatement.bindLong(41, value.smartSignInStatus);
        dbStatement.bindText(42, value.deviceId);
        dbStatement.bindLong(43, value.isRegisteredToken ? 1L : 0L);
        dbStatement.bindText(44, value.deviceToken);
        dbStatement.bindLong(45, value.isVaultEnabled);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on the primary key or a unique constraint
        // is deleted and this one is written. Saving a user again with the same key therefore
        // overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `ZohoUser` (`zuid`,`firstName`,`lastName`,`isPrimary`,`preferredMode`,`bioType`,`mode`,`emailId`,`accessToken`,`refreshToken`,`displayName`,`setupCompleted`,`secret`,`isPassCodeLock`,`isPassPhraseEnabled`,`isRestrictSignIn`,`isMfaDisabled`,`isNotificationOn`,`isDarkTheme`,`isVerified`,`baseUrl`,`encryptedDeviceToken`,`isReauth`,`clientSecret`,`syncData`,`location`,`trackDialogShown`,`totpCode`,`totpCreatedTime`,`serverTime`,`systemTime`,`appTheme`,`modifiedTime`,`isModifiedUserData`,`isAccountManagerUser`,`defaultHomeScreen`,`isWearOsTotpEnabled`,`isWearOsMfaEnabled`,`isSmartSignInEnabled`,`signInUsingLannoVo`,`smartSignInStatus`,`deviceId`,`isRegisteredToken`,`deviceToken`,`isVaultEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
