/*
 * Turns one row of a ZohoUser query into a ZohoUser object, and owns the insert adapter that
 * writes such rows. The dao is built around a RoomDatabase and creates a single UserInsertAdapter.
 * That adapter keeps a reference back to the dao so its bind step can reach the shared converter.
 * readZohoUser looks up every column by name, then reads text, integer, boolean and JSON columns
 * in entity order and passes all 45 values by position to the ZohoUser constructor. Reading here
 * and writing in the adapter use matching encodings: booleans are stored as 0 or 1, and syncData
 * is stored as JSON text or SQL NULL.
 */
package com.zoho.accounts.lannovo.v2.database;

import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteStatement;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import androidx.room.util.SQLiteStatementUtil;

public final class UserDao {
    /**
     * Created once per dao. UserInsertAdapter reaches it through its userDao field while binding a
     * row, so the adapter and the dao share one instance.
     */
    public final GsonParser converter = new GsonParser();
    /**
     * The RoomDatabase this dao was constructed with, held for the dao's lifetime.
     */
    public final RoomDatabase __db;
    /**
     * Built in the constructor and never reassigned; UserDaoAction's default kind uses it to write
     * ZohoUser arrays.
     */
    public final UserInsertAdapter __insertAdapterOfZohoUser;

    public UserDao(RoomDatabase databaseRoot) {
        this.__db = databaseRoot;
        // Passing this before the constructor returns works here because field initializers run
        // before the constructor body. converter therefore already holds its GsonParser when the
        // adapter is built, and __db is set one line earlier.
        this.__insertAdapterOfZohoUser = new UserInsertAdapter(this);
    }

    // A missing column (index -1) yields the default value, except for NON-NULL text columns, which throw
    public final ZohoUser readZohoUser(SQLiteStatement dbStatement) {
        // Reads the row the statement is already positioned on and never calls step, so the caller
        // must step first and must stop once step returns false. Columns are found by name, so the
        // query may list them in any order or select only some of them; getColumnIndex returns -1
        // for a column the result lacks.
        int zuidIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "zuid");
        int firstNameIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "firstName");
        int lastNameIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "lastName");
        int isPrimaryIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isPrimary");
        int preferredModeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "preferredMode");
        int bioTypeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "bioType");
        int modeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "mode");
        int emailIdIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "emailId");
        int accessTokenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "accessToken");
        int refreshTokenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "refreshToken");
        int displayNameIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "displayName");
        int setupCompletedIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "setupCompleted");
        int secretIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "secret");
        int isPassCodeLockIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isPassCodeLock");
        int isPassPhraseEnabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isPassPhraseEnabled");
        int isRestrictSignInIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isRestrictSignIn");
        int isMfaDisabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isMfaDisabled");
        int isNotificationOnIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isNotificationOn");
        int isDarkThemeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isDarkTheme");
        int isVerifiedIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isVerified");
        int baseUrlIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "baseUrl");
        int encryptedDeviceTokenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "encryptedDeviceToken");
        int isReauthIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isReauth");
        int clientSecretIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "clientSecret");
        int syncDataIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "syncData");
        int locationIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "location");
        int trackDialogShownIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "trackDialogShown");
        int totpCodeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "totpCode");
        int totpCreatedTimeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "totpCreatedTime");
        int serverTimeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "serverTime");
        int systemTimeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "systemTime");
        int appThemeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "appTheme");
        int modifiedTimeIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "modifiedTime");
        int isModifiedUserDataIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isModifiedUserData");
        int isAccountManagerUserIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isAccountManagerUser");
        int defaultHomeScreenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "defaultHomeScreen");
        int isWearOsTotpEnabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isWearOsTotpEnabled");
        int isWearOsMfaEnabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isWearOsMfaEnabled");
        int isSmartSignInEnabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isSmartSignInEnabled");
        int signInUsingLannoVoIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "signInUsingLannoVo");
        int smartSignInStatusIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "smartSignInStatus");
        int deviceIdIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "deviceId");
        int isRegisteredTokenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isRegisteredToken");
        int deviceTokenIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "deviceToken");
        int isVaultEnabledIndex = SQLiteStatementUtil.getColumnIndex(dbStatement, "isVaultEnabled");
        // Required text columns are checked one at a time in entity order, so the error names the
        // first absent one in that order, starting with zuid.
        if (zuidIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'zuid', found NULL value instead.");
        }
        // Required text columns are read with getText and no isNull check. totpCode below is the
        // only plain text field read as nullable.
        String zuid = dbStatement.getText(zuidIndex);
        if (firstNameIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'firstName', found NULL value instead.");
        }
        String firstName = dbStatement.getText(firstNameIndex);
        if (lastNameIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'lastName', found NULL value instead.");
        }
        String lastName = dbStatement.getText(lastNameIndex);
        // Booleans are stored as integers: the long is narrowed to int and any nonzero result
        // counts as true. So 1 gives true and 0 gives false, and an absent column gives false.
        boolean isPrimary = isPrimaryIndex == -1 ? false : ((int) dbStatement.getLong(isPrimaryIndex)) != 0;
        // Integer columns are narrowed from long with a plain cast, which keeps the low 32 bits,
        // so a stored 7 reads as 7; an absent column gives 0.
        int preferredMode = preferredModeIndex == -1 ? 0 : (int) dbStatement.getLong(preferredModeIndex);
        int bioType = bioTypeIndex == -1 ? 0 : (int) dbStatement.getLong(bioTypeIndex);
        int mode = modeIndex == -1 ? 0 : (int) dbStatement.getLong(modeIndex);
        if (emailIdIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'emailId', found NULL value instead.");
        }
        String emailId = dbStatement.getText(emailIdIndex);
        if (accessTokenIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'accessToken', found NULL value instead.");
        }
        String accessToken = dbStatement.getText(accessTokenIndex);
        if (refreshTokenIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'refreshToken', found NULL value instead.");
        }
        String refreshToken = dbStatement.getText(refreshTokenIndex);
        if (displayNameIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'displayName', found NULL value instead.");
        }
        String displayName = dbStatement.getText(displayNameIndex);
        boolean setupCompleted = setupCompletedIndex == -1 ? false : ((int) dbStatement.getLong(setupCompletedIndex)) != 0;
        if (secretIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'secret', found NULL value instead.");
        }
        String secret = dbStatement.getText(secretIndex);
        boolean isPassCodeLock = isPassCodeLockIndex == -1 ? false : ((int) dbStatement.getLong(isPassCodeLockIndex)) != 0;
        boolean isPassPhraseEnabled = isPassPhraseEnabledIndex == -1 ? false : ((int) dbStatement.getLong(isPassPhraseEnabledIndex)) != 0;
        boolean isRestrictSignIn = isRestrictSignInIndex == -1 ? false : ((int) dbStatement.getLong(isRestrictSignInIndex)) != 0;
        boolean isMfaDisabled = isMfaDisabledIndex == -1 ? false : ((int) dbStatement.getLong(isMfaDisabledIndex)) != 0;
        boolean isNotificationOn = isNotificationOnIndex == -1 ? false : ((int) dbStatement.getLong(isNotificationOnIndex)) != 0;
        boolean isDarkTheme = isDarkThemeIndex == -1 ? false : ((int) dbStatement.getLong(isDarkThemeIndex)) != 0;
        boolean isVerified = isVerifiedIndex == -1 ? false : ((int) dbStatement.getLong(isVerifiedIndex)) != 0;
        if (baseUrlIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'baseUrl', found NULL value instead.");
        }
        String baseUrl = dbStatement.getText(baseUrlIndex);
        if (encryptedDeviceTokenIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'encryptedDeviceToken', found NULL value instead.");
        }
        String encryptedDeviceToken = dbStatement.getText(encryptedDeviceTokenIndex);
        boolean isReauth = isReauthIndex == -1 ? false : ((int) dbStatement.getLong(isReauthIndex)) != 0;
        if (clientSecretIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'clientSecret', found NULL value instead.");
        }
        String clientSecret = dbStatement.getText(clientSecretIndex);
        // syncData is the one JSON column. An absent column gives null without calling
        // GsonParser.parse. A present column holding SQL NULL passes null into parse, so what such
        // a row yields is up to parse. UserInsertAdapter and UserDaoAction's kind 0 write this
        // column with Gson and store SQL NULL for a null value.
        LaunchSync syncData = syncDataIndex == -1 ? null : GsonParser.parse(dbStatement.isNull(syncDataIndex) ? null : dbStatement.getText(syncDataIndex));
        if (locationIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'location', found NULL value instead.");
        }
        String location = dbStatement.getText(locationIndex);
        boolean trackDialogShown = trackDialogShownIndex == -1 ? false : ((int) dbStatement.getLong(trackDialogShownIndex)) != 0;
        // Text is read only when both conditions hold: the column exists and its value is not SQL
        // NULL. Otherwise totpCode is null, which matches the bindNull the insert adapter uses for
        // a null code.
        String totpCode = (totpCodeIndex != -1 && !dbStatement.isNull(totpCodeIndex)) ? dbStatement.getText(totpCodeIndex) : null;
        // Time-like columns keep the full 64-bit long with no narrowing; an absent column gives
        // 0L.
        long totpCreatedTime = totpCreatedTimeIndex == -1 ? 0L : dbStatement.getLong(totpCreatedTimeIndex);
        long serverTime = serverTimeIndex == -1 ? 0L : dbStatement.getLong(serverTimeIndex);
        long systemTime = systemTimeIndex == -1 ? 0L : dbStatement.getLong(systemTimeIndex);
        int appTheme = appThemeIndex == -1 ? 0 : (int) dbStatement.getLong(appThemeIndex);
        // The condition is written the other way round from its neighbours but behaves the same: a
        // present column is read and an absent one gives 0L.
        long modifiedTime = modifiedTimeIndex != -1 ? dbStatement.getLong(modifiedTimeIndex) : 0L;
        boolean isModifiedUserData = isModifiedUserDataIndex == -1 ? false : ((int) dbStatement.getLong(isModifiedUserDataIndex)) != 0;
        boolean isAccountManagerUser = isAccountManagerUserIndex == -1 ? false : ((int) dbStatement.getLong(isAccountManagerUserIndex)) != 0;
        int defaultHomeScreen = defaultHomeScreenIndex == -1 ? 0 : (int) dbStatement.getLong(defaultHomeScreenIndex);
        boolean isWearOsTotpEnabled = isWearOsTotpEnabledIndex == -1 ? false : ((int) dbStatement.getLong(isWearOsTotpEnabledIndex)) != 0;
        boolean isWearOsMfaEnabled = isWearOsMfaEnabledIndex == -1 ? false : ((int) dbStatement.getLong(isWearOsMfaEnabledIndex)) != 0;
        boolean isSmartSignInEnabled = isSmartSignInEnabledIndex == -1 ? false : ((int) dbStatement.getLong(isSmartSignInEnabledIndex)) != 0;
        int signInUsingLannoVo = signInUsingLannoVoIndex == -1 ? 0 : (int) dbStatement.getLong(signInUsingLannoVoIndex);
        int smartSignInStatus = smartSignInStatusIndex == -1 ? 0 : (int) dbStatement.getLong(smartSignInStatusIndex);
        if (deviceIdIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'deviceId', found NULL value instead.");
        }
        String deviceId = dbStatement.getText(deviceIdIndex);
        boolean isRegisteredToken = isRegisteredTokenIndex == -1 ? false : ((int) dbStatement.getLong(isRegisteredTokenIndex)) != 0;
        if (deviceTokenIndex == -1) {
            throw new IllegalStateException("Missing value for a NON-NULL column 'deviceToken', found NULL value instead.");
        }
        String deviceToken = dbStatement.getText(deviceTokenIndex);
        // isVaultEnabled stays a raw int rather than a boolean, so a stored 2 reads back as 2
        // instead of collapsing to true; an absent column gives 0.
        int isVaultEnabled = isVaultEnabledIndex != -1 ? (int) dbStatement.getLong(isVaultEnabledIndex) : 0;
        // Arguments are positional and must follow the ZohoUser constructor order, which is also
        // the column order of UserInsertAdapter's INSERT. Swapping two values of the same type,
        // such as accessToken and refreshToken, would still compile but would put each value in
        // the wrong field.
        return new ZohoUser(zuid, firstName, lastName, isPrimary, preferredMode, bioType, mode, emailId, accessToken, refreshToken, displayName, setupCompleted, secret, isPassCodeLock, isPassPhraseEnabled, isRestrictSignIn, isMfaDisabled, isNotificationOn, isDarkTheme, isVerified, baseUrl, encryptedDeviceToken, isReauth, clientSecret,
                syncData, location, trackDialogShown, totpCode, totpCreatedTime, serverTime, systemTime, appTheme, modifiedTime, isModifiedUserData, isAccountManagerUser, defaultHomeScreen, isWearOsTotpEnabled, isWearOsMfaEnabled, isSmartSignInEnabled, signInUsingLannoVo, smartSignInStatus, deviceId, isRegisteredToken, deviceToken, isVaultEnabled);
    }
}
