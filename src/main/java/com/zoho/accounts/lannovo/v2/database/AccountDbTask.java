/*
 * Runs one operation chosen by opCode, using a single text value, argument, either as the lone SQL
 * parameter or as style text. Op codes 0 to 9 cast the invoke parameter to a DbConnection and
 * prepare one statement against the TPASecrets, UserConfig or ZohoUser table. Each binds argument
 * at position 1, reads or changes rows, and closes the statement in a finally block. Readers
 * resolve every column index by name before stepping, then copy each column into a TPASecrets,
 * UserConfig or UserAccount, turning integer flags into booleans. Op codes 10 to 12 and any
 * unmatched code fill a StyleBuilder and return Unit; failures from the database branch are
 * rethrown unchanged.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPASecrets;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import users.UserAccount;

import app.model3.UserConfig;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

import sqldriver.DbConnection;
import sqldriver.DbStatement;

import style.StyleBuilder;
import style.StyleExtensions;
import style.StyleFlag;
import style.StyleKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * Both fields are final and set once, so an instance holds no changing state and can be invoked
 * many times, each call preparing a fresh statement. Function1 is used raw, so invoke returns
 * Object and callers must cast to what the chosen op code yields. Codes 0 and 1 yield TPASecrets
 * or null, 2 yields UserConfig or null, 3 and 6 an Integer count, 4 Unit, 5 and 8 a List of
 * UserAccount, 7 an Integer or null, 9 UserAccount or null, and every style code Unit.
 */
public final class AccountDbTask implements Function1 {

    /**
     * For op codes 0 to 9 this text is bound as the single ? parameter, so it is a zuid, appId,
     * groupId or token depending on the statement. For the style op codes it is the description
     * text written into the builder.
     */
    public final String argument;
    /**
     * Selects the branch in invoke: 0 to 9 pick a statement, 10 to 12 pick a style setup, and any
     * other value, such as 13 or -1, reaches the default style branch.
     */
    public final int opCode;

    /**
     * Assigns both fields; nothing is validated, so an unknown opCode is only noticed when invoke
     * falls through to the default branch.
     */
    public AccountDbTask(String argument, int opCode) {
        this.opCode = opCode;
        this.argument = argument;
    }

    public AccountDbTask(String argument, AccountDao dao, int opCode) {
        this.opCode = opCode;
        this.argument = argument;
    }

    /**
     * Dispatches in two passes. The first switch handles style codes 10 to 12 outside any try
     * block, so a ClassCastException there propagates directly. Every other code falls out of that
     * switch without a return and reaches the second switch inside the try, where each database
     * case delegates to one helper and returns its result unchanged.
     */
    @Override
    public final Object invoke(Object p1) {
        // Op codes 0-9 run a database statement on the given connection; the others configure a StyleBuilder.
        switch (opCode) {
            // Writes argument as the description and fixes order at 0.0f whatever argument holds;
            // the builder is changed in place and Unit is returned, so the caller keeps its own
            // builder reference.
            case 12: {
                StyleBuilder builder = (StyleBuilder) p1;
                builder.set(StyleKeys.description, argument);

                builder.set(StyleKeys.order, 0.0f);
                return Unit.INSTANCE;
            }
            // Goes through the StyleExtensions helpers instead of builder.set, and always sets
            // type to the constant 5 alongside the description taken from argument.
            case 11: {
                StyleBuilder builder = (StyleBuilder) p1;
                StyleExtensions.setDescription(builder, argument);

                StyleExtensions.setType(builder, 5);
                return Unit.INSTANCE;
            }

            // Sets only the description, so every other key keeps whatever value the builder
            // already had before this call.
            case 10: {
                StyleBuilder builder = (StyleBuilder) p1;
                StyleExtensions.setDescription(builder, argument);

                return Unit.INSTANCE;
            }
        }

        // Anything the database helpers throw, including the checked exceptions allowed by their
        // throws Exception clauses and ClassCastException from a wrong p1, reaches the catch
        // below.
        try {
            switch (opCode) {
                // Every database case passes p1 to a helper that casts it to DbConnection; a p1 of
                // any other type fails with ClassCastException, which the catch rethrows as is.
                case 0:
                    return queryTpaSecretByGroupId(p1);
                case 1:
                    return queryAccountByAppId(p1);
                case 2:
                    return queryUserConfigByZuid(p1);
                case 3:
                    // Deletes only from UserConfig; the matching ZohoUser row needs op code 6 as a
                    // separate call, and the two are not run in one transaction here.
                    return deleteUserConfigByZuid(p1);
                case 4:
                    // Returns Unit rather than a count, unlike the two delete codes, so a caller
                    // cannot tell from the result how many rows changed.
                    return updatePendingFcmTokenInUserConfig(p1);
                case 5:
                    return queryAllUsers(p1);
                case 6:
                    return deleteUserByZuid(p1);
                case 7:
                    // Returns the raw stored number as an Integer, or null, instead of a whole
                    // UserAccount, so only one column is read.
                    return queryIsVaultEnabledByZuid(p1);
                case 8:
                    return queryOtherUsers(p1);
                case 9:
                    return queryUserByZuid(p1);
                // Reached for any opCode outside 0 to 12, such as 13 or -1. A new StyleFlag is
                // created on every call, so builders configured by separate calls never hold the
                // same flag instance.
                default: {
                    StyleBuilder builder = (StyleBuilder) p1;
                    builder.set(StyleKeys.flag, new StyleFlag());
                    builder.set(StyleKeys.description, argument);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // The throw keyword only satisfies the compiler's flow analysis; rethrowUnchecked
            // always throws itself, so its declared return value is never produced.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Deletes the ZohoUser rows whose zuid equals argument and returns the number of rows removed,
     * boxed as Integer. For example, one stored user with that zuid gives 1, and an unknown zuid
     * gives 0 without any exception. Rows in UserConfig for the same zuid are left in place.
     */
    private final Object deleteUserByZuid(Object $connection) throws Exception {
        String _sql = "DELETE FROM ZohoUser WHERE zuid = ?";
        DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt = _connection.prepare(_sql);
        try{
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);
            // Running the DELETE produces no result rows, so the boolean from step is ignored; the
            // count comes from the connection instead.
            _stmt.step();
            // The count is read from the connection rather than the statement, so it must be taken
            // right after step and before any other write runs on the same connection and replaces
            // it.
            int _result = DBUtil.getTotalChangedRows(_connection);
            return _result;
        }
        finally {
            // Closing in finally releases the prepared statement even when binding, stepping or
            // reading the count throws.
            _stmt.close();
        }
    }

    /**
     * Throws thr unchanged, without wrapping it. T is inferred as RuntimeException at the call
     * site, and the cast to T is unchecked and erased at run time, so a checked exception passes
     * through invoke even though the Function1 signature declares none. The RuntimeException
     * return type only lets callers write throw in front of the call; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        // The cast emits no runtime type check, so any Throwable, including an Error or a checked
        // exception, leaves here with its original type and stack trace.
        throw (T) thr;
    }

    /**
     * Returns the TPASecrets row whose appId equals argument, or null when none matches. Only the
     * first row stepped is read. The query has no ORDER BY, so if several rows share an appId the
     * database decides which one comes first.
     */
    private final Object queryAccountByAppId(Object $connection) throws Exception{
        final String _sql = "SELECT * FROM TPASecrets WHERE appId = ?";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt=_connection.prepare(_sql);
        try{
            int _argIndex=1;
            _stmt.bindText(_argIndex,argument);
            // Column indexes are resolved by name once, before stepping, and getColumnIndexOrThrow
            // fails when a name is absent. A table lacking any of these fifteen columns therefore
            // throws before a row is read, instead of returning a half-filled object.
            final int _cursorIndexOfAppId=CursorUtil.getColumnIndexOrThrow(_stmt,"appId");
            final int _cursorIndexOfNextId=CursorUtil.getColumnIndexOrThrow(_stmt,"nextId");
            final int _cursorIndexOfGroupId=CursorUtil.getColumnIndexOrThrow(_stmt,"groupId");
            final int _cursorIndexOfAppName=CursorUtil.getColumnIndexOrThrow(_stmt,"appName");
            final int _cursorIndexOfAppLogo=CursorUtil.getColumnIndexOrThrow(_stmt,"appLogo");
            final int _cursorIndexOfDurations=CursorUtil.getColumnIndexOrThrow(_stmt,"durations");
            final int _cursorIndexOfLabel=CursorUtil.getColumnIndexOrThrow(_stmt,"label");
            final int _cursorIndexOfAppSecret=CursorUtil.getColumnIndexOrThrow(_stmt,"appSecret");
            final int _cursorIndexOfCloudSync=CursorUtil.getColumnIndexOrThrow(_stmt,"cloudSync");
            final int _cursorIndexOfZuid=CursorUtil.getColumnIndexOrThrow(_stmt,"zuid");
            final int _cursorIndexOfIndex=CursorUtil.getColumnIndexOrThrow(_stmt,"index");
            final int _cursorIndexOfIconPath=CursorUtil.getColumnIndexOrThrow(_stmt,"iconPath");
            final int _cursorIndexOfDigits=CursorUtil.getColumnIndexOrThrow(_stmt,"digits");
            final int _cursorIndexOfAlgorithm=CursorUtil.getColumnIndexOrThrow(_stmt,"algorithm");
            final int _cursorIndexOfIsAddedToWidget=CursorUtil.getColumnIndexOrThrow(_stmt,"isAddedToWidget");
            final TPASecrets _result;
            // One step: true means a matching row is positioned and readable, false means no
            // match, and the method returns null instead of throwing.
            if (_stmt.step()) {
                final String _tmpAppId;
                // Text columns in this mapping are read with getText directly; no isNull check is
                // made for any of them.
                _tmpAppId=_stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId=_stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId=_stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName=_stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                // Integer columns come back as long and are narrowed with a cast that keeps only
                // the low 32 bits, so a stored 4294967297 becomes 1 and 2147483648 becomes
                // -2147483648.
                _tmpAppLogo=(int)(_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations=(int)(_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel=_stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret=_stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync=(int)(_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid=_stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex=(int)(_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath=_stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits=(int)(_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm=_stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp=(int)(_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                // The flag is stored as an integer: any nonzero value, such as 1 or 2, maps to
                // true, and only 0 maps to false.
                _tmpIsAddedToWidget = _tmp != 0;
                // Arguments follow the TPASecrets constructor's parameter order exactly. Swapping
                // two String or two int values would still compile, yet would silently store
                // values in the wrong fields.
                _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
            } else {
                _result = null;
            }
            return _result;
        }
        finally {
            _stmt.close();
        }
    }
    /**
     * Returns the TPASecrets row in the group named by argument that has the smallest index value,
     * or null when the group has no rows. ORDER BY with LIMIT 1 makes the choice fixed, except
     * when two rows tie on index. The column mapping is the same as in the appId lookup, so a
     * schema change has to be made in both readers.
     */
    private final Object queryTpaSecretByGroupId(Object $connection) throws Exception{
        final String _sql;
        // index is wrapped in backticks because INDEX is an SQL keyword; unquoted, the ORDER BY
        // clause would not parse. Example: rows in one group with index 3, 1 and 2 return only the
        // row with index 1.
        _sql = "SELECT * FROM TPASecrets WHERE groupId = ? ORDER BY `index` LIMIT 1";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt=_connection.prepare(_sql);
        try{
            int _argIndex=1;
            _stmt.bindText(_argIndex,argument);
            final int _cursorIndexOfAppId=CursorUtil.getColumnIndexOrThrow(_stmt,"appId");
            final int _cursorIndexOfNextId=CursorUtil.getColumnIndexOrThrow(_stmt,"nextId");
            final int _cursorIndexOfGroupId=CursorUtil.getColumnIndexOrThrow(_stmt,"groupId");
            final int _cursorIndexOfAppName=CursorUtil.getColumnIndexOrThrow(_stmt,"appName");
            final int _cursorIndexOfAppLogo=CursorUtil.getColumnIndexOrThrow(_stmt,"appLogo");
            final int _cursorIndexOfDurations=CursorUtil.getColumnIndexOrThrow(_stmt,"durations");
            final int _cursorIndexOfLabel=CursorUtil.getColumnIndexOrThrow(_stmt,"label");
            final int _cursorIndexOfAppSecret=CursorUtil.getColumnIndexOrThrow(_stmt,"appSecret");
            final int _cursorIndexOfCloudSync=CursorUtil.getColumnIndexOrThrow(_stmt,"cloudSync");
            final int _cursorIndexOfZuid=CursorUtil.getColumnIndexOrThrow(_stmt,"zuid");
            final int _cursorIndexOfIndex=CursorUtil.getColumnIndexOrThrow(_stmt,"index");
            final int _cursorIndexOfIconPath=CursorUtil.getColumnIndexOrThrow(_stmt,"iconPath");
            final int _cursorIndexOfDigits=CursorUtil.getColumnIndexOrThrow(_stmt,"digits");
            final int _cursorIndexOfAlgorithm=CursorUtil.getColumnIndexOrThrow(_stmt,"algorithm");
            final int _cursorIndexOfIsAddedToWidget=CursorUtil.getColumnIndexOrThrow(_stmt,"isAddedToWidget");
            final TPASecrets _result;
            // LIMIT 1 means at most one row can come back, so a single step is enough; an empty
            // group makes step return false and the result null.
            if (_stmt.step()) {
                final String _tmpAppId;
                _tmpAppId=_stmt.getText(_cursorIndexOfAppId);
                final String _tmpNextId;
                _tmpNextId=_stmt.getText(_cursorIndexOfNextId);
                final String _tmpGroupId;
                _tmpGroupId=_stmt.getText(_cursorIndexOfGroupId);
                final String _tmpAppName;
                _tmpAppName=_stmt.getText(_cursorIndexOfAppName);
                final int _tmpAppLogo;
                _tmpAppLogo=(int)(_stmt.getLong(_cursorIndexOfAppLogo));
                final int _tmpDurations;
                _tmpDurations=(int)(_stmt.getLong(_cursorIndexOfDurations));
                final String _tmpLabel;
                _tmpLabel=_stmt.getText(_cursorIndexOfLabel);
                final String _tmpAppSecret;
                _tmpAppSecret=_stmt.getText(_cursorIndexOfAppSecret);
                final int _tmpCloudSync;
                _tmpCloudSync=(int)(_stmt.getLong(_cursorIndexOfCloudSync));
                final String _tmpZuid;
                _tmpZuid=_stmt.getText(_cursorIndexOfZuid);
                final int _tmpIndex;
                _tmpIndex=(int)(_stmt.getLong(_cursorIndexOfIndex));
                final String _tmpIconPath;
                _tmpIconPath=_stmt.getText(_cursorIndexOfIconPath);
                final int _tmpDigits;
                _tmpDigits=(int)(_stmt.getLong(_cursorIndexOfDigits));
                final String _tmpAlgorithm;
                _tmpAlgorithm=_stmt.getText(_cursorIndexOfAlgorithm);
                final boolean _tmpIsAddedToWidget;
                final int _tmp;
                _tmp=(int)(_stmt.getLong(_cursorIndexOfIsAddedToWidget));
                _tmpIsAddedToWidget = _tmp != 0;
                // The same fifteen values, in the same order as the appId lookup, go to the
                // TPASecrets constructor.
                _result = new TPASecrets(_tmpAppId,_tmpNextId,_tmpGroupId,_tmpAppName,_tmpAppLogo,_tmpDurations,_tmpLabel,_tmpAppSecret,_tmpCloudSync,_tmpZuid,_tmpIndex,_tmpIconPath,_tmpDigits,_tmpAlgorithm,_tmpIsAddedToWidget);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the ZohoUser row whose zuid equals argument as a UserAccount, or null when absent.
     * The forty-five-column mapping here is repeated in the other-users and all-users readers. Any
     * change to the table or to the UserAccount constructor has to be mirrored in all three, or
     * those readers will disagree or fail.
     */
    private final Object queryUserByZuid(Object $connection) throws Exception {
        final String _sql = "SELECT * FROM ZohoUser WHERE zuid = ?";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);
            // All forty-five indexes are looked up before stepping; a renamed or dropped column
            // makes getColumnIndexOrThrow fail here, even when no row matches the zuid.
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_stmt, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_stmt, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_stmt, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_stmt, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_stmt, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_stmt, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_stmt, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_stmt, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_stmt, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_stmt, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_stmt, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_stmt, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_stmt, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_stmt, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_stmt, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_stmt, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_stmt, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_stmt, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_stmt, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_stmt, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_stmt, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_stmt, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_stmt, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isVaultEnabled");
            final UserAccount _result;
            // A single step is read because zuid is matched by equality; if duplicates existed,
            // only the first row the database returned would be used.
            if (_stmt.step()) {
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final String _tmpFirstName;
                _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _stmt.getText(_cursorIndexOfLastName);
                final boolean _tmpIsPrimary;
                // Each flag is read into its own int temporary and compared with zero, so any
                // nonzero stored value, such as 1 or 5, becomes true.
                final int _tmp = (int) (_stmt.getLong(_cursorIndexOfIsPrimary));
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = (int) (_stmt.getLong(_cursorIndexOfPreferredMode));
                final int _tmpBioType;
                _tmpBioType = (int) (_stmt.getLong(_cursorIndexOfBioType));
                final int _tmpMode;
                _tmpMode = (int) (_stmt.getLong(_cursorIndexOfMode));
                final String _tmpEmailId;
                _tmpEmailId = _stmt.getText(_cursorIndexOfEmailId);
                final String _tmpAccessToken;
                // Token and secret columns are copied into the object exactly as stored; nothing
                // in this reader changes or checks their content.
                _tmpAccessToken = _stmt.getText(_cursorIndexOfAccessToken);
                final String _tmpRefreshToken;
                _tmpRefreshToken = _stmt.getText(_cursorIndexOfRefreshToken);
                final String _tmpDisplayName;
                _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
                final boolean _tmpSetupCompleted;
                final int _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSetupCompleted));
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                _tmpSecret = _stmt.getText(_cursorIndexOfSecret);
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsPassCodeLock));
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPassPhraseEnabled));
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsRestrictSignIn));
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsMfaDisabled));
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsNotificationOn));
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsDarkTheme));
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsVerified));
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                _tmpBaseUrl = _stmt.getText(_cursorIndexOfBaseUrl);
                final String _tmpEncryptedDeviceToken;
                _tmpEncryptedDeviceToken = _stmt.getText(_cursorIndexOfEncryptedDeviceToken);
                final boolean _tmpIsReauth;
                final int _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsReauth));
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                _tmpClientSecret = _stmt.getText(_cursorIndexOfClientSecret);
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                // syncData is the one column turned into an object. The isNull check passes a real
                // null to GsonParser.parse for a SQL NULL, and any stored text is handed over for
                // conversion into a LaunchSync.
                if (_stmt.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getText(_cursorIndexOfSyncData);
                }
                _tmpSyncData = GsonParser.parse(_tmp_10);
                final String _tmpLocation;
                _tmpLocation = _stmt.getText(_cursorIndexOfLocation);
                final boolean _tmpTrackDialogShown;
                final int _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfTrackDialogShown));
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                // totpCode is the only other column in this mapping read behind an isNull check,
                // so a NULL code reaches the UserAccount as null.
                if (_stmt.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _stmt.getText(_cursorIndexOfTotpCode);
                }
                // Time columns stay as full long values with no narrowing, unlike the int columns,
                // so large millisecond counts keep all their bits.
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _stmt.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _stmt.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = (int) (_stmt.getLong(_cursorIndexOfAppTheme));
                final long _tmpModifiedTime;
                _tmpModifiedTime = _stmt.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsModifiedUserData));
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfIsAccountManagerUser));
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = (int) (_stmt.getLong(_cursorIndexOfDefaultHomeScreen));
                final boolean _tmpIsWearOsTotpEnabled;
                final int _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsTotpEnabled));
                _tmpIsWearOsTotpEnabled = _tmp_14 != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                final int _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsMfaEnabled));
                _tmpIsWearOsMfaEnabled = _tmp_15 != 0;
                final boolean _tmpIsSmartSignInEnabled;
                final int _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfIsSmartSignInEnabled));
                _tmpIsSmartSignInEnabled = _tmp_16 != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = (int) (_stmt.getLong(_cursorIndexOfSignInUsingLannoVo));
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = (int) (_stmt.getLong(_cursorIndexOfSmartSignInStatus));
                final String _tmpDeviceId;
                _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId);
                final boolean _tmpIsRegisteredToken;
                final int _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfIsRegisteredToken));
                _tmpIsRegisteredToken = _tmp_17 != 0;
                final String _tmpDeviceToken;
                _tmpDeviceToken = _stmt.getText(_cursorIndexOfDeviceToken);
                // isVaultEnabled is kept as a raw int, not turned into a boolean like the other
                // is-columns, so values such as 2 survive unchanged.
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = (int) (_stmt.getLong(_cursorIndexOfIsVaultEnabled));
                // Forty-five arguments in the UserAccount constructor's order; several neighbours
                // share a type, such as the run of booleans, so an ordering mistake would compile
                // and silently mix fields.
                _result = new UserAccount(_tmpZuid, _tmpFirstName, _tmpLastName, _tmpIsPrimary, _tmpPreferredMode, _tmpBioType, _tmpMode, _tmpEmailId, _tmpAccessToken, _tmpRefreshToken, _tmpDisplayName, _tmpSetupCompleted, _tmpSecret, _tmpIsPassCodeLock, _tmpIsPassPhraseEnabled, _tmpIsRestrictSignIn, _tmpIsMfaDisabled, _tmpIsNotificationOn, _tmpIsDarkTheme, _tmpIsVerified, _tmpBaseUrl, _tmpEncryptedDeviceToken, _tmpIsReauth, _tmpClientSecret, _tmpSyncData, _tmpLocation, _tmpTrackDialogShown, _tmpTotpCode, _tmpTotpCreatedTime, _tmpServerTime, _tmpSystemTime, _tmpAppTheme, _tmpModifiedTime, _tmpIsModifiedUserData, _tmpIsAccountManagerUser, _tmpDefaultHomeScreen, _tmpIsWearOsTotpEnabled, _tmpIsWearOsMfaEnabled, _tmpIsSmartSignInEnabled, _tmpSignInUsingLannoVo, _tmpSmartSignInStatus, _tmpDeviceId, _tmpIsRegisteredToken, _tmpDeviceToken, _tmpIsVaultEnabled);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns every ZohoUser except the one whose zuid equals argument, sorted by display name
     * without regard to case. The result is a new list, empty rather than null when no other user
     * exists. Each row is mapped exactly as in the single-user lookup.
     */
    private final Object queryOtherUsers(Object $connection) throws Exception {
        // LOWER makes the sort ignore case. Example: display names alice, Bob and Carl come back
        // as alice, Bob, Carl, whereas a plain ORDER BY displayName with binary comparison would
        // put capitals first and give Bob, Carl, alice.
        final String _sql = "SELECT * FROM ZohoUser WHERE zuid != ? ORDER BY LOWER(displayName) ASC";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_stmt, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_stmt, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_stmt, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_stmt, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_stmt, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_stmt, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_stmt, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_stmt, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_stmt, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_stmt, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_stmt, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_stmt, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_stmt, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_stmt, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_stmt, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_stmt, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_stmt, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_stmt, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_stmt, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_stmt, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_stmt, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_stmt, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_stmt, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isVaultEnabled");

            // A fresh ArrayList is built on every call, so the caller owns it and may change it
            // without touching later results.
            final List<UserAccount> _result = new ArrayList<>();
            // Each step moves to the next row until the rows run out. The indexes resolved above
            // stay valid for every row, so they are looked up once, not per row.
            while (_stmt.step()) {
                final UserAccount _item;
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final String _tmpFirstName;
                _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _stmt.getText(_cursorIndexOfLastName);
                final boolean _tmpIsPrimary;
                final int _tmp = (int) (_stmt.getLong(_cursorIndexOfIsPrimary));
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = (int) (_stmt.getLong(_cursorIndexOfPreferredMode));
                final int _tmpBioType;
                _tmpBioType = (int) (_stmt.getLong(_cursorIndexOfBioType));
                final int _tmpMode;
                _tmpMode = (int) (_stmt.getLong(_cursorIndexOfMode));
                final String _tmpEmailId;
                _tmpEmailId = _stmt.getText(_cursorIndexOfEmailId);
                final String _tmpAccessToken;
                _tmpAccessToken = _stmt.getText(_cursorIndexOfAccessToken);
                final String _tmpRefreshToken;
                _tmpRefreshToken = _stmt.getText(_cursorIndexOfRefreshToken);
                final String _tmpDisplayName;
                _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
                final boolean _tmpSetupCompleted;
                final int _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSetupCompleted));
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                _tmpSecret = _stmt.getText(_cursorIndexOfSecret);
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsPassCodeLock));
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPassPhraseEnabled));
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsRestrictSignIn));
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsMfaDisabled));
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsNotificationOn));
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsDarkTheme));
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsVerified));
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                _tmpBaseUrl = _stmt.getText(_cursorIndexOfBaseUrl);
                final String _tmpEncryptedDeviceToken;
                _tmpEncryptedDeviceToken = _stmt.getText(_cursorIndexOfEncryptedDeviceToken);
                final boolean _tmpIsReauth;
                final int _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsReauth));
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                _tmpClientSecret = _stmt.getText(_cursorIndexOfClientSecret);
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                // Same null handling as in the single-user reader: a NULL syncData reaches
                // GsonParser.parse as null.
                if (_stmt.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getText(_cursorIndexOfSyncData);
                }
                _tmpSyncData = GsonParser.parse(_tmp_10);
                final String _tmpLocation;
                _tmpLocation = _stmt.getText(_cursorIndexOfLocation);
                final boolean _tmpTrackDialogShown;
                final int _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfTrackDialogShown));
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                if (_stmt.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _stmt.getText(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _stmt.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _stmt.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = (int) (_stmt.getLong(_cursorIndexOfAppTheme));
                final long _tmpModifiedTime;
                _tmpModifiedTime = _stmt.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsModifiedUserData));
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfIsAccountManagerUser));
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = (int) (_stmt.getLong(_cursorIndexOfDefaultHomeScreen));
                final boolean _tmpIsWearOsTotpEnabled;
                final int _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsTotpEnabled));
                _tmpIsWearOsTotpEnabled = _tmp_14 != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                final int _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsMfaEnabled));
                _tmpIsWearOsMfaEnabled = _tmp_15 != 0;
                final boolean _tmpIsSmartSignInEnabled;
                final int _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfIsSmartSignInEnabled));
                _tmpIsSmartSignInEnabled = _tmp_16 != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = (int) (_stmt.getLong(_cursorIndexOfSignInUsingLannoVo));
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = (int) (_stmt.getLong(_cursorIndexOfSmartSignInStatus));
                final String _tmpDeviceId;
                _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId);
                final boolean _tmpIsRegisteredToken;
                final int _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfIsRegisteredToken));
                _tmpIsRegisteredToken = _tmp_17 != 0;
                final String _tmpDeviceToken;
                _tmpDeviceToken = _stmt.getText(_cursorIndexOfDeviceToken);
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = (int) (_stmt.getLong(_cursorIndexOfIsVaultEnabled));
                _item = new UserAccount(_tmpZuid, _tmpFirstName, _tmpLastName, _tmpIsPrimary, _tmpPreferredMode, _tmpBioType, _tmpMode, _tmpEmailId, _tmpAccessToken, _tmpRefreshToken, _tmpDisplayName, _tmpSetupCompleted, _tmpSecret, _tmpIsPassCodeLock, _tmpIsPassPhraseEnabled, _tmpIsRestrictSignIn, _tmpIsMfaDisabled, _tmpIsNotificationOn, _tmpIsDarkTheme, _tmpIsVerified, _tmpBaseUrl, _tmpEncryptedDeviceToken, _tmpIsReauth, _tmpClientSecret, _tmpSyncData, _tmpLocation, _tmpTrackDialogShown, _tmpTotpCode, _tmpTotpCreatedTime, _tmpServerTime, _tmpSystemTime, _tmpAppTheme, _tmpModifiedTime, _tmpIsModifiedUserData, _tmpIsAccountManagerUser, _tmpDefaultHomeScreen, _tmpIsWearOsTotpEnabled, _tmpIsWearOsMfaEnabled, _tmpIsSmartSignInEnabled, _tmpSignInUsingLannoVo, _tmpSmartSignInStatus, _tmpDeviceId, _tmpIsRegisteredToken, _tmpDeviceToken, _tmpIsVaultEnabled);
                // Rows are appended in the order the SQL returned them, so the list keeps the
                // case-insensitive display-name order.
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the UserConfig row for the zuid in argument, or null when none exists. Unlike the
     * user readers, nearly every text column here is checked with isNull before reading, so NULLs
     * reach UserConfig as real nulls. logsEnabled is the one flag read without a null check.
     */
    private final Object queryUserConfigByZuid(Object $connection) throws Exception{
        final String _sql;
        _sql = "SELECT * FROM UserConfig WHERE zuid = ?";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt=_connection.prepare(_sql);
        try{
            int _argIndex=1;
            _stmt.bindText(_argIndex,argument);
            final int _cursorIndexOfZuid=CursorUtil.getColumnIndexOrThrow(_stmt,"zuid");
            final int _cursorIndexOfPassphrase=CursorUtil.getColumnIndexOrThrow(_stmt,"passphrase");
            // These lookup names use snake_case, as in enc_salt and private_key, and must match
            // the schema exactly; getColumnIndexOrThrow fails on any mismatch.
            final int _cursorIndexOfEncSalt=CursorUtil.getColumnIndexOrThrow(_stmt,"enc_salt");
            final int _cursorIndexOfRecSalt=CursorUtil.getColumnIndexOrThrow(_stmt,"rec_salt");
            final int _cursorIndexOfPrivateKey=CursorUtil.getColumnIndexOrThrow(_stmt,"private_key");
            final int _cursorIndexOfPublicKey=CursorUtil.getColumnIndexOrThrow(_stmt,"public_key");
            final int _cursorIndexOfPassphraseEnabledTime=CursorUtil.getColumnIndexOrThrow(_stmt,"passphraseEnabledTime");
            final int _cursorIndexOfAesProperties=CursorUtil.getColumnIndexOrThrow(_stmt,"aesProperties");
            final int _cursorIndexOfLogsEnabled=CursorUtil.getColumnIndexOrThrow(_stmt,"logsEnabled");
            final int _cursorIndexOfFcmToken=CursorUtil.getColumnIndexOrThrow(_stmt,"fcmToken");
            final int _cursorIndexOfNewFcmToken=CursorUtil.getColumnIndexOrThrow(_stmt,"newFcmToken");
            final int _cursorIndexOfSyncTime=CursorUtil.getColumnIndexOrThrow(_stmt,"syncTime");
            final int _cursorIndexOfSsoEnabled=CursorUtil.getColumnIndexOrThrow(_stmt,"ssoEnabled");
            final UserConfig _result;
            // A single step reads one row; a missing zuid gives false and a null result rather
            // than an exception.
            if (_stmt.step()) {
                final String _tmpZuid;
                _tmpZuid=_stmt.getText(_cursorIndexOfZuid);
                final String _tmpPassphrase;
                if (_stmt.isNull(_cursorIndexOfPassphrase)) {
                    _tmpPassphrase=null;
                } else {
                    _tmpPassphrase=_stmt.getText(_cursorIndexOfPassphrase);
                }
                final String _tmpEncSalt;
                if (_stmt.isNull(_cursorIndexOfEncSalt)) {
                    _tmpEncSalt=null;
                } else {
                    _tmpEncSalt=_stmt.getText(_cursorIndexOfEncSalt);
                }
                final String _tmpRecSalt;
                if (_stmt.isNull(_cursorIndexOfRecSalt)) {
                    _tmpRecSalt=null;
                } else {
                    _tmpRecSalt=_stmt.getText(_cursorIndexOfRecSalt);
                }
                final String _tmpPrivateKey;
                if (_stmt.isNull(_cursorIndexOfPrivateKey)) {
                    _tmpPrivateKey=null;
                } else {
                    _tmpPrivateKey=_stmt.getText(_cursorIndexOfPrivateKey);
                }
                final String _tmpPublicKey;
                if (_stmt.isNull(_cursorIndexOfPublicKey)) {
                    _tmpPublicKey=null;
                } else {
                    _tmpPublicKey=_stmt.getText(_cursorIndexOfPublicKey);
                }
                final String _tmpPassphraseEnabledTime;
                if (_stmt.isNull(_cursorIndexOfPassphraseEnabledTime)) {
                    _tmpPassphraseEnabledTime=null;
                } else {
                    _tmpPassphraseEnabledTime=_stmt.getText(_cursorIndexOfPassphraseEnabledTime);
                }
                final String _tmpAesProperties;
                if (_stmt.isNull(_cursorIndexOfAesProperties)) {
                    _tmpAesProperties=null;
                } else {
                    _tmpAesProperties=_stmt.getText(_cursorIndexOfAesProperties);
                }
                final boolean _tmpLogsEnabled;
                final int _tmp;
                _tmp=(int)(_stmt.getLong(_cursorIndexOfLogsEnabled));
                // A nonzero value gives true; this column is not checked for NULL, so the reader
                // relies on the stored value being an integer.
                _tmpLogsEnabled = _tmp != 0;
                final String _tmpFcmToken;
                if (_stmt.isNull(_cursorIndexOfFcmToken)) {
                    _tmpFcmToken=null;
                } else {
                    _tmpFcmToken=_stmt.getText(_cursorIndexOfFcmToken);
                }
                final String _tmpNewFcmToken;
                if (_stmt.isNull(_cursorIndexOfNewFcmToken)) {
                    _tmpNewFcmToken=null;
                } else {
                    _tmpNewFcmToken=_stmt.getText(_cursorIndexOfNewFcmToken);
                }
                // Read into a boxed Long so that a NULL syncTime stays null instead of being
                // confused with a stored 0.
                final Long _tmpSyncTime;
                if (_stmt.isNull(_cursorIndexOfSyncTime)) {
                    _tmpSyncTime=null;
                } else {
                    _tmpSyncTime=_stmt.getLong(_cursorIndexOfSyncTime);
                }
                // ssoEnabled has three states. NULL gives null, 0 gives false, and any other
                // number gives true; for example, a stored 1 becomes Integer 1 and then true, and
                // a stored NULL stays null through both steps.
                final Boolean _tmpSsoEnabled;
                final Integer _tmp_1;
                if (_stmt.isNull(_cursorIndexOfSsoEnabled)) {
                    _tmp_1=null;
                } else {
                    _tmp_1=(int)(_stmt.getLong(_cursorIndexOfSsoEnabled));
                }
                if (_tmp_1 == null) {
                    _tmpSsoEnabled=null;
                } else {
                    final int _tmp_2;
                    _tmp_2=_tmp_1.intValue();
                    _tmpSsoEnabled = _tmp_2 != 0;
                }
                // Thirteen values in the UserConfig constructor's order; the nullable Long and
                // Boolean go in boxed, so null passes through unchanged.
                _result = new UserConfig(_tmpZuid,_tmpPassphrase,_tmpEncSalt,_tmpRecSalt,_tmpPrivateKey,_tmpPublicKey,_tmpPassphraseEnabledTime,_tmpAesProperties,_tmpLogsEnabled,_tmpFcmToken,_tmpNewFcmToken,_tmpSyncTime,_tmpSsoEnabled);
            } else {
                _result = null;
            }
            return _result;
        }
        finally {
            _stmt.close();
        }
    }
    /**
     * Deletes the UserConfig rows whose zuid equals argument and returns the number removed, boxed
     * as Integer: 0 for an unknown zuid, 1 for one match.
     */
    private final Object deleteUserConfigByZuid(Object $connection) throws Exception{
        final String _sql;
        _sql = "DELETE FROM UserConfig WHERE zuid = ?";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt=_connection.prepare(_sql);
        try{
            int _argIndex=1;
            _stmt.bindText(_argIndex,argument);
            _stmt.step();
            final int _result;
            // Taken right after step, for the same reason as in the user delete: the count belongs
            // to the connection, and a later write on it would replace the value.
            _result = DBUtil.getTotalChangedRows(_connection);
            return _result;
        }
        finally {
            _stmt.close();
        }
    }
    /**
     * Writes argument into newFcmToken on every UserConfig row, because the statement has no WHERE
     * clause; with three stored configs, all three receive the same value. Only that column
     * changes, so the older fcmToken column keeps its value. Returns Unit, not a row count.
     */
    private final Object updatePendingFcmTokenInUserConfig(Object $connection) throws Exception{
        final String _sql;
        _sql = "UPDATE UserConfig SET newFcmToken=?";
        final DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt=_connection.prepare(_sql);
        try{
            int _argIndex=1;
            _stmt.bindText(_argIndex,argument);
            // One step runs the UPDATE; its boolean result carries no rows and is ignored.
            _stmt.step();
            return Unit.INSTANCE;
        }
        finally {
            _stmt.close();
        }
    }

    /**
     * Returns every ZohoUser as a new list in which the user whose zuid equals argument comes
     * first and all others follow in firstName order. If no user has that zuid, the list is simply
     * sorted by firstName. An empty table gives an empty list, never null.
     */
    private final Object queryAllUsers(Object $connection) throws Exception {
        // The CASE gives 0 to the matching zuid and 1 to the rest, so it sorts first. Example:
        // users a (Amy), b (Zed) and c (Bob) with argument b come back as b, a, c. This sort is
        // case-sensitive, unlike the other-users reader.
        String _sql = "SELECT * FROM ZohoUser ORDER BY CASE WHEN zuid = ? THEN 0 ELSE 1 END,firstName ASC";
        DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_stmt, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_stmt, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_stmt, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_stmt, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_stmt, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_stmt, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_stmt, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_stmt, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_stmt, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_stmt, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_stmt, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_stmt, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_stmt, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_stmt, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_stmt, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_stmt, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_stmt, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_stmt, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_stmt, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_stmt, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_stmt, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_stmt, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_stmt, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_stmt, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_stmt, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_stmt, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_stmt, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_stmt, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_stmt, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_stmt, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_stmt, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_stmt, "isVaultEnabled");

            // Built fresh on each call; stays empty when the first step returns false.
            final List<UserAccount> _result = new ArrayList<>();
            // The same per-row mapping as in the other readers runs once per stepped row, so the
            // list keeps the SQL ordering: the matched user first, then by first name.
            while (_stmt.step()) {
                final UserAccount _item;
                final String _tmpZuid;
                _tmpZuid = _stmt.getText(_cursorIndexOfZuid);
                final String _tmpFirstName;
                _tmpFirstName = _stmt.getText(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _stmt.getText(_cursorIndexOfLastName);
                final boolean _tmpIsPrimary;
                final int _tmp = (int) (_stmt.getLong(_cursorIndexOfIsPrimary));
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = (int) (_stmt.getLong(_cursorIndexOfPreferredMode));
                final int _tmpBioType;
                _tmpBioType = (int) (_stmt.getLong(_cursorIndexOfBioType));
                final int _tmpMode;
                _tmpMode = (int) (_stmt.getLong(_cursorIndexOfMode));
                final String _tmpEmailId;
                _tmpEmailId = _stmt.getText(_cursorIndexOfEmailId);
                final String _tmpAccessToken;
                _tmpAccessToken = _stmt.getText(_cursorIndexOfAccessToken);
                final String _tmpRefreshToken;
                _tmpRefreshToken = _stmt.getText(_cursorIndexOfRefreshToken);
                final String _tmpDisplayName;
                _tmpDisplayName = _stmt.getText(_cursorIndexOfDisplayName);
                final boolean _tmpSetupCompleted;
                final int _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSetupCompleted));
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                _tmpSecret = _stmt.getText(_cursorIndexOfSecret);
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfIsPassCodeLock));
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPassPhraseEnabled));
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsRestrictSignIn));
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsMfaDisabled));
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsNotificationOn));
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsDarkTheme));
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsVerified));
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                _tmpBaseUrl = _stmt.getText(_cursorIndexOfBaseUrl);
                final String _tmpEncryptedDeviceToken;
                _tmpEncryptedDeviceToken = _stmt.getText(_cursorIndexOfEncryptedDeviceToken);
                final boolean _tmpIsReauth;
                final int _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsReauth));
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                _tmpClientSecret = _stmt.getText(_cursorIndexOfClientSecret);
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                if (_stmt.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _stmt.getText(_cursorIndexOfSyncData);
                }
                // syncData is converted the same way here: NULL reaches GsonParser.parse as null,
                // and any text is parsed into a LaunchSync.
                _tmpSyncData = GsonParser.parse(_tmp_10);
                final String _tmpLocation;
                _tmpLocation = _stmt.getText(_cursorIndexOfLocation);
                final boolean _tmpTrackDialogShown;
                final int _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfTrackDialogShown));
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                if (_stmt.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _stmt.getText(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _stmt.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _stmt.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _stmt.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = (int) (_stmt.getLong(_cursorIndexOfAppTheme));
                final long _tmpModifiedTime;
                _tmpModifiedTime = _stmt.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsModifiedUserData));
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfIsAccountManagerUser));
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = (int) (_stmt.getLong(_cursorIndexOfDefaultHomeScreen));
                final boolean _tmpIsWearOsTotpEnabled;
                final int _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsTotpEnabled));
                _tmpIsWearOsTotpEnabled = _tmp_14 != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                final int _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsWearOsMfaEnabled));
                _tmpIsWearOsMfaEnabled = _tmp_15 != 0;
                final boolean _tmpIsSmartSignInEnabled;
                final int _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfIsSmartSignInEnabled));
                _tmpIsSmartSignInEnabled = _tmp_16 != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = (int) (_stmt.getLong(_cursorIndexOfSignInUsingLannoVo));
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = (int) (_stmt.getLong(_cursorIndexOfSmartSignInStatus));
                final String _tmpDeviceId;
                _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId);
                final boolean _tmpIsRegisteredToken;
                final int _tmp_17 = (int) (_stmt.getLong(_cursorIndexOfIsRegisteredToken));
                _tmpIsRegisteredToken = _tmp_17 != 0;
                final String _tmpDeviceToken;
                _tmpDeviceToken = _stmt.getText(_cursorIndexOfDeviceToken);
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = (int) (_stmt.getLong(_cursorIndexOfIsVaultEnabled));
                _item = new UserAccount(_tmpZuid, _tmpFirstName, _tmpLastName, _tmpIsPrimary, _tmpPreferredMode, _tmpBioType, _tmpMode, _tmpEmailId, _tmpAccessToken, _tmpRefreshToken, _tmpDisplayName, _tmpSetupCompleted, _tmpSecret, _tmpIsPassCodeLock, _tmpIsPassPhraseEnabled, _tmpIsRestrictSignIn, _tmpIsMfaDisabled, _tmpIsNotificationOn, _tmpIsDarkTheme, _tmpIsVerified, _tmpBaseUrl, _tmpEncryptedDeviceToken, _tmpIsReauth, _tmpClientSecret, _tmpSyncData, _tmpLocation, _tmpTrackDialogShown, _tmpTotpCode, _tmpTotpCreatedTime, _tmpServerTime, _tmpSystemTime, _tmpAppTheme, _tmpModifiedTime, _tmpIsModifiedUserData, _tmpIsAccountManagerUser, _tmpDefaultHomeScreen, _tmpIsWearOsTotpEnabled, _tmpIsWearOsMfaEnabled, _tmpIsSmartSignInEnabled, _tmpSignInUsingLannoVo, _tmpSmartSignInStatus, _tmpDeviceId, _tmpIsRegisteredToken, _tmpDeviceToken, _tmpIsVaultEnabled);
                // Appending in step order keeps the matching user at position 0 whenever that zuid
                // exists.
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns only the stored isVaultEnabled value for the zuid in argument, as an Integer. The
     * result is null in two cases: when no user row matches, and when the column holds NULL. A
     * stored 1 comes back as 1, and a stored 0 as 0, so callers must tell 0 from null themselves.
     */
    private final Object queryIsVaultEnabledByZuid(Object $connection) throws Exception {
        String _sql = "SELECT isVaultEnabled FROM ZohoUser WHERE zuid = ?";
        DbConnection _connection = (DbConnection) $connection;
        DbStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, argument);

            Integer _result;
            if (_stmt.step()) {
                final Long _tmp;
                // Index 0 is used directly because the SELECT names exactly one column, so no
                // lookup by name is needed.
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(0);
                }
                // The long is unboxed and then narrowed to int, keeping only the low 32 bits; a
                // stored 4294967298 would come back as 2.
                _result = _tmp == null ? null : ((int) ((long) _tmp));
            } else {
                // No matching row means step returned false; null here is how a missing user
                // differs from a stored 0.
                _result = null;
            }

            return _result;
        } finally {
            // The statement is closed on every path, including the null returns and any exception
            // thrown while stepping.
            _stmt.close();
        }
    }
}
