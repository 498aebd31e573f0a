/*
 * Bundles many single-argument callbacks into one Function1 whose integer label, fixed at
 * construction, picks the branch that invoke runs. Labels 0 to 17 each take a database connection,
 * run one SQL statement and close it in a finally block. They either clear a table or read rows
 * into model objects, string lists, a Boolean or one joined string, and label 18 hands the
 * connection to another DAO. The higher labels configure JSON builders, a serial descriptor and
 * HTTP client plugins, or pass a value through or map it. Branch 22 builds a second instance with
 * label 25 to configure its JSON module, so those two branches depend on each other's numbering.
 */
package com.zoho.accounts.lannovo.v2.database;

import clientplugins.AuthPluginConfig;
import clientplugins.AuthPluginDefaults;
import clientplugins.AuthPluginHandler;
import clientplugins.HttpTimeoutConfig;

import kotlin.jvm.functions.Function1;

import mapping.ResultMapper;

import app.auth.MarkNotificationsReadCallback;

import contentnegotiation.ContentNegotiationConfig;
import contentnegotiation.ContentNegotiationNoop;
import contentnegotiation.ContentNegotiationPlugin;

import kotlin.jvm.internal.Intrinsics;

import plugins.PluginKey;

import requests.RequestEvents;

import reflection.ResponseHolder;

import vault.network.ContentConverter;
import vault.network.ContentType;
import vault.network.ContentTypes;

import sqlitedriver.DbConnection;
import sqlitedriver.DbStatement;

import jsonhelpers.JsonDescriptorHelper;

import serialization.JsonConverter;

import textdefaults.ContentLengthDefaults;

import configs.RetryConfig;

import jsonfactory.SerializersModuleFactory;

import app.core.DialogController;

import app.http.response.ReceivePipelinePhases;

import androidx.room.util.CursorUtil;

import watch.auth.UserSummary;

import descriptors.SerialDescriptorBuilder;

import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardDao_Impl;

import json.JsonBuilder;
import json.JsonDescriptorElement;
import com.google.gson.JsonElement;
import json.JsonSerializersModule;

import app.injection.EventBus;

import jsonstrings.JsonStringEscaper;

import holders.IdentityHolder;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.TimeZone;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import account.TPASecrets;

import net.jalvovia.client.HttpLoggingConfig;
import net.jalvovia.client.LogLevel;
import net.jalvovia.client.LoggingDefaults;

import kotlin.Unit;

import client.RequestPluginConfig;

import java.util.ArrayList;
import java.util.Map;

/* Each label selects one of the callbacks this class stands for. */
public final class DatabaseQueries implements Function1 {
    /**
     * Chooses the branch of invoke. It is set once by a constructor and never reassigned, so one
     * instance always performs the same action. Values 0 to 28 have their own branches, and any
     * other value falls to the default branch.
     */
    public final int label;

    /**
     * Creates a callback for the given label alone. Branch 22 uses this form to build the label 25
     * callback that it passes to SerializersModuleFactory.create.
     */
    public DatabaseQueries(int label) {
        this.label = label;
    }

    public DatabaseQueries(DatabaseDao dao, int label) {
        this.label = label;
    }

    /**
     * Runs the branch for this instance's label on the single argument. The argument's real type
     * depends on the label: a DbConnection for 0 to 18, or a descriptor builder, JSON builder, map
     * entry, plugin config or holder for the rest. A mismatched label and argument fail with
     * ClassCastException at the first cast. The result is Unit, a list, a Boolean, a String or
     * whatever a called helper returns.
     */
    @Override
    public final Object invoke(Object _connection) {
        switch (this.label) {
            case 0: {
                // Each database branch casts first and then checks the value with
                // Intrinsics.checkNotNullParameter. A cast of null succeeds, so it is this check
                // that throws a NullPointerException naming _connection, before any statement is
                // prepared.
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Removes every row of TPAGroup because there is no WHERE clause. One step is
                // enough because a DELETE returns no rows to iterate.
                DbStatement statement = connection.prepare("DELETE FROM TPAGroup");
                try {
                    statement.step();
                } finally {
                    // Closing in finally releases the prepared statement even when step throws, so
                    // a failed delete does not leave it open on the connection.
                    statement.close();
                }
                // Returns Unit so the branch can produce Function1's Object result. Callers of the
                // delete branches get no count of removed rows.
                return Unit.INSTANCE;
            }
            case 1: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Selects only tpaId, so the value always sits at column 0 and no name lookup is
                // needed, unlike the SELECT * branches.
                DbStatement statement = connection.prepare("SELECT tpaId FROM TPAModified WHERE sync=?");
                ArrayList arrayList;
                try {
                    // SQLite parameters are numbered from 1, so index 1 fills the single
                    // placeholder with the text delete. Only rows whose sync column equals that
                    // text are returned.
                    statement.bindText(1, "delete");
                    // The list is created inside try after the bind, so a table with no matching
                    // rows yields an empty list rather than null.
                    arrayList = new ArrayList<>();
                    // step returns true while another row is available and false after the last
                    // one, so the loop adds one tpaId per matching row. With no ORDER BY, the
                    // order of the list is whatever SQLite yields.
                    while (statement.step()) {
                        arrayList.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                // Returned only after finally has closed the statement.
                return arrayList;
            }
            case 2: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Clears all of TPAModified, including the rows that branch 1 selects by sync
                // value.
                DbStatement statement = connection.prepare("DELETE FROM TPAModified");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // index is wrapped in backticks because INDEX is an SQL keyword. Ordering by it
                // returns the rows in ascending stored index order.
                DbStatement statement = connection.prepare("SELECT * FROM TPASecrets WHERE isAddedToWidget = ? ORDER BY `index`");
                ArrayList arrayList2;
                try {
                    // Binds 1 to the isAddedToWidget parameter, so only rows whose flag is stored
                    // as exactly 1 are selected.
                    statement.bindLong(1, 1);
                    // Column positions are resolved by name once, before the loop, because SELECT
                    // * returns the columns in the table's schema order. getColumnIndexOrThrow
                    // throws if a name is missing, so a schema change fails here rather than
                    // mapping a wrong column.
                    int appIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "appId");
                    int nextIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "nextId");
                    int groupIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "groupId");
                    int appNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "appName");
                    int appLogoColumn = CursorUtil.getColumnIndexOrThrow(statement, "appLogo");
                    int durationsColumn = CursorUtil.getColumnIndexOrThrow(statement, "durations");
                    int labelColumn = CursorUtil.getColumnIndexOrThrow(statement, "label");
                    int appSecretColumn = CursorUtil.getColumnIndexOrThrow(statement, "appSecret");
                    int cloudSyncColumn = CursorUtil.getColumnIndexOrThrow(statement, "cloudSync");
                    int zuidColumn = CursorUtil.getColumnIndexOrThrow(statement, "zuid");
                    int indexColumn = CursorUtil.getColumnIndexOrThrow(statement, "index");
                    int iconPathColumn = CursorUtil.getColumnIndexOrThrow(statement, "iconPath");
                    int digitsColumn = CursorUtil.getColumnIndexOrThrow(statement, "digits");
                    int algorithmColumn = CursorUtil.getColumnIndexOrThrow(statement, "algorithm");
                    int isAddedToWidgetColumn = CursorUtil.getColumnIndexOrThrow(statement, "isAddedToWidget");
                    arrayList2 = new ArrayList<>();
                    // Each row becomes one TPASecrets. The constructor arguments follow the same
                    // order as the lookups above, and swapping two of the same type would still
                    // compile but mix the fields.
                    while (statement.step()) {
                        String appId = statement.getText(appIdColumn);
                        String nextId = statement.getText(nextIdColumn);
                        String groupId = statement.getText(groupIdColumn);
                        String appName = statement.getText(appNameColumn);
                        // Integer columns are read as long and narrowed to int. A value outside
                        // the int range wraps, so for example 4294967297 becomes 1.
                        int appLogo = (int) statement.getLong(appLogoColumn);
                        int durations = (int) statement.getLong(durationsColumn);
                        // Named secretLabel to keep it apart from this class's label field, which
                        // selects the branch.
                        String secretLabel = statement.getText(labelColumn);
                        String appSecret = statement.getText(appSecretColumn);
                        int cloudSync = (int) statement.getLong(cloudSyncColumn);
                        String zuid = statement.getText(zuidColumn);
                        int index = (int) statement.getLong(indexColumn);
                        String iconPath = statement.getText(iconPathColumn);
                        int digits = (int) statement.getLong(digitsColumn);
                        String algorithm = statement.getText(algorithmColumn);
                        // Booleans are stored as integers, and any nonzero value reads as true. So
                        // 1 and 2 both give true and only 0 gives false.
                        boolean isAddedToWidget = (int) statement.getLong(isAddedToWidgetColumn) != 0;
                        arrayList2.add(new TPASecrets(appId, nextId, groupId, appName, appLogo, durations, secretLabel, appSecret, cloudSync, zuid, index, iconPath, digits, algorithm, isAddedToWidget));
                    }
                } finally {
                    statement.close();
                }
                return arrayList2;
            }
            case 4: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                DbStatement statement = connection.prepare("DELETE FROM TPASecrets");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Uses the same filter and order as branch 3 but fetches appId alone, so callers
                // that need only identifiers skip building full TPASecrets objects.
                DbStatement statement = connection.prepare("SELECT appId FROM TPASecrets WHERE isAddedToWidget = ? ORDER BY `index`");
                ArrayList arrayList3;
                try {
                    // Binds 1 as branch 3 does, so both branches see the same rows in the same
                    // order.
                    statement.bindLong(1, 1);
                    arrayList3 = new ArrayList<>();
                    while (statement.step()) {
                        arrayList3.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return arrayList3;
            }
            case 6: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Reads every row of TimeZone with no filter and no ORDER BY, so the list order is
                // whatever SQLite yields.
                DbStatement statement = connection.prepare("SELECT * FROM TimeZone");
                ArrayList arrayList4;
                try {
                    // These upper-case names are looked up as written. A missing one throws before
                    // any row is read.
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "DISPLAY_NAME");
                    int gmtTimeStampColumn = CursorUtil.getColumnIndexOrThrow(statement, "GMT_TIME_STAMP");
                    int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "ID");
                    int offsetColumn = CursorUtil.getColumnIndexOrThrow(statement, "OFFSET");
                    arrayList4 = new ArrayList<>();
                    while (statement.step()) {
                        // DISPLAY_NAME, GMT_TIME_STAMP and OFFSET are checked with isNull first
                        // and become null in TimeZone when empty. ID is read directly, without a
                        // check.
                        boolean displayNameNull = statement.isNull(displayNameColumn);
                        // offset starts as null and is set only when the column holds a value. A
                        // NULL OFFSET therefore stays null instead of becoming a number read from
                        // an empty column.
                        Integer offset = null;
                        String displayName = displayNameNull ? null : statement.getText(displayNameColumn);
                        String gmtTimeStamp = statement.isNull(gmtTimeStampColumn) ? null : statement.getText(gmtTimeStampColumn);
                        String id = statement.getText(idColumn);
                        if (!statement.isNull(offsetColumn)) {
                            // The boxed Integer keeps the null case separate from a real offset of
                            // 0.
                            offset = (int) statement.getLong(offsetColumn);
                        }
                        arrayList4.add(new TimeZone(displayName, gmtTimeStamp, id, offset));
                    }
                } finally {
                    statement.close();
                }
                return arrayList4;
            }
            case 7: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Removes every TimeZone row, after which branch 6 returns an empty list.
                DbStatement statement = connection.prepare("DELETE FROM TimeZone");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Clears UserConfig with one unconditional DELETE and returns Unit like the other
                // clearing branches.
                DbStatement statement = connection.prepare("DELETE FROM UserConfig");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Clears the apps table in the same way, with no filter.
                DbStatement statement = connection.prepare("DELETE FROM ZohoApps");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Selects users whose isAccountManagerUser flag is stored as 1; the value is bound
                // below at index 1.
                DbStatement statement = connection.prepare("SELECT * FROM ZohoUser WHERE isAccountManagerUser = ?");
                ArrayList arrayList5;
                try {
                    statement.bindLong(1, 1);
                    // Forty-five columns are resolved by name before the loop. Branch 11 repeats
                    // this mapping word for word, so a column added to the table needs the same
                    // edit in both branches and in both constructor calls.
                    int zuidColumn = CursorUtil.getColumnIndexOrThrow(statement, "zuid");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "firstName");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "lastName");
                    int isPrimaryColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int preferredModeColumn = CursorUtil.getColumnIndexOrThrow(statement, "preferredMode");
                    int bioTypeColumn = CursorUtil.getColumnIndexOrThrow(statement, "bioType");
                    int modeColumn = CursorUtil.getColumnIndexOrThrow(statement, "mode");
                    int emailIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "emailId");
                    int accessTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "accessToken");
                    int refreshTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "refreshToken");
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "displayName");
                    int setupCompletedColumn = CursorUtil.getColumnIndexOrThrow(statement, "setupCompleted");
                    int secretColumn = CursorUtil.getColumnIndexOrThrow(statement, "secret");
                    int isPassCodeLockColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPassCodeLock");
                    int isPassPhraseEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPassPhraseEnabled");
                    int isRestrictSignInColumn = CursorUtil.getColumnIndexOrThrow(statement, "isRestrictSignIn");
                    int isMfaDisabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isMfaDisabled");
                    int isNotificationOnColumn = CursorUtil.getColumnIndexOrThrow(statement, "isNotificationOn");
                    int isDarkThemeColumn = CursorUtil.getColumnIndexOrThrow(statement, "isDarkTheme");
                    int isVerifiedColumn = CursorUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int baseUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "baseUrl");
                    int encryptedDeviceTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "encryptedDeviceToken");
                    int isReauthColumn = CursorUtil.getColumnIndexOrThrow(statement, "isReauth");
                    int clientSecretColumn = CursorUtil.getColumnIndexOrThrow(statement, "clientSecret");
                    int syncDataColumn = CursorUtil.getColumnIndexOrThrow(statement, "syncData");
                    int locationColumn = CursorUtil.getColumnIndexOrThrow(statement, "location");
                    int trackDialogShownColumn = CursorUtil.getColumnIndexOrThrow(statement, "trackDialogShown");
                    int totpCodeColumn = CursorUtil.getColumnIndexOrThrow(statement, "totpCode");
                    int totpCreatedTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "totpCreatedTime");
                    int serverTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "serverTime");
                    int systemTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "systemTime");
                    int appThemeColumn = CursorUtil.getColumnIndexOrThrow(statement, "appTheme");
                    int modifiedTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                    int isModifiedUserDataColumn = CursorUtil.getColumnIndexOrThrow(statement, "isModifiedUserData");
                    int isAccountManagerUserColumn = CursorUtil.getColumnIndexOrThrow(statement, "isAccountManagerUser");
                    int defaultHomeScreenColumn = CursorUtil.getColumnIndexOrThrow(statement, "defaultHomeScreen");
                    int isWearOsTotpEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isWearOsTotpEnabled");
                    int isWearOsMfaEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isWearOsMfaEnabled");
                    int isSmartSignInEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isSmartSignInEnabled");
                    int signInUsingLannoVoColumn = CursorUtil.getColumnIndexOrThrow(statement, "signInUsingLannoVo");
                    int smartSignInStatusColumn = CursorUtil.getColumnIndexOrThrow(statement, "smartSignInStatus");
                    int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceId");
                    int isRegisteredTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "isRegisteredToken");
                    int deviceTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int isVaultEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isVaultEnabled");
                    arrayList5 = new ArrayList<>();
                    while (statement.step()) {
                        String zuid = statement.getText(zuidColumn);
                        String firstName = statement.getText(firstNameColumn);
                        String lastName = statement.getText(lastNameColumn);
                        // Flag columns follow the nonzero-is-true rule, while preferredMode,
                        // bioType and mode are kept as plain ints.
                        boolean isPrimary = (int) statement.getLong(isPrimaryColumn) != 0;
                        int preferredMode = (int) statement.getLong(preferredModeColumn);
                        int bioType = (int) statement.getLong(bioTypeColumn);
                        int mode = (int) statement.getLong(modeColumn);
                        String emailId = statement.getText(emailIdColumn);
                        String accessToken = statement.getText(accessTokenColumn);
                        String refreshToken = statement.getText(refreshTokenColumn);
                        String displayName = statement.getText(displayNameColumn);
                        boolean setupCompleted = (int) statement.getLong(setupCompletedColumn) != 0;
                        String secret = statement.getText(secretColumn);
                        boolean isPassCodeLock = (int) statement.getLong(isPassCodeLockColumn) != 0;
                        boolean isPassPhraseEnabled = (int) statement.getLong(isPassPhraseEnabledColumn) != 0;
                        boolean isRestrictSignIn = (int) statement.getLong(isRestrictSignInColumn) != 0;
                        boolean isMfaDisabled = (int) statement.getLong(isMfaDisabledColumn) != 0;
                        boolean isNotificationOn = (int) statement.getLong(isNotificationOnColumn) != 0;
                        boolean isDarkTheme = (int) statement.getLong(isDarkThemeColumn) != 0;
                        boolean isVerified = (int) statement.getLong(isVerifiedColumn) != 0;
                        String baseUrl = statement.getText(baseUrlColumn);
                        String encryptedDeviceToken = statement.getText(encryptedDeviceTokenColumn);
                        boolean isReauth = (int) statement.getLong(isReauthColumn) != 0;
                        String clientSecret = statement.getText(clientSecretColumn);
                        // syncData is the only column turned into an object. Its text, or null
                        // when the column is NULL, goes through GsonParser.parse to become a
                        // LaunchSync, so what parse returns for null decides that field.
                        boolean syncDataNull = statement.isNull(syncDataColumn);
                        // totpCode starts as null and is set later only if its column holds a
                        // value, the same pattern branch 6 uses for OFFSET.
                        String totpCode = null;
                        LaunchSync syncData = GsonParser.parse(syncDataNull ? null : statement.getText(syncDataColumn));
                        String location = statement.getText(locationColumn);
                        boolean trackDialogShown = (int) statement.getLong(trackDialogShownColumn) != 0;
                        if (!statement.isNull(totpCodeColumn)) {
                            totpCode = statement.getText(totpCodeColumn);
                        }
                        // The time columns stay long with no narrowing, so their full 64-bit range
                        // is kept.
                        long totpCreatedTime = statement.getLong(totpCreatedTimeColumn);
                        long serverTime = statement.getLong(serverTimeColumn);
                        long systemTime = statement.getLong(systemTimeColumn);
                        int appTheme = (int) statement.getLong(appThemeColumn);
                        long modifiedTime = statement.getLong(modifiedTimeColumn);
                        boolean isModifiedUserData = (int) statement.getLong(isModifiedUserDataColumn) != 0;
                        boolean isAccountManagerUser = (int) statement.getLong(isAccountManagerUserColumn) != 0;
                        int defaultHomeScreen = (int) statement.getLong(defaultHomeScreenColumn);
                        boolean isWearOsTotpEnabled = (int) statement.getLong(isWearOsTotpEnabledColumn) != 0;
                        boolean isWearOsMfaEnabled = (int) statement.getLong(isWearOsMfaEnabledColumn) != 0;
                        boolean isSmartSignInEnabled = (int) statement.getLong(isSmartSignInEnabledColumn) != 0;
                        int signInUsingLannoVo = (int) statement.getLong(signInUsingLannoVoColumn);
                        int smartSignInStatus = (int) statement.getLong(smartSignInStatusColumn);
                        String deviceId = statement.getText(deviceIdColumn);
                        boolean isRegisteredToken = (int) statement.getLong(isRegisteredTokenColumn) != 0;
                        String deviceToken = statement.getText(deviceTokenColumn);
                        // isVaultEnabled is kept as an int rather than a boolean because branch 15
                        // matches it against -1, a value the nonzero test would turn into true.
                        int isVaultEnabled = (int) statement.getLong(isVaultEnabledColumn);
                        // The 45 arguments follow the order of the reads above. Many neighbouring
                        // arguments share a type, so a misplaced one would compile and swap two
                        // fields.
                        arrayList5.add(new ZohoUser(zuid, firstName, lastName, isPrimary, preferredMode, bioType, mode, emailId, accessToken, refreshToken, displayName, setupCompleted, secret, isPassCodeLock, isPassPhraseEnabled, isRestrictSignIn, isMfaDisabled, isNotificationOn,
                                isDarkTheme, isVerified, baseUrl, encryptedDeviceToken, isReauth, clientSecret, syncData, location, trackDialogShown, totpCode, totpCreatedTime, serverTime, systemTime, appTheme, modifiedTime, isModifiedUserData, isAccountManagerUser, defaultHomeScreen,
                                isWearOsTotpEnabled, isWearOsMfaEnabled, isSmartSignInEnabled, signInUsingLannoVo, smartSignInStatus, deviceId, isRegisteredToken, deviceToken, isVaultEnabled));
                    }
                } finally {
                    statement.close();
                }
                return arrayList5;
            }
            case 11: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Filters with literals instead of bound parameters. emailId must end with the
                // text after the % wildcard, and location must differ from the quoted literal. In
                // SQLite, LIKE ignores ASCII case by default, and a NULL location fails the !=
                // test, so such rows are left out.
                DbStatement statement = connection.prepare("SELECT * FROM ZohoUser WHERE emailId LIKE '%company.example' AND location != 'inzcorp'");
                ArrayList arrayList6;
                try {
                    // These are the same 45 lookups as branch 10. Because both branches read the
                    // same table, SELECT * gives the same column order.
                    int zuidColumn = CursorUtil.getColumnIndexOrThrow(statement, "zuid");
                    int firstNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "firstName");
                    int lastNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "lastName");
                    int isPrimaryColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int preferredModeColumn = CursorUtil.getColumnIndexOrThrow(statement, "preferredMode");
                    int bioTypeColumn = CursorUtil.getColumnIndexOrThrow(statement, "bioType");
                    int modeColumn = CursorUtil.getColumnIndexOrThrow(statement, "mode");
                    int emailIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "emailId");
                    int accessTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "accessToken");
                    int refreshTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "refreshToken");
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "displayName");
                    int setupCompletedColumn = CursorUtil.getColumnIndexOrThrow(statement, "setupCompleted");
                    int secretColumn = CursorUtil.getColumnIndexOrThrow(statement, "secret");
                    int isPassCodeLockColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPassCodeLock");
                    int isPassPhraseEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isPassPhraseEnabled");
                    int isRestrictSignInColumn = CursorUtil.getColumnIndexOrThrow(statement, "isRestrictSignIn");
                    int isMfaDisabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isMfaDisabled");
                    int isNotificationOnColumn = CursorUtil.getColumnIndexOrThrow(statement, "isNotificationOn");
                    int isDarkThemeColumn = CursorUtil.getColumnIndexOrThrow(statement, "isDarkTheme");
                    int isVerifiedColumn = CursorUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int baseUrlColumn = CursorUtil.getColumnIndexOrThrow(statement, "baseUrl");
                    int encryptedDeviceTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "encryptedDeviceToken");
                    int isReauthColumn = CursorUtil.getColumnIndexOrThrow(statement, "isReauth");
                    int clientSecretColumn = CursorUtil.getColumnIndexOrThrow(statement, "clientSecret");
                    int syncDataColumn = CursorUtil.getColumnIndexOrThrow(statement, "syncData");
                    int locationColumn = CursorUtil.getColumnIndexOrThrow(statement, "location");
                    int trackDialogShownColumn = CursorUtil.getColumnIndexOrThrow(statement, "trackDialogShown");
                    int totpCodeColumn = CursorUtil.getColumnIndexOrThrow(statement, "totpCode");
                    int totpCreatedTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "totpCreatedTime");
                    int serverTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "serverTime");
                    int systemTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "systemTime");
                    int appThemeColumn = CursorUtil.getColumnIndexOrThrow(statement, "appTheme");
                    int modifiedTimeColumn = CursorUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                    int isModifiedUserDataColumn = CursorUtil.getColumnIndexOrThrow(statement, "isModifiedUserData");
                    int isAccountManagerUserColumn = CursorUtil.getColumnIndexOrThrow(statement, "isAccountManagerUser");
                    int defaultHomeScreenColumn = CursorUtil.getColumnIndexOrThrow(statement, "defaultHomeScreen");
                    int isWearOsTotpEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isWearOsTotpEnabled");
                    int isWearOsMfaEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isWearOsMfaEnabled");
                    int isSmartSignInEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isSmartSignInEnabled");
                    int signInUsingLannoVoColumn = CursorUtil.getColumnIndexOrThrow(statement, "signInUsingLannoVo");
                    int smartSignInStatusColumn = CursorUtil.getColumnIndexOrThrow(statement, "smartSignInStatus");
                    int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceId");
                    int isRegisteredTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "isRegisteredToken");
                    int deviceTokenColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int isVaultEnabledColumn = CursorUtil.getColumnIndexOrThrow(statement, "isVaultEnabled");
                    arrayList6 = new ArrayList<>();
                    while (statement.step()) {
                        String zuid = statement.getText(zuidColumn);
                        String firstName = statement.getText(firstNameColumn);
                        String lastName = statement.getText(lastNameColumn);
                        boolean isPrimary = (int) statement.getLong(isPrimaryColumn) != 0;
                        int preferredMode = (int) statement.getLong(preferredModeColumn);
                        int bioType = (int) statement.getLong(bioTypeColumn);
                        int mode = (int) statement.getLong(modeColumn);
                        String emailId = statement.getText(emailIdColumn);
                        String accessToken = statement.getText(accessTokenColumn);
                        String refreshToken = statement.getText(refreshTokenColumn);
                        String displayName = statement.getText(displayNameColumn);
                        boolean setupCompleted = (int) statement.getLong(setupCompletedColumn) != 0;
                        String secret = statement.getText(secretColumn);
                        boolean isPassCodeLock = (int) statement.getLong(isPassCodeLockColumn) != 0;
                        boolean isPassPhraseEnabled = (int) statement.getLong(isPassPhraseEnabledColumn) != 0;
                        boolean isRestrictSignIn = (int) statement.getLong(isRestrictSignInColumn) != 0;
                        boolean isMfaDisabled = (int) statement.getLong(isMfaDisabledColumn) != 0;
                        boolean isNotificationOn = (int) statement.getLong(isNotificationOnColumn) != 0;
                        boolean isDarkTheme = (int) statement.getLong(isDarkThemeColumn) != 0;
                        boolean isVerified = (int) statement.getLong(isVerifiedColumn) != 0;
                        String baseUrl = statement.getText(baseUrlColumn);
                        String encryptedDeviceToken = statement.getText(encryptedDeviceTokenColumn);
                        boolean isReauth = (int) statement.getLong(isReauthColumn) != 0;
                        String clientSecret = statement.getText(clientSecretColumn);
                        boolean syncDataNull = statement.isNull(syncDataColumn);
                        String totpCode = null;
                        // As in branch 10, a NULL syncData passes null to GsonParser.parse.
                        LaunchSync syncData = GsonParser.parse(syncDataNull ? null : statement.getText(syncDataColumn));
                        String location = statement.getText(locationColumn);
                        boolean trackDialogShown = (int) statement.getLong(trackDialogShownColumn) != 0;
                        if (!statement.isNull(totpCodeColumn)) {
                            totpCode = statement.getText(totpCodeColumn);
                        }
                        long totpCreatedTime = statement.getLong(totpCreatedTimeColumn);
                        long serverTime = statement.getLong(serverTimeColumn);
                        long systemTime = statement.getLong(systemTimeColumn);
                        int appTheme = (int) statement.getLong(appThemeColumn);
                        long modifiedTime = statement.getLong(modifiedTimeColumn);
                        boolean isModifiedUserData = (int) statement.getLong(isModifiedUserDataColumn) != 0;
                        boolean isAccountManagerUser = (int) statement.getLong(isAccountManagerUserColumn) != 0;
                        int defaultHomeScreen = (int) statement.getLong(defaultHomeScreenColumn);
                        boolean isWearOsTotpEnabled = (int) statement.getLong(isWearOsTotpEnabledColumn) != 0;
                        boolean isWearOsMfaEnabled = (int) statement.getLong(isWearOsMfaEnabledColumn) != 0;
                        boolean isSmartSignInEnabled = (int) statement.getLong(isSmartSignInEnabledColumn) != 0;
                        int signInUsingLannoVo = (int) statement.getLong(signInUsingLannoVoColumn);
                        int smartSignInStatus = (int) statement.getLong(smartSignInStatusColumn);
                        String deviceId = statement.getText(deviceIdColumn);
                        boolean isRegisteredToken = (int) statement.getLong(isRegisteredTokenColumn) != 0;
                        String deviceToken = statement.getText(deviceTokenColumn);
                        int isVaultEnabled = (int) statement.getLong(isVaultEnabledColumn);
                        // Builds each user exactly as branch 10 does, so both branches yield equal
                        // objects for the same row.
                        arrayList6.add(new ZohoUser(zuid, firstName, lastName, isPrimary, preferredMode, bioType, mode, emailId, accessToken, refreshToken, displayName, setupCompleted, secret, isPassCodeLock, isPassPhraseEnabled, isRestrictSignIn, isMfaDisabled, isNotificationOn,
                                isDarkTheme, isVerified, baseUrl, encryptedDeviceToken, isReauth, clientSecret, syncData, location, trackDialogShown, totpCode, totpCreatedTime, serverTime, systemTime, appTheme, modifiedTime, isModifiedUserData, isAccountManagerUser, defaultHomeScreen,
                                isWearOsTotpEnabled, isWearOsMfaEnabled, isSmartSignInEnabled, signInUsingLannoVo, smartSignInStatus, deviceId, isRegisteredToken, deviceToken, isVaultEnabled));
                    }
                } finally {
                    statement.close();
                }
                return arrayList6;
            }
            case 12: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Groups users by emailId and asks whether any group has more than one row. EXISTS
                // always produces one row holding 0 or 1; for emails a, a and b, group a has COUNT
                // 2, so the result is 1. COUNT(emailId) skips NULLs, so users with no email never
                // form a duplicate.
                DbStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM ZohoUser GROUP BY emailId HAVING COUNT(emailId) > 1)");
                boolean exists;
                try {
                    // hasRow guards the read, so exists stays false if step returns false.
                    boolean hasRow = statement.step();
                    exists = false;
                    if (hasRow && (int) statement.getLong(0) != 0) {
                        exists = true;
                    }
                } finally {
                    statement.close();
                }
                // The primitive is boxed to Boolean on return because Function1 returns an Object.
                return exists;
            }
            case 13: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Removes every user row. Afterwards the readers in branches 10 to 17 return empty
                // lists, false or null.
                DbStatement statement = connection.prepare("DELETE FROM ZohoUser");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Names three columns, so getText uses positions 0, 1 and 2 directly, in that
                // order. Adding a column before displayName would shift them.
                DbStatement statement = connection.prepare("SELECT zuid,emailId,displayName FROM ZohoUser WHERE isWearOsTotpEnabled = ?");
                ArrayList arrayList7;
                try {
                    statement.bindLong(1, 1);
                    arrayList7 = new ArrayList<>();
                    while (statement.step()) {
                        String zuid = statement.getText(0);
                        String emailId = statement.getText(1);
                        String displayName = statement.getText(2);
                        // Builds a three-field UserSummary per row, using the same
                        // isWearOsTotpEnabled filter as branch 16.
                        arrayList7.add(new UserSummary(zuid, emailId, displayName));
                    }
                } finally {
                    statement.close();
                }
                return arrayList7;
            }
            case 15: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                DbStatement statement = connection.prepare("SELECT zuid FROM ZohoUser WHERE isVaultEnabled = ?");
                ArrayList arrayList8;
                try {
                    // Binds -1, so only rows whose isVaultEnabled is stored as -1 are returned.
                    // Rows holding 0 or 1 are not.
                    statement.bindLong(1, -1);
                    arrayList8 = new ArrayList<>();
                    while (statement.step()) {
                        arrayList8.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return arrayList8;
            }
            case 16: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Uses the same filter as branch 14 but returns only the zuid strings.
                DbStatement statement = connection.prepare("SELECT zuid FROM ZohoUser WHERE isWearOsTotpEnabled = ?");
                ArrayList arrayList9;
                try {
                    statement.bindLong(1, 1);
                    arrayList9 = new ArrayList<>();
                    while (statement.step()) {
                        arrayList9.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return arrayList9;
            }
            case 17: {
                DbConnection connection = (DbConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // GROUP_CONCAT joins every non-NULL zuid with its default comma separator, so rows
                // a and b give a,b. With no rows, or only NULL zuids, it yields NULL and the
                // branch returns null. Without ORDER BY the join order is not fixed.
                DbStatement statement = connection.prepare("SELECT GROUP_CONCAT(zuid) FROM ZohoUser");
                try {
                    // The return value is computed before finally closes the statement, so the
                    // text is read while the row is still current.
                    return statement.step() && !statement.isNull(0) ? statement.getText(0) : null;
                } finally {
                    statement.close();
                }
            }
            case 18:
                // Delegates to ScorecardDao_Impl.deleteAll with the connection cast and returns
                // its result unchanged.
                return ScorecardDao_Impl.deleteAll((DbConnection) _connection);
            case 19: {
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) _connection;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Registers five named elements in a fixed order. Each gets a new
                // JsonDescriptorHelper built with its own number from 8 to 12, so the element
                // order and those numbers go together.
                JsonDescriptorHelper jsonDescriptorHelper = new JsonDescriptorHelper(8);
                builder.element("JsonPrimitive", new JsonDescriptorElement(jsonDescriptorHelper));
                JsonDescriptorHelper jsonDescriptorHelper2 = new JsonDescriptorHelper(9);
                builder.element("JsonNull", new JsonDescriptorElement(jsonDescriptorHelper2));
                JsonDescriptorHelper jsonDescriptorHelper3 = new JsonDescriptorHelper(10);
                builder.element("JsonLiteral", new JsonDescriptorElement(jsonDescriptorHelper3));
                JsonDescriptorHelper jsonDescriptorHelper4 = new JsonDescriptorHelper(11);
                builder.element("JsonObject", new JsonDescriptorElement(jsonDescriptorHelper4));
                JsonDescriptorHelper jsonDescriptorHelper5 = new JsonDescriptorHelper(12);
                builder.element("JsonArray", new JsonDescriptorElement(jsonDescriptorHelper5));
                return Unit.INSTANCE;
            }
            case 20: {
                // Takes one map entry and expects a String key and a JsonElement value; other
                // types fail at these casts.
                Map.Entry _destruct = (Map.Entry) _connection;
                Intrinsics.checkNotNullParameter(_destruct, "<destruct>");
                String key = (String) _destruct.getKey();
                JsonElement jsonElement = (JsonElement) _destruct.getValue();
                StringBuilder sb = new StringBuilder();
                // Writes the key through JsonStringEscaper.appendQuoted, then a colon, then the
                // Gson element's JSON text. For a primitive 5, the part after the colon is 5.
                JsonStringEscaper.appendQuoted(sb, key);
                sb.append(':');
                sb.append(jsonElement);
                return sb.toString();
            }
            case 21: {
                JsonBuilder Json = (JsonBuilder) _connection;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Sets the builder's c and d flags to true and leaves the rest of the builder as
                // it was.
                Json.c = true;
                Json.d = true;
                return Unit.INSTANCE;
            }
            case 22: {
                ContentNegotiationConfig contentNegotiationConfig = (ContentNegotiationConfig) _connection;
                Intrinsics.checkNotNullParameter(contentNegotiationConfig, "$this$install");
                // Builds the JSON module from a fresh instance with label 25, which sets the
                // builder's d and e flags. Changing branch 25 therefore changes this client's JSON
                // settings.
                JsonSerializersModule json = SerializersModuleFactory.create(new DatabaseQueries(25));
                int defaultValue = ContentLengthDefaults.DEFAULT_VALUE;
                ContentType contentType = ContentTypes.JSON;
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                // The converter wraps the module. The plugin pairs it with the JSON content type
                // and the chosen ContentConverter, then is added to the config through b.add.
                JsonConverter jsonConverter = new JsonConverter(json);
                ContentConverter contentConverter = contentType.match(contentType) ? ContentNegotiationNoop.INSTANCE : new DialogController(contentType, 5);
                ContentNegotiationPlugin plugin = new ContentNegotiationPlugin(jsonConverter, contentType, contentConverter);
                contentNegotiationConfig.b.add(plugin);
                return Unit.INSTANCE;
            }
            case 23: {
                HttpTimeoutConfig installable = (HttpTimeoutConfig) _connection;
                Intrinsics.checkNotNullParameter(installable, "$this$install");
                // One boxed value passes through HttpTimeoutConfig.a before each of the fields a,
                // b and c is set, so all three end up equal. Changing this literal changes all
                // three.
                Long l = 30000L;
                HttpTimeoutConfig.a(l);
                installable.a = l;
                HttpTimeoutConfig.a(l);
                installable.b = l;
                HttpTimeoutConfig.a(l);
                installable.c = l;
                return Unit.INSTANCE;
            }
            case 24: {
                HttpLoggingConfig installable2 = (HttpLoggingConfig) _connection;
                Intrinsics.checkNotNullParameter(installable2, "$this$install");
                int defaultMax = LoggingDefaults.DEFAULT_MAX;
                // Installs a RetryConfig built with 7 as the logger and sets the level to
                // LogLevel.ALL.
                installable2.logger = new RetryConfig(7);
                LogLevel logLevel = LogLevel.ALL;
                Intrinsics.checkNotNullParameter(logLevel, "<set-?>");
                installable2.level = logLevel;
                return Unit.INSTANCE;
            }
            case 25: {
                JsonBuilder Json = (JsonBuilder) _connection;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                // Sets d and e, the pair branch 22 relies on through its label 25 instance. It
                // leaves c, which branch 21 sets, untouched.
                Json.d = true;
                Json.e = true;
                return Unit.INSTANCE;
            }
            case 26: {
                IdentityHolder it = (IdentityHolder) _connection;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the argument unchanged after the null check, acting as an identity
                // mapping.
                return it;
            }
            case 27: {
                ResponseHolder it2 = (ResponseHolder) _connection;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Hands the holder to ResultMapper.map and returns whatever that produces.
                return ResultMapper.map(it2);
            }
            case 28: {
                RequestPluginConfig installable3 = (RequestPluginConfig) _connection;
                Intrinsics.checkNotNullParameter(installable3, "$this$install");
                PluginKey pluginKey = AuthPluginDefaults.KEY;
                // Hooks the SEND event of requestEvents with an AuthPluginConfig whose last
                // argument is 0. The PARSE side below uses one whose last argument is 1.
                AuthPluginConfig authPluginConfig = new AuthPluginConfig(3, null, 0);
                installable3.requestEvents.intercept(RequestEvents.SEND, authPluginConfig);
                // The handler is built from the same config object being installed, with null as
                // its second argument.
                AuthPluginHandler authPluginHandler = new AuthPluginHandler(installable3, null);
                EventBus eventBus = installable3.eventBus;
                MarkNotificationsReadCallback markNotificationsReadCallback = ReceivePipelinePhases.PARSE;
                // The handler and a second AuthPluginConfig are attached to the PARSE phase of
                // eventBus, in that order.
                eventBus.intercept(markNotificationsReadCallback, authPluginHandler);
                eventBus.intercept(markNotificationsReadCallback, new AuthPluginConfig(3, null, 1));
                return Unit.INSTANCE;
            }
            default:
                // Labels with no branch accept any non-null argument and do nothing, so an unknown
                // label is not reported here.
                Intrinsics.checkNotNullParameter(_connection, "<this>");
                return Unit.INSTANCE;
        }
    }
}
