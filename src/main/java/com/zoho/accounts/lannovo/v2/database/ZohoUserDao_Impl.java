/*
 * Stores user records in the ZohoUser table of a Room database, maps them back to model objects,
 * and offers one relation read that attaches AuthenticatorExternal rows to a user. Writes take one
 * of two routes. insert uses an insertion adapter that binds all 45 columns by position. Each
 * targeted update or delete reuses a SharedSQLiteStatement that is acquired, bound, run in a
 * transaction and then released. Most reads acquire a pooled RoomSQLiteQuery, find column
 * positions by name, copy each row into the model constructor, and close the cursor and release
 * the query in finally blocks. One DataConverter instance turns the syncData column to and from
 * JSON text for both writers and readers.
 */
package com.zoho.accounts.lannovo.v2.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.lannovo.sharedmodule.ZohoAccountsOnWatch;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.UserWithAuthenticator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Holds the database handle, the insertion adapter and nine shared statements for the whole life
 * of the object, so one instance should be kept and reused rather than built per call. Each
 * SharedSQLiteStatement compiles its SQL the first time it is acquired. It hands back that one
 * compiled statement while it is free, and compiles a fresh one when it is already in use. Every
 * method here blocks the calling thread until its statement or query has finished.
 */
public final class ZohoUserDao_Impl implements ZohoUserDao {
    /**
     * Database that every statement and query runs against. It also owns the transactions each
     * method opens, so every beginTransaction here must stay paired with the endTransaction in its
     * finally block, or the connection is left inside an open transaction.
     */
    private final RoomDatabase __db;

    /**
     * Source of the INSERT OR REPLACE statement used by insert. Its bind method is the only place
     * that maps a model object onto column positions, so any new column must be added both to the
     * SQL list and to bind in matching order.
     */
    private final EntityInsertionAdapter<ZohoUser> __insertionAdapterOfZohoUser;

    /**
     * Turns LaunchSync objects into JSON text for the syncData column and back. It is created here
     * rather than passed in, so the insertion adapter, updateLaunchSync and every reader all share
     * this same instance.
     */
    private final DataConverter __dataConverter = new DataConverter();

    /**
     * Statement with no parameters. Running it removes every row of the user table. The SQL names
     * only that table, so rows in AuthenticatorExternal are not deleted by this statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Deletes the row or rows whose zuid equals its single parameter. deleteUser binds that
     * parameter again on every call, before the statement runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    /**
     * Parameter 1 is the theme integer and parameter 2 the zuid, which is the order
     * setAppThemeValue binds them in.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAppThemeValue;

    /**
     * Changes firstName and displayName together and leaves lastName as stored. That is the only
     * difference from the updateName statement below, which writes lastName instead of
     * displayName.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

    /**
     * Changes firstName and lastName and leaves displayName alone. Its three parameters are first
     * name, last name and zuid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateName;

    /**
     * Six parameters in this order: firstName, lastName, displayName, emailId, the
     * isModifiedUserData flag, and zuid. All five columns change in one statement, so they can
     * never be half updated.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserBasicData;

    /**
     * Replaces only the syncData JSON text of one user. The other 44 columns keep their stored
     * values, unlike insert, which rewrites the whole row.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLaunchSync;

    /**
     * Writes the integer defaultHomeScreen code for one user, with the value first and the zuid
     * second.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetDefaultHomeScreen;

    /**
     * Takes the isVaultEnabled value as parameter 1 and the zuid as parameter 2.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetVaultEnabled;

    /**
     * Creates the insertion adapter and the nine shared statements up front, each tied to the
     * given database. No SQL is compiled or run here. Each createQuery is only asked for its text
     * when a statement is first acquired, so a syntax error in one of them shows up only when that
     * method is first called.
     */
    public ZohoUserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZohoUser = new EntityInsertionAdapter<ZohoUser>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row with an existing key is replaced, so insert also
                // serves as a full update. The 45 placeholders must stay in the same order as this
                // column list, because bind() fills them by position.
                return "INSERT OR REPLACE INTO `ZohoUser` (`zuid`,`firstName`,`lastName`,`isPrimary`,`preferredMode`,`bioType`,`mode`,`emailId`,`accessToken`,`refreshToken`,`displayName`,`setupCompleted`,`secret`,`isPassCodeLock`,`isPassPhraseEnabled`,`isRestrictSignIn`,`isMfaDisabled`,`isNotificationOn`,`isDarkTheme`,`isVerified`,`baseUrl`,`encryptedDeviceToken`,`isReauth`,`clientSecret`,`syncData`,`location`,`trackDialogShown`,`totpCode`,`totpCreatedTime`,`serverTime`,`systemTime`,`appTheme`,`modifiedTime`,`isModifiedUserData`,`isAccountManagerUser`,`defaultHomeScreen`,`isWearOsTotpEnabled`,`isWearOsMfaEnabled`,`isSmartSignInEnabled`,`signInUsingLannoVo`,`smartSignInStatus`,`deviceId`,`isRegisteredToken`,`deviceToken`,`isVaultEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 45 placeholders from the model in column-list order. Nullable text fields
            // bind SQL NULL when absent instead of calling bindString, which rejects a null
            // argument. Flags become 1 or 0, and numeric fields are bound directly. For example, a
            // user with isPrimary true and a null emailId gets 1 at position 4 and NULL at
            // position 8.
            @Override
            public void bind(SupportSQLiteStatement stmt, ZohoUser value) {
                if (value.getZuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getZuid());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                // SQL has no boolean type here, so each flag is stored as 1 for true and 0 for
                // false. The readers turn any nonzero value back into true, so a value written as
                // 1 always reads back as true.
                final int _tmp = value.isPrimary() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                // preferredMode, bioType and mode are bound straight from their getters as
                // integers, with no null branch and no range check. Whatever int the model holds
                // is what the column receives.
                stmt.bindLong(5, value.getPreferredMode());
                stmt.bindLong(6, value.getBioType());
                stmt.bindLong(7, value.getMode());
                if (value.getEmailId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEmailId());
                }
                // accessToken and refreshToken at positions 9 and 10 are bound exactly as the
                // model holds them. Apart from syncData, this method applies no encoding or
                // transformation to any text field.
                if (value.getAccessToken() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAccessToken());
                }
                if (value.getRefreshToken() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRefreshToken());
                }
                if (value.getDisplayName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDisplayName());
                }
                final int _tmp_1 = value.getSetupCompleted() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                if (value.getSecret() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSecret());
                }
                final int _tmp_2 = value.isPassCodeLock() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3 = value.isPassPhraseEnabled() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4 = value.isRestrictSignIn() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5 = value.isMfaDisabled() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                final int _tmp_6 = value.isNotificationOn() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
                final int _tmp_7 = value.isDarkTheme() ? 1 : 0;
                stmt.bindLong(19, _tmp_7);
                final int _tmp_8 = value.isVerified() ? 1 : 0;
                stmt.bindLong(20, _tmp_8);
                if (value.getBaseUrl() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getBaseUrl());
                }
                // Position 22 holds encryptedDeviceToken and position 44 holds deviceToken. They
                // are separate columns that are bound independently, so setting one on the model
                // does not affect the other.
                if (value.getEncryptedDeviceToken() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getEncryptedDeviceToken());
                }
                final int _tmp_9 = value.isReauth() ? 1 : 0;
                stmt.bindLong(23, _tmp_9);
                if (value.getClientSecret() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getClientSecret());
                }

                // syncData is the only field serialized through the converter. Whatever
                // launchSyncToJson returns for the model's value is stored. If it returns null,
                // the column gets SQL NULL rather than a text value.
                final String _tmp_10  = __dataConverter.launchSyncToJson(value.getSyncData());
                if (_tmp_10 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_10);
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getLocation());
                }
                final int _tmp_11 = value.getTrackDialogShown() ? 1 : 0;
                stmt.bindLong(27, _tmp_11);
                if (value.getTotpCode() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTotpCode());
                }
                // Time fields are bound as 64-bit values with bindLong. Positions 29, 30, 31 and
                // 33 hold totpCreatedTime, serverTime, systemTime and modifiedTime, and the
                // readers fetch them back with getLong, so large millisecond values survive
                // without truncation.
                stmt.bindLong(29, value.getTotpCreatedTime());
                stmt.bindLong(30, value.getServerTime());
                stmt.bindLong(31, value.getSystemTime());
                // appTheme at 32 and defaultHomeScreen at 36 are plain integer codes. They have no
                // null case and no 1/0 conversion, so any int value passes through unchanged.
                stmt.bindLong(32, value.getAppTheme());
                stmt.bindLong(33, value.getModifiedTime());
                final int _tmp_12 = value.isModifiedUserData() ? 1 : 0;
                stmt.bindLong(34, _tmp_12);
                final int _tmp_13 = value.isAccountManagerUser() ? 1 : 0;
                stmt.bindLong(35, _tmp_13);
                stmt.bindLong(36, value.getDefaultHomeScreen());
                // The flags from position 37 onward follow the same 1-or-0 rule as the earlier
                // ones. Only the names of the local temporaries differ.
                final int _tmp_isWearOsTotpEnabled = value.isWearOsTotpEnabled() ? 1 : 0;
                stmt.bindLong(37, _tmp_isWearOsTotpEnabled);
                final int _tmp_isWearOsMfaEnabled = value.isWearOsMfaEnabled() ? 1 : 0;
                stmt.bindLong(38, _tmp_isWearOsMfaEnabled);
                final int _tmp_isSmartSignInEnabled = value.isSmartSignInEnabled() ? 1 : 0;
                stmt.bindLong(39, _tmp_isSmartSignInEnabled);
                // signInUsingLannoVo and smartSignInStatus are bound as integers, not as flags, so
                // values other than 0 and 1 survive a round trip through the table.
                stmt.bindLong(40, value.getSignInUsingLannoVo());
                stmt.bindLong(41, value.getSmartSignInStatus());
                if (value.getDeviceId() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getDeviceId());
                }
                final int _tmp_isRegisteredToken = value.isRegisteredToken() ? 1 : 0;
                stmt.bindLong(43, _tmp_isRegisteredToken);
                if (value.getDeviceToken() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getDeviceToken());
                }
                // isVaultEnabled is passed to bindLong as returned, with no boolean conversion.
                // The readers read it back with getInt as an integer rather than comparing it to
                // zero. setVaultEnabled, by contrast, writes this column from a boolean as 1 or 0.
                stmt.bindLong(45, value.isVaultEnabled());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SQL text is returned on each call, but Room compiles it only when it needs a
                // new statement object, not on every deleteAll call.
                final String _query = "DELETE FROM ZohoUser";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ZohoUser WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetAppThemeValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET appTheme=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET firstName=?, displayName=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET firstName=?, lastName=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserBasicData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This placeholder order fixes the _argIndex values 1 through 6 in
                // updateUserBasicData. Reordering the SET list without changing that method would
                // write each value into the wrong column, with no error raised.
                final String _query = "UPDATE ZohoUser SET firstName=?, lastName=?, displayName=?, emailId=?, isModifiedUserData=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLaunchSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET syncData=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetDefaultHomeScreen = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET defaultHomeScreen=? WHERE zuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetVaultEnabled = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ZohoUser SET isVaultEnabled = ? WHERE zuid = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ZohoUser... user) {
        // Room check that throws if this blocking call is made while a suspending transaction is
        // active. It runs before any transaction is opened, so a failure here leaves nothing to
        // roll back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZohoUser.insert(user);
            // Marking success before endTransaction is what makes endTransaction commit. If the
            // adapter throws, this line is skipped and endTransaction in finally rolls the whole
            // batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released only after
        // endTransaction, in finally. It is therefore returned for reuse even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteUser(final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        if (userZuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userZuid);
        }
        // Binding happens before beginTransaction, so the transaction covers only the execution of
        // the statement, not the preparation of its arguments.
        __db.beginTransaction();
        try {
            // The count is captured before the success mark. The value is only handed back after
            // finally has ended the transaction and released the statement.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUser.release(_stmt);
        }
    }

    @Override
    public void setAppThemeValue(final int appTheme, final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAppThemeValue.acquire();
        // _argIndex walks the placeholders from left to right: 1 is appTheme=? and 2 is zuid = ?.
        // The same pattern is used by every parameterized method below.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appTheme);
        _argIndex = 2;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetAppThemeValue.release(_stmt);
        }
    }

    @Override
    public void updateUserName(final String userFirstName, final String userDisplayName,
            final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
        int _argIndex = 1;
        if (userFirstName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userFirstName);
        }
        _argIndex = 2;
        if (userDisplayName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userDisplayName);
        }
        _argIndex = 3;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is handed back only after its
            // transaction has been closed. The same order is kept in every update method below.
            __db.endTransaction();
            __preparedStmtOfUpdateUserName.release(_stmt);
        }
    }

    @Override
    public void updateName(final String firstName, final String lastName, final String zuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        if (firstName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, firstName);
        }
        _argIndex = 2;
        if (lastName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lastName);
        }
        _argIndex = 3;
        if (zuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, zuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateName.release(_stmt);
        }
    }

    @Override
    public void updateUserBasicData(final String userFirstName, final String userLastName,
            final String userDisplayName, final String userEmailId, final boolean isModified,
            final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserBasicData.acquire();
        int _argIndex = 1;
        if (userFirstName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userFirstName);
        }
        _argIndex = 2;
        if (userLastName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userLastName);
        }
        _argIndex = 3;
        if (userDisplayName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userDisplayName);
        }
        _argIndex = 4;
        if (userEmailId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userEmailId);
        }
        _argIndex = 5;
        // isModified is converted to 1 or 0 before binding. That matches how the insertion adapter
        // stores the same column at position 34, so readers see the same value either way.
        final int _tmp = isModified ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 6;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserBasicData.release(_stmt);
        }
    }

    @Override
    public void updateLaunchSync(final LaunchSync launchSync, final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLaunchSync.acquire();
        int _argIndex = 1;
        // When the converter yields null, the column becomes NULL. Readers later pass that null
        // straight back into jsonToLaunchSync.
        final String _tmp = __dataConverter.launchSyncToJson(launchSync);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLaunchSync.release(_stmt);
        }
    }

    @Override
    public void setDefaultHomeScreen(final int defaultScreen, final String userZuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDefaultHomeScreen.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, defaultScreen);
        _argIndex = 2;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetDefaultHomeScreen.release(_stmt);
        }
    }

    @Override
    public List<ZohoUser> getAll() {
        final String _sql = "SELECT * FROM ZohoUser";
        // The 0 is the number of bind arguments. The pooled query object goes back to Room's pool
        // through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and the last argument is the
        // cancellation signal, which is absent here, so the query cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are found by name once, before the loop. getColumnIndexOrThrow
            // fails at once if the result is missing an expected column, so a schema that lacks
            // any of these 45 names makes this method throw even when the table is empty.
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_cursor, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_cursor, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_cursor, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_cursor, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaultEnabled");
            // getCount sizes the list exactly, so the list never has to grow while rows are added.
            final List<ZohoUser> _result = new ArrayList<ZohoUser>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row. With no rows, the body never runs.
            while (_cursor.moveToNext()) {
                final ZohoUser _item;
                final String _tmpZuid;
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
                // explicitly rather than depending on what getString returns for NULL.
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _tmpZuid = null;
                } else {
                    _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                // Any nonzero stored value reads as true and only 0 reads as false. A row with
                // isPrimary stored as 2 therefore still produces isPrimary true.
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = _cursor.getInt(_cursorIndexOfPreferredMode);
                final int _tmpBioType;
                _tmpBioType = _cursor.getInt(_cursorIndexOfBioType);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpSetupCompleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetupCompleted);
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                if (_cursor.isNull(_cursorIndexOfSecret)) {
                    _tmpSecret = null;
                } else {
                    _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                }
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassCodeLock);
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassPhraseEnabled);
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRestrictSignIn);
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMfaDisabled);
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _tmpBaseUrl = null;
                } else {
                    _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                final String _tmpEncryptedDeviceToken;
                if (_cursor.isNull(_cursorIndexOfEncryptedDeviceToken)) {
                    _tmpEncryptedDeviceToken = null;
                } else {
                    _tmpEncryptedDeviceToken = _cursor.getString(_cursorIndexOfEncryptedDeviceToken);
                }
                final boolean _tmpIsReauth;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsReauth);
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                if (_cursor.isNull(_cursorIndexOfClientSecret)) {
                    _tmpClientSecret = null;
                } else {
                    _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
                }
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfSyncData);
                }
                // jsonToLaunchSync is called even when the column is NULL, with null as its
                // argument. The resulting object therefore depends on how DataConverter handles a
                // null string.
                _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_10);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final boolean _tmpTrackDialogShown;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfTrackDialogShown);
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                if (_cursor.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                // The four time fields come back as 64-bit values with getLong, matching the
                // bindLong writes, so no value is narrowed to int on the way out.
                _tmpTotpCreatedTime = _cursor.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = _cursor.getInt(_cursorIndexOfAppTheme);
                final long _tmpModifiedTime;
                _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsModifiedUserData);
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsAccountManagerUser);
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = _cursor.getInt(_cursorIndexOfDefaultHomeScreen);
                final boolean _tmpIsWearOsTotpEnabled;
                // From here on, the flags skip the separate int temporary but apply the same != 0
                // rule.
                _tmpIsWearOsTotpEnabled = _cursor.getInt(_cursorIndexOfIsWearOsTotpEnabled) != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                _tmpIsWearOsMfaEnabled = _cursor.getInt(_cursorIndexOfIsWearOsMfaEnabled) != 0;
                final boolean _tmpIsSmartSignInEnabled;
                _tmpIsSmartSignInEnabled = _cursor.getInt(_cursorIndexOfIsSmartSignInEnabled) != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = _cursor.getInt(_cursorIndexOfSignInUsingLannoVo);
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = _cursor.getInt(_cursorIndexOfSmartSignInStatus);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final boolean _tmpIsRegisteredToken;
                _tmpIsRegisteredToken = _cursor.getInt(_cursorIndexOfIsRegisteredToken) != 0;
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                final int _tmpIsVaultEnabled;
                // isVaultEnabled stays an int rather than a boolean, matching the constructor
                // parameter it is passed to.
                _tmpIsVaultEnabled = _cursor.getInt(_cursorIndexOfIsVaultEnabled);
                // The argument order must match the model constructor exactly. The same 45-value
                // sequence appears in every full-row reader here and in the cursor converter at
                // the end, so adding a column means editing each of them.
                _item = new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if a column lookup or the
            // constructor throws, so a failed read does not leave the pooled query checked out.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ZohoUser getUser(final String userZuid) {
        final String _sql = "SELECT * FROM ZohoUser WHERE zuid = ?";
        // The 1 reserves one argument slot in the pooled query for the single zuid placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userZuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userZuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based column lookup as getAll. Even for a result with no rows, a missing
            // column throws here, before moveToFirst is tried.
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_cursor, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_cursor, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_cursor, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_cursor, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaultEnabled");
            final ZohoUser _result;
            // Unlike the list readers, this branch reads at most one row. An empty cursor goes to
            // the null result below instead of building a model.
            if (_cursor.moveToFirst()) {
                final String _tmpZuid;
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _tmpZuid = null;
                } else {
                    _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = _cursor.getInt(_cursorIndexOfPreferredMode);
                final int _tmpBioType;
                _tmpBioType = _cursor.getInt(_cursorIndexOfBioType);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpSetupCompleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetupCompleted);
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                if (_cursor.isNull(_cursorIndexOfSecret)) {
                    _tmpSecret = null;
                } else {
                    _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                }
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassCodeLock);
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassPhraseEnabled);
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRestrictSignIn);
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMfaDisabled);
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _tmpBaseUrl = null;
                } else {
                    _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                final String _tmpEncryptedDeviceToken;
                if (_cursor.isNull(_cursorIndexOfEncryptedDeviceToken)) {
                    _tmpEncryptedDeviceToken = null;
                } else {
                    _tmpEncryptedDeviceToken = _cursor.getString(_cursorIndexOfEncryptedDeviceToken);
                }
                final boolean _tmpIsReauth;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsReauth);
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                if (_cursor.isNull(_cursorIndexOfClientSecret)) {
                    _tmpClientSecret = null;
                } else {
                    _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
                }
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfSyncData);
                }
                _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_10);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final boolean _tmpTrackDialogShown;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfTrackDialogShown);
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                if (_cursor.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _cursor.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = _cursor.getInt(_cursorIndexOfAppTheme);
                final long _tmpModifiedTime;
                _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsModifiedUserData);
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsAccountManagerUser);
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = _cursor.getInt(_cursorIndexOfDefaultHomeScreen);
                final boolean _tmpIsWearOsTotpEnabled;
                _tmpIsWearOsTotpEnabled = _cursor.getInt(_cursorIndexOfIsWearOsTotpEnabled) != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                _tmpIsWearOsMfaEnabled = _cursor.getInt(_cursorIndexOfIsWearOsMfaEnabled) != 0;
                final boolean _tmpIsSmartSignInEnabled;
                _tmpIsSmartSignInEnabled = _cursor.getInt(_cursorIndexOfIsSmartSignInEnabled) != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = _cursor.getInt(_cursorIndexOfSignInUsingLannoVo);
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = _cursor.getInt(_cursorIndexOfSmartSignInStatus);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final boolean _tmpIsRegisteredToken;
                _tmpIsRegisteredToken = _cursor.getInt(_cursorIndexOfIsRegisteredToken) != 0;
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = _cursor.getInt(_cursorIndexOfIsVaultEnabled);
                _result = new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
            } else {
                // No matching row gives null, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZohoUser> getAllUser(final String userZuid) {
        final String _sql = "SELECT * FROM ZohoUser ORDER BY zuid = ? DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument makes every comparison NULL, so all rows tie and the list comes back in
        // unspecified order with no row moved forward. An argument that matches no row has the
        // same effect.
        if (userZuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userZuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_cursor, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_cursor, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_cursor, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_cursor, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaultEnabled");
            // Like getAll, this returns an empty list rather than null when the table has no rows.
            final List<ZohoUser> _result = new ArrayList<ZohoUser>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ZohoUser _item;
                final String _tmpZuid;
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _tmpZuid = null;
                } else {
                    _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final boolean _tmpIsPrimary;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = _cursor.getInt(_cursorIndexOfPreferredMode);
                final int _tmpBioType;
                _tmpBioType = _cursor.getInt(_cursorIndexOfBioType);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpSetupCompleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSetupCompleted);
                _tmpSetupCompleted = _tmp_1 != 0;
                final String _tmpSecret;
                if (_cursor.isNull(_cursorIndexOfSecret)) {
                    _tmpSecret = null;
                } else {
                    _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                }
                final boolean _tmpIsPassCodeLock;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassCodeLock);
                _tmpIsPassCodeLock = _tmp_2 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassPhraseEnabled);
                _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsRestrictSignIn);
                _tmpIsRestrictSignIn = _tmp_4 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsMfaDisabled);
                _tmpIsMfaDisabled = _tmp_5 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
                _tmpIsNotificationOn = _tmp_6 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_7 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_8 != 0;
                final String _tmpBaseUrl;
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _tmpBaseUrl = null;
                } else {
                    _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                final String _tmpEncryptedDeviceToken;
                if (_cursor.isNull(_cursorIndexOfEncryptedDeviceToken)) {
                    _tmpEncryptedDeviceToken = null;
                } else {
                    _tmpEncryptedDeviceToken = _cursor.getString(_cursorIndexOfEncryptedDeviceToken);
                }
                final boolean _tmpIsReauth;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsReauth);
                _tmpIsReauth = _tmp_9 != 0;
                final String _tmpClientSecret;
                if (_cursor.isNull(_cursorIndexOfClientSecret)) {
                    _tmpClientSecret = null;
                } else {
                    _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
                }
                final LaunchSync _tmpSyncData;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSyncData)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfSyncData);
                }
                _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_10);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final boolean _tmpTrackDialogShown;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfTrackDialogShown);
                _tmpTrackDialogShown = _tmp_11 != 0;
                final String _tmpTotpCode;
                if (_cursor.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _cursor.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = _cursor.getInt(_cursorIndexOfAppTheme);
                final long _tmpModifiedTime;
                _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfIsModifiedUserData);
                _tmpIsModifiedUserData = _tmp_12 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsAccountManagerUser);
                _tmpIsAccountManagerUser = _tmp_13 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = _cursor.getInt(_cursorIndexOfDefaultHomeScreen);
                final boolean _tmpIsWearOsTotpEnabled;
                _tmpIsWearOsTotpEnabled = _cursor.getInt(_cursorIndexOfIsWearOsTotpEnabled) != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                _tmpIsWearOsMfaEnabled = _cursor.getInt(_cursorIndexOfIsWearOsMfaEnabled) != 0;
                final boolean _tmpIsSmartSignInEnabled;
                _tmpIsSmartSignInEnabled = _cursor.getInt(_cursorIndexOfIsSmartSignInEnabled) != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = _cursor.getInt(_cursorIndexOfSignInUsingLannoVo);
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = _cursor.getInt(_cursorIndexOfSmartSignInStatus);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final boolean _tmpIsRegisteredToken;
                _tmpIsRegisteredToken = _cursor.getInt(_cursorIndexOfIsRegisteredToken) != 0;
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = _cursor.getInt(_cursorIndexOfIsVaultEnabled);
                // Rows are appended in cursor order, so the list keeps the front-first ordering
                // the SQL produced.
                _item = new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public UserWithAuthenticator getUserWithAuthenticator(final String userZuid) {
        final String _sql = "SELECT * FROM ZohoUser WHERE zuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userZuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userZuid);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction opens before the query, so this read and the relation query run by the
        // helper both happen inside it.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Column positions are found before the first pass, so a schema mismatch throws
                // before any related rows are fetched.
                final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
                final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
                final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredMode");
                final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_cursor, "bioType");
                final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
                final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
                final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
                final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompleted");
                final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassCodeLock");
                final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassPhraseEnabled");
                final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictSignIn");
                final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMfaDisabled");
                final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
                final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkTheme");
                final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
                final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
                final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDeviceToken");
                final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_cursor, "isReauth");
                final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
                final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_cursor, "syncData");
                final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDialogShown");
                final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
                final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCreatedTime");
                final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
                final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
                final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "appTheme");
                final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
                final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedUserData");
                final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManagerUser");
                final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultHomeScreen");
                final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsTotpEnabled");
                final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsMfaEnabled");
                final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSignInEnabled");
                final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_cursor, "signInUsingLannoVo");
                final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smartSignInStatus");
                final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
                final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredToken");
                final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
                final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaultEnabled");
                // Keys are zuid strings. Each value starts as an empty list and is filled in place
                // by the helper, so the list placed in the result is the same object stored here.
                final ArrayMap<String, ArrayList<AuthenticatorExternal>> _collectionAuthenticator = new ArrayMap<String, ArrayList<AuthenticatorExternal>>();
                while (_cursor.moveToNext()) {
                    // A row with a NULL zuid adds no key, because the IN query could never match
                    // it.
                    if (!_cursor.isNull(_cursorIndexOfZuid)) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfZuid);
                        ArrayList<AuthenticatorExternal> _tmpRelation = _collectionAuthenticator.get(_tmpKey);
                        // Duplicate zuids share one list: a repeated key finds the existing entry,
                        // and no second list is created.
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<AuthenticatorExternal>();
                            _collectionAuthenticator.put(_tmpKey, _tmpRelation);
                        }
                    }
                }
                // Rewinds to before the first row after the key-collecting pass. The moveToFirst
                // below then moves to row 0 to build the result.
                _cursor.moveToPosition(-1);
                // Must run after every key is in the map and before any list is read, because it
                // appends the matching authenticator rows into those lists.
                __fetchRelationshipAuthenticatorExternalAscomZohoAccountsLannovoV2ModelAuthenticatorExternal(_collectionAuthenticator);
                final UserWithAuthenticator _result;
                if (_cursor.moveToFirst()) {
                    final ZohoUser _tmpUser;
                    // If every column tested here is NULL, the embedded user is left null. Any
                    // non-NULL value among them leads to a full model being built from the row.
                    if (_cursor.isNull(_cursorIndexOfZuid) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfIsPrimary) && _cursor.isNull(_cursorIndexOfPreferredMode) && _cursor.isNull(_cursorIndexOfBioType) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfEmailId) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfSetupCompleted) && _cursor.isNull(_cursorIndexOfSecret) && _cursor.isNull(_cursorIndexOfIsPassCodeLock) && _cursor.isNull(_cursorIndexOfIsPassPhraseEnabled) && _cursor.isNull(_cursorIndexOfIsRestrictSignIn) && _cursor.isNull(_cursorIndexOfIsMfaDisabled) && _cursor.isNull(_cursorIndexOfIsNotificationOn) && _cursor.isNull(_cursorIndexOfIsDarkTheme) && _cursor.isNull(_cursorIndexOfIsVerified) && _cursor.isNull(_cursorIndexOfBaseUrl) && _cursor.isNull(_cursorIndexOfEncryptedDeviceToken) && _cursor.isNull(_cursorIndexOfIsReauth) && _cursor.isNull(_cursorIndexOfClientSecret) && _cursor.isNull(_cursorIndexOfSyncData) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfTrackDialogShown) && _cursor.isNull(_cursorIndexOfTotpCode) && _cursor.isNull(_cursorIndexOfTotpCreatedTime) && _cursor.isNull(_cursorIndexOfServerTime) && _cursor.isNull(_cursorIndexOfSystemTime) && _cursor.isNull(_cursorIndexOfAppTheme) && _cursor.isNull(_cursorIndexOfModifiedTime) && _cursor.isNull(_cursorIndexOfIsModifiedUserData) && _cursor.isNull(_cursorIndexOfIsAccountManagerUser) && _cursor.isNull(_cursorIndexOfDefaultHomeScreen)) {
                        _tmpUser = null;
                    } else {
                        final String _tmpZuid;
                        if (_cursor.isNull(_cursorIndexOfZuid)) {
                            _tmpZuid = null;
                        } else {
                            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final boolean _tmpIsPrimary;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                        _tmpIsPrimary = _tmp != 0;
                        final int _tmpPreferredMode;
                        _tmpPreferredMode = _cursor.getInt(_cursorIndexOfPreferredMode);
                        final int _tmpBioType;
                        _tmpBioType = _cursor.getInt(_cursorIndexOfBioType);
                        final int _tmpMode;
                        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        final String _tmpEmailId;
                        if (_cursor.isNull(_cursorIndexOfEmailId)) {
                            _tmpEmailId = null;
                        } else {
                            _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                        }
                        final String _tmpAccessToken;
                        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                            _tmpAccessToken = null;
                        } else {
                            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                        }
                        final String _tmpRefreshToken;
                        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                            _tmpRefreshToken = null;
                        } else {
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final boolean _tmpSetupCompleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSetupCompleted);
                        _tmpSetupCompleted = _tmp_1 != 0;
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        final boolean _tmpIsPassCodeLock;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassCodeLock);
                        _tmpIsPassCodeLock = _tmp_2 != 0;
                        final boolean _tmpIsPassPhraseEnabled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassPhraseEnabled);
                        _tmpIsPassPhraseEnabled = _tmp_3 != 0;
                        final boolean _tmpIsRestrictSignIn;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsRestrictSignIn);
                        _tmpIsRestrictSignIn = _tmp_4 != 0;
                        final boolean _tmpIsMfaDisabled;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMfaDisabled);
                        _tmpIsMfaDisabled = _tmp_5 != 0;
                        final boolean _tmpIsNotificationOn;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
                        _tmpIsNotificationOn = _tmp_6 != 0;
                        final boolean _tmpIsDarkTheme;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                        _tmpIsDarkTheme = _tmp_7 != 0;
                        final boolean _tmpIsVerified;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVerified);
                        _tmpIsVerified = _tmp_8 != 0;
                        final String _tmpBaseUrl;
                        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                            _tmpBaseUrl = null;
                        } else {
                            _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                        }
                        final String _tmpEncryptedDeviceToken;
                        if (_cursor.isNull(_cursorIndexOfEncryptedDeviceToken)) {
                            _tmpEncryptedDeviceToken = null;
                        } else {
                            _tmpEncryptedDeviceToken = _cursor.getString(_cursorIndexOfEncryptedDeviceToken);
                        }
                        final boolean _tmpIsReauth;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsReauth);
                        _tmpIsReauth = _tmp_9 != 0;
                        final String _tmpClientSecret;
                        if (_cursor.isNull(_cursorIndexOfClientSecret)) {
                            _tmpClientSecret = null;
                        } else {
                            _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
                        }
                        final LaunchSync _tmpSyncData;
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfSyncData)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfSyncData);
                        }
                        _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_10);
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final boolean _tmpTrackDialogShown;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTrackDialogShown);
                        _tmpTrackDialogShown = _tmp_11 != 0;
                        final String _tmpTotpCode;
                        if (_cursor.isNull(_cursorIndexOfTotpCode)) {
                            _tmpTotpCode = null;
                        } else {
                            _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
                        }
                        final long _tmpTotpCreatedTime;
                        _tmpTotpCreatedTime = _cursor.getLong(_cursorIndexOfTotpCreatedTime);
                        final long _tmpServerTime;
                        _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                        final long _tmpSystemTime;
                        _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
                        final int _tmpAppTheme;
                        _tmpAppTheme = _cursor.getInt(_cursorIndexOfAppTheme);
                        final long _tmpModifiedTime;
                        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                        final boolean _tmpIsModifiedUserData;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsModifiedUserData);
                        _tmpIsModifiedUserData = _tmp_12 != 0;
                        final boolean _tmpIsAccountManagerUser;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfIsAccountManagerUser);
                        _tmpIsAccountManagerUser = _tmp_13 != 0;
                        final int _tmpDefaultHomeScreen;
                        _tmpDefaultHomeScreen = _cursor.getInt(_cursorIndexOfDefaultHomeScreen);
                        final boolean _tmpIsWearOsTotpEnabled;
                        _tmpIsWearOsTotpEnabled = _cursor.getInt(_cursorIndexOfIsWearOsTotpEnabled) != 0;
                        final boolean _tmpIsWearOsMfaEnabled;
                        _tmpIsWearOsMfaEnabled = _cursor.getInt(_cursorIndexOfIsWearOsMfaEnabled) != 0;
                        final boolean _tmpIsSmartSignInEnabled;
                        _tmpIsSmartSignInEnabled = _cursor.getInt(_cursorIndexOfIsSmartSignInEnabled) != 0;
                        final int _tmpSignInUsingLannoVo;
                        _tmpSignInUsingLannoVo = _cursor.getInt(_cursorIndexOfSignInUsingLannoVo);
                        final int _tmpSmartSignInStatus;
                        _tmpSmartSignInStatus = _cursor.getInt(_cursorIndexOfSmartSignInStatus);
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final boolean _tmpIsRegisteredToken;
                        _tmpIsRegisteredToken = _cursor.getInt(_cursorIndexOfIsRegisteredToken) != 0;
                        final String _tmpDeviceToken;
                        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                            _tmpDeviceToken = null;
                        } else {
                            _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                        }
                        final int _tmpIsVaultEnabled;
                        _tmpIsVaultEnabled = _cursor.getInt(_cursorIndexOfIsVaultEnabled);
                        _tmpUser = new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
                    }
                    final ArrayList<AuthenticatorExternal> _tmpAuthenticatorCollection;
                    // The authenticator list is looked up by the first row's zuid. A NULL zuid
                    // skips the lookup, and both that case and a key with no list end up with a
                    // new empty list below.
                    if (_cursor.isNull(_cursorIndexOfZuid)) {
                        _tmpAuthenticatorCollection = null;
                    } else {
                        _tmpAuthenticatorCollection = _collectionAuthenticator.get(_cursor.getString(_cursorIndexOfZuid));
                    }
                    final ArrayList<AuthenticatorExternal> _tmpAuthenticator;
                    if (_tmpAuthenticatorCollection != null) {
                        _tmpAuthenticator = _tmpAuthenticatorCollection;
                    } else {
                        _tmpAuthenticator = new ArrayList<AuthenticatorExternal>();
                    }
                    // The result is filled through setters rather than a constructor: the user
                    // first, then the list.
                    _result = new UserWithAuthenticator();
                    _result.setUser(_tmpUser);
                    _result.setAuthenticators(_tmpAuthenticator);
                } else {
                    _result = null;
                }
                // Reached only after the result is built. An exception during mapping skips this
                // mark, and the outer finally then ends the transaction without it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor and query are released in this inner finally, before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setVaultEnabled(final String userZuid, final boolean isVaultEnabled) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetVaultEnabled.acquire();
        int _argIndex = 1;
        final int _tmp = isVaultEnabled ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (userZuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userZuid);
        }
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so a zuid that matches nothing gives no error
            // and no signal to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetVaultEnabled.release(_stmt);
        }
    }

    @Override
    public Integer getVaultEnabled(final String userZuid) {
        final String _sql = "SELECT isVaultEnabled FROM ZohoUser WHERE zuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userZuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userZuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // The && stops before isNull when there is no row, so isNull is never called on an
            // empty cursor.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getAppThemeValue(final String userZuid) {
        final String _sql = "SELECT appTheme FROM ZohoUser WHERE zuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userZuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userZuid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Read from position 0, the only selected column. Unlike getVaultEnabled, no
                // isNull check is made before getInt here.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZohoUser> getAllClearedUserList(final boolean isClearedUser) {
        final String _sql = "SELECT * FROM ZohoUser WHERE isAccountManagerUser = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // _tmp holds the bound flag here, which is why the row temporaries below start at _tmp_1
        // instead of _tmp. The numbering is shifted by one throughout this loop compared with
        // getAll.
        final int _tmp = isClearedUser ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "zuid");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfPreferredMode = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredMode");
            final int _cursorIndexOfBioType = CursorUtil.getColumnIndexOrThrow(_cursor, "bioType");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "setupCompleted");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            final int _cursorIndexOfIsPassCodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassCodeLock");
            final int _cursorIndexOfIsPassPhraseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassPhraseEnabled");
            final int _cursorIndexOfIsRestrictSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestrictSignIn");
            final int _cursorIndexOfIsMfaDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMfaDisabled");
            final int _cursorIndexOfIsNotificationOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationOn");
            final int _cursorIndexOfIsDarkTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "isDarkTheme");
            final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
            final int _cursorIndexOfEncryptedDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedDeviceToken");
            final int _cursorIndexOfIsReauth = CursorUtil.getColumnIndexOrThrow(_cursor, "isReauth");
            final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
            final int _cursorIndexOfSyncData = CursorUtil.getColumnIndexOrThrow(_cursor, "syncData");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfTrackDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDialogShown");
            final int _cursorIndexOfTotpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCode");
            final int _cursorIndexOfTotpCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totpCreatedTime");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serverTime");
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
            final int _cursorIndexOfAppTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "appTheme");
            final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
            final int _cursorIndexOfIsModifiedUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "isModifiedUserData");
            final int _cursorIndexOfIsAccountManagerUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountManagerUser");
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultHomeScreen");
            final int _cursorIndexOfIsWearOsTotpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsTotpEnabled");
            final int _cursorIndexOfIsWearOsMfaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWearOsMfaEnabled");
            final int _cursorIndexOfIsSmartSignInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmartSignInEnabled");
            final int _cursorIndexOfSignInUsingLannoVo = CursorUtil.getColumnIndexOrThrow(_cursor, "signInUsingLannoVo");
            final int _cursorIndexOfSmartSignInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smartSignInStatus");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIsRegisteredToken = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegisteredToken");
            final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
            final int _cursorIndexOfIsVaultEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isVaultEnabled");
            final List<ZohoUser> _result = new ArrayList<ZohoUser>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ZohoUser _item;
                final String _tmpZuid;
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _tmpZuid = null;
                } else {
                    _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final boolean _tmpIsPrimary;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
                _tmpIsPrimary = _tmp_1 != 0;
                final int _tmpPreferredMode;
                _tmpPreferredMode = _cursor.getInt(_cursorIndexOfPreferredMode);
                final int _tmpBioType;
                _tmpBioType = _cursor.getInt(_cursorIndexOfBioType);
                final int _tmpMode;
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                final String _tmpEmailId;
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                    _tmpAccessToken = null;
                } else {
                    _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                final String _tmpRefreshToken;
                if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
                    _tmpRefreshToken = null;
                } else {
                    _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final boolean _tmpSetupCompleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetupCompleted);
                _tmpSetupCompleted = _tmp_2 != 0;
                final String _tmpSecret;
                if (_cursor.isNull(_cursorIndexOfSecret)) {
                    _tmpSecret = null;
                } else {
                    _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                }
                final boolean _tmpIsPassCodeLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPassCodeLock);
                _tmpIsPassCodeLock = _tmp_3 != 0;
                final boolean _tmpIsPassPhraseEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsPassPhraseEnabled);
                _tmpIsPassPhraseEnabled = _tmp_4 != 0;
                final boolean _tmpIsRestrictSignIn;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsRestrictSignIn);
                _tmpIsRestrictSignIn = _tmp_5 != 0;
                final boolean _tmpIsMfaDisabled;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsMfaDisabled);
                _tmpIsMfaDisabled = _tmp_6 != 0;
                final boolean _tmpIsNotificationOn;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsNotificationOn);
                _tmpIsNotificationOn = _tmp_7 != 0;
                final boolean _tmpIsDarkTheme;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsDarkTheme);
                _tmpIsDarkTheme = _tmp_8 != 0;
                final boolean _tmpIsVerified;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsVerified);
                _tmpIsVerified = _tmp_9 != 0;
                final String _tmpBaseUrl;
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _tmpBaseUrl = null;
                } else {
                    _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                final String _tmpEncryptedDeviceToken;
                if (_cursor.isNull(_cursorIndexOfEncryptedDeviceToken)) {
                    _tmpEncryptedDeviceToken = null;
                } else {
                    _tmpEncryptedDeviceToken = _cursor.getString(_cursorIndexOfEncryptedDeviceToken);
                }
                final boolean _tmpIsReauth;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsReauth);
                _tmpIsReauth = _tmp_10 != 0;
                final String _tmpClientSecret;
                if (_cursor.isNull(_cursorIndexOfClientSecret)) {
                    _tmpClientSecret = null;
                } else {
                    _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
                }
                final LaunchSync _tmpSyncData;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfSyncData)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = _cursor.getString(_cursorIndexOfSyncData);
                }
                _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_11);
                final String _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _tmpLocation = null;
                } else {
                    _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                }
                final boolean _tmpTrackDialogShown;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfTrackDialogShown);
                _tmpTrackDialogShown = _tmp_12 != 0;
                final String _tmpTotpCode;
                if (_cursor.isNull(_cursorIndexOfTotpCode)) {
                    _tmpTotpCode = null;
                } else {
                    _tmpTotpCode = _cursor.getString(_cursorIndexOfTotpCode);
                }
                final long _tmpTotpCreatedTime;
                _tmpTotpCreatedTime = _cursor.getLong(_cursorIndexOfTotpCreatedTime);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                final long _tmpSystemTime;
                _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
                final int _tmpAppTheme;
                _tmpAppTheme = _cursor.getInt(_cursorIndexOfAppTheme);
                final long _tmpModifiedTime;
                _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
                final boolean _tmpIsModifiedUserData;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfIsModifiedUserData);
                _tmpIsModifiedUserData = _tmp_13 != 0;
                final boolean _tmpIsAccountManagerUser;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsAccountManagerUser);
                _tmpIsAccountManagerUser = _tmp_14 != 0;
                final int _tmpDefaultHomeScreen;
                _tmpDefaultHomeScreen = _cursor.getInt(_cursorIndexOfDefaultHomeScreen);
                final boolean _tmpIsWearOsTotpEnabled;
                _tmpIsWearOsTotpEnabled = _cursor.getInt(_cursorIndexOfIsWearOsTotpEnabled) != 0;
                final boolean _tmpIsWearOsMfaEnabled;
                _tmpIsWearOsMfaEnabled = _cursor.getInt(_cursorIndexOfIsWearOsMfaEnabled) != 0;
                final boolean _tmpIsSmartSignInEnabled;
                _tmpIsSmartSignInEnabled = _cursor.getInt(_cursorIndexOfIsSmartSignInEnabled) != 0;
                final int _tmpSignInUsingLannoVo;
                _tmpSignInUsingLannoVo = _cursor.getInt(_cursorIndexOfSignInUsingLannoVo);
                final int _tmpSmartSignInStatus;
                _tmpSmartSignInStatus = _cursor.getInt(_cursorIndexOfSmartSignInStatus);
                final String _tmpDeviceId;
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final boolean _tmpIsRegisteredToken;
                _tmpIsRegisteredToken = _cursor.getInt(_cursorIndexOfIsRegisteredToken) != 0;
                final String _tmpDeviceToken;
                if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
                    _tmpDeviceToken = null;
                } else {
                    _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
                }
                final int _tmpIsVaultEnabled;
                _tmpIsVaultEnabled = _cursor.getInt(_cursorIndexOfIsVaultEnabled);
                _item = new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
                _result.add(_item);
            }
            // Rows are returned in the order SQLite produced them, since the query has no ORDER
            // BY. No matching rows gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZohoAccountsOnWatch> getZuidEmailPairList() {
        final String _sql = "SELECT zuid,emailId,displayName FROM ZohoUser";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<ZohoAccountsOnWatch> _result = new ArrayList<ZohoAccountsOnWatch>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ZohoAccountsOnWatch _item;
                final String _tmpZuid;
                if (_cursor.isNull(0)) {
                    _tmpZuid = null;
                } else {
                    _tmpZuid = _cursor.getString(0);
                }
                final String _tmpEmailId;
                if (_cursor.isNull(1)) {
                    _tmpEmailId = null;
                } else {
                    _tmpEmailId = _cursor.getString(1);
                }
                final String _tmpDisplayName;
                if (_cursor.isNull(2)) {
                    _tmpDisplayName = null;
                } else {
                    _tmpDisplayName = _cursor.getString(2);
                }
                // The three values are passed in the same order they were selected: zuid, emailId,
                // displayName.
                _item = new ZohoAccountsOnWatch(_tmpZuid,_tmpEmailId,_tmpDisplayName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZohoUser> runtimeQuery(final SupportSQLiteQuery sortQuery) {
        __db.assertNotSuspendingTransaction();
        // The caller's query runs as given, with whatever arguments it already carries. Nothing is
        // bound here, and because the caller owns the query object, it is not released in the
        // finally below.
        final Cursor _cursor = DBUtil.query(__db, sortQuery, false, null);
        try {
            final ArrayList<ZohoUser> _result = new ArrayList<ZohoUser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ZohoUser _item;
                // Column lookup happens inside the converter on every row, unlike the fixed
                // readers, which find positions once before their loop.
                _item = __entityCursorConverter_comZohoAccountsLannovoV2ModelZohoUser(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reports that no type converters have to be supplied from outside. DataConverter is created
     * directly in this class instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills the lists in the given map with AuthenticatorExternal rows whose zuid is one of the
     * map's keys. Maps larger than 999 keys are split into chunks and handled by recursive calls,
     * keeping each IN list within the classic SQLite limit of 999 bound parameters. Rows with no
     * matching key are skipped, and keys with no rows keep the list they already had. No
     * transaction is opened here.
     */
    private void __fetchRelationshipAuthenticatorExternalAscomZohoAccountsLannovoV2ModelAuthenticatorExternal(
            final ArrayMap<String, ArrayList<AuthenticatorExternal>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map would give IN () with no placeholders, so the method returns before
        // building any SQL.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Worked example: 2,500 keys send chunks of 999 and 999 from inside the loop, each when
        // _tmpIndex reaches 999, and then the 502 left over after the loop. Each chunk holds the
        // same list objects as the outer map, so filling a chunk fills the caller's lists.
        if (_map.size() > 999) {
            ArrayMap<String, ArrayList<AuthenticatorExternal>> _tmpInnerMap = new ArrayMap<String, ArrayList<AuthenticatorExternal>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A new map replaces the one just sent and the counter resets, so every call made
                // from inside the loop gets exactly 999 keys.
                if (_tmpIndex == 999) {
                    __fetchRelationshipAuthenticatorExternalAscomZohoAccountsLannovoV2ModelAuthenticatorExternal(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<AuthenticatorExternal>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. When the size is an exact multiple of 999, the counter is 0
            // here and no empty call is made.
            if (_tmpIndex > 0) {
                __fetchRelationshipAuthenticatorExternalAscomZohoAccountsLannovoV2ModelAuthenticatorExternal(_tmpInnerMap);
            }
            // Returns so that the large map itself is never queried in one statement.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The order of the selected columns is fixed, and the positions 0 to 9 assigned below
        // depend on it.
        _stringBuilder.append("SELECT `zuid`,`secret`,`issuer`,`email`,`displayName`,`digits`,`period`,`sync`,`tpaCode`,`tpaCreatedTime` FROM `AuthenticatorExternal` WHERE `zuid` IN (");
        final int _inputSize = __mapKeySet.size();
        // appendPlaceholders writes one ? per key, separated by commas. Three keys, for example,
        // give ?,?,?.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key, since this SQL has no other parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order, which is irrelevant for IN. A null key would
        // bind NULL, which IN never matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The query runs within whatever transaction the caller holds, so in
        // getUserWithAuthenticator it shares that method's view of the database.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The zuid column is looked up by name to use as the grouping key. If it were absent,
            // the method would return with every list unchanged, and the finally block would still
            // close the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "zuid");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions come straight from the SELECT order, so no name lookups are needed
            // for the entity fields.
            final int _cursorIndexOfZuid = 0;
            final int _cursorIndexOfSecret = 1;
            final int _cursorIndexOfIssuer = 2;
            final int _cursorIndexOfEmail = 3;
            final int _cursorIndexOfDisplayName = 4;
            final int _cursorIndexOfDigits = 5;
            final int _cursorIndexOfPeriod = 6;
            final int _cursorIndexOfSync = 7;
            final int _cursorIndexOfTpaCode = 8;
            final int _cursorIndexOfTpaCreatedTime = 9;
            while (_cursor.moveToNext()) {
                // A row with a NULL zuid, or with a zuid that is not a key of this map, is skipped
                // without creating a new entry.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<AuthenticatorExternal> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final AuthenticatorExternal _item_1;
                        final String _tmpZuid;
                        if (_cursor.isNull(_cursorIndexOfZuid)) {
                            _tmpZuid = null;
                        } else {
                            _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
                        }
                        final String _tmpSecret;
                        if (_cursor.isNull(_cursorIndexOfSecret)) {
                            _tmpSecret = null;
                        } else {
                            _tmpSecret = _cursor.getString(_cursorIndexOfSecret);
                        }
                        final String _tmpIssuer;
                        if (_cursor.isNull(_cursorIndexOfIssuer)) {
                            _tmpIssuer = null;
                        } else {
                            _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final int _tmpDigits;
                        // digits, period and sync are read as ints without a NULL check, and
                        // tpaCreatedTime is read as a long.
                        _tmpDigits = _cursor.getInt(_cursorIndexOfDigits);
                        final int _tmpPeriod;
                        _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
                        final int _tmpSync;
                        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
                        final String _tmpTpaCode;
                        if (_cursor.isNull(_cursorIndexOfTpaCode)) {
                            _tmpTpaCode = null;
                        } else {
                            _tmpTpaCode = _cursor.getString(_cursorIndexOfTpaCode);
                        }
                        final long _tmpTpaCreatedTime;
                        _tmpTpaCreatedTime = _cursor.getLong(_cursorIndexOfTpaCreatedTime);
                        _item_1 = new AuthenticatorExternal(_tmpZuid,_tmpSecret,_tmpIssuer,_tmpEmail,_tmpDisplayName,_tmpDigits,_tmpPeriod,_tmpSync,_tmpTpaCode,_tmpTpaCreatedTime);
                        // Results reach the caller only by being appended to the shared list,
                        // since the method returns nothing.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps the current cursor row to a user when the set of columns is not known in advance. Each
     * column is looked up with getColumnIndex, which yields -1 when the column is absent instead
     * of throwing, and each field then takes either the cursor value or a fallback. The method
     * does not move the cursor, so the caller must position it on a row first.
     */
    private ZohoUser __entityCursorConverter_comZohoAccountsLannovoV2ModelZohoUser(
            final Cursor cursor) {
        // These lookups run on every call, so for a result with many rows they repeat for each
        // row.
        final int zuidIndex = CursorUtil.getColumnIndex(cursor, "zuid");
        final int firstNameIndex = CursorUtil.getColumnIndex(cursor, "firstName");
        final int lastNameIndex = CursorUtil.getColumnIndex(cursor, "lastName");
        final int isPrimaryIndex = CursorUtil.getColumnIndex(cursor, "isPrimary");
        final int preferredModeIndex = CursorUtil.getColumnIndex(cursor, "preferredMode");
        final int bioTypeIndex = CursorUtil.getColumnIndex(cursor, "bioType");
        final int modeIndex = CursorUtil.getColumnIndex(cursor, "mode");
        final int emailIdIndex = CursorUtil.getColumnIndex(cursor, "emailId");
        final int accessTokenIndex = CursorUtil.getColumnIndex(cursor, "accessToken");
        final int refreshTokenIndex = CursorUtil.getColumnIndex(cursor, "refreshToken");
        final int displayNameIndex = CursorUtil.getColumnIndex(cursor, "displayName");
        final int setupCompletedIndex = CursorUtil.getColumnIndex(cursor, "setupCompleted");
        final int secretIndex = CursorUtil.getColumnIndex(cursor, "secret");
        final int isPassCodeLockIndex = CursorUtil.getColumnIndex(cursor, "isPassCodeLock");
        final int isPassPhraseEnabledIndex = CursorUtil.getColumnIndex(cursor, "isPassPhraseEnabled");
        final int isRestrictSignInIndex = CursorUtil.getColumnIndex(cursor, "isRestrictSignIn");
        final int isMfaDisabledIndex = CursorUtil.getColumnIndex(cursor, "isMfaDisabled");
        final int isNotificationOnIndex = CursorUtil.getColumnIndex(cursor, "isNotificationOn");
        final int isDarkThemeIndex = CursorUtil.getColumnIndex(cursor, "isDarkTheme");
        final int isVerifiedIndex = CursorUtil.getColumnIndex(cursor, "isVerified");
        final int baseUrlIndex = CursorUtil.getColumnIndex(cursor, "baseUrl");
        final int encryptedDeviceTokenIndex = CursorUtil.getColumnIndex(cursor, "encryptedDeviceToken");
        final int isReauthIndex = CursorUtil.getColumnIndex(cursor, "isReauth");
        final int clientSecretIndex = CursorUtil.getColumnIndex(cursor, "clientSecret");
        final int syncDataIndex = CursorUtil.getColumnIndex(cursor, "syncData");
        final int locationIndex = CursorUtil.getColumnIndex(cursor, "location");
        final int trackDialogShownIndex = CursorUtil.getColumnIndex(cursor, "trackDialogShown");
        final int totpCodeIndex = CursorUtil.getColumnIndex(cursor, "totpCode");
        final int totpCreatedTimeIndex = CursorUtil.getColumnIndex(cursor, "totpCreatedTime");
        final int serverTimeIndex = CursorUtil.getColumnIndex(cursor, "serverTime");
        final int systemTimeIndex = CursorUtil.getColumnIndex(cursor, "systemTime");
        final int appThemeIndex = CursorUtil.getColumnIndex(cursor, "appTheme");
        final int modifiedTimeIndex = CursorUtil.getColumnIndex(cursor, "modifiedTime");
        final int isModifiedUserDataIndex = CursorUtil.getColumnIndex(cursor, "isModifiedUserData");
        final int isAccountManagerUserIndex = CursorUtil.getColumnIndex(cursor, "isAccountManagerUser");
        final int defaultHomeScreenIndex = CursorUtil.getColumnIndex(cursor, "defaultHomeScreen");
        final int isWearOsTotpEnabledIndex = CursorUtil.getColumnIndex(cursor, "isWearOsTotpEnabled");
        final int isWearOsMfaEnabledIndex = CursorUtil.getColumnIndex(cursor, "isWearOsMfaEnabled");
        final int isSmartSignInEnabledIndex = CursorUtil.getColumnIndex(cursor, "isSmartSignInEnabled");
        final int signInUsingLannoVoIndex = CursorUtil.getColumnIndex(cursor, "signInUsingLannoVo");
        final int smartSignInStatusIndex = CursorUtil.getColumnIndex(cursor, "smartSignInStatus");
        final int deviceIdIndex = CursorUtil.getColumnIndex(cursor, "deviceId");
        final int isRegisteredTokenIndex = CursorUtil.getColumnIndex(cursor, "isRegisteredToken");
        final int deviceTokenIndex = CursorUtil.getColumnIndex(cursor, "deviceToken");
        final int isVaultEnabledIndex = CursorUtil.getColumnIndex(cursor, "isVaultEnabled");
        // Columns missing from the cursor fall back to null, false or 0
        final String _tmpZuid;
        // For text fields, an absent column and a NULL value both give null. The ||
        // short-circuits, so isNull is never called with -1.
        if (zuidIndex == -1 || cursor.isNull(zuidIndex)) {
            _tmpZuid = null;
        } else {
            _tmpZuid = cursor.getString(zuidIndex);
        }
        final String _tmpFirstName;
        if (firstNameIndex == -1 || cursor.isNull(firstNameIndex)) {
            _tmpFirstName = null;
        } else {
            _tmpFirstName = cursor.getString(firstNameIndex);
        }
        final String _tmpLastName;
        if (lastNameIndex == -1 || cursor.isNull(lastNameIndex)) {
            _tmpLastName = null;
        } else {
            _tmpLastName = cursor.getString(lastNameIndex);
        }
        final boolean _tmpIsPrimary;
        // Flags and numbers check only for an absent column, not for NULL, before reading with
        // getInt or getLong.
        if (isPrimaryIndex == -1) {
            _tmpIsPrimary = false;
        } else {
            _tmpIsPrimary = cursor.getInt(isPrimaryIndex) != 0;
        }
        final int _tmpPreferredMode;
        if (preferredModeIndex == -1) {
            _tmpPreferredMode = 0;
        } else {
            _tmpPreferredMode = cursor.getInt(preferredModeIndex);
        }
        final int _tmpBioType;
        if (bioTypeIndex == -1) {
            _tmpBioType = 0;
        } else {
            _tmpBioType = cursor.getInt(bioTypeIndex);
        }
        final int _tmpMode;
        if (modeIndex == -1) {
            _tmpMode = 0;
        } else {
            _tmpMode = cursor.getInt(modeIndex);
        }
        final String _tmpEmailId;
        if (emailIdIndex == -1 || cursor.isNull(emailIdIndex)) {
            _tmpEmailId = null;
        } else {
            _tmpEmailId = cursor.getString(emailIdIndex);
        }
        final String _tmpAccessToken;
        if (accessTokenIndex == -1 || cursor.isNull(accessTokenIndex)) {
            _tmpAccessToken = null;
        } else {
            _tmpAccessToken = cursor.getString(accessTokenIndex);
        }
        final String _tmpRefreshToken;
        if (refreshTokenIndex == -1 || cursor.isNull(refreshTokenIndex)) {
            _tmpRefreshToken = null;
        } else {
            _tmpRefreshToken = cursor.getString(refreshTokenIndex);
        }
        final String _tmpDisplayName;
        if (displayNameIndex == -1 || cursor.isNull(displayNameIndex)) {
            _tmpDisplayName = null;
        } else {
            _tmpDisplayName = cursor.getString(displayNameIndex);
        }
        final boolean _tmpSetupCompleted;
        if (setupCompletedIndex == -1) {
            _tmpSetupCompleted = false;
        } else {
            _tmpSetupCompleted = cursor.getInt(setupCompletedIndex) != 0;
        }
        final String _tmpSecret;
        if (secretIndex == -1 || cursor.isNull(secretIndex)) {
            _tmpSecret = null;
        } else {
            _tmpSecret = cursor.getString(secretIndex);
        }
        final boolean _tmpIsPassCodeLock;
        if (isPassCodeLockIndex == -1) {
            _tmpIsPassCodeLock = false;
        } else {
            _tmpIsPassCodeLock = cursor.getInt(isPassCodeLockIndex) != 0;
        }
        final boolean _tmpIsPassPhraseEnabled;
        if (isPassPhraseEnabledIndex == -1) {
            _tmpIsPassPhraseEnabled = false;
        } else {
            _tmpIsPassPhraseEnabled = cursor.getInt(isPassPhraseEnabledIndex) != 0;
        }
        final boolean _tmpIsRestrictSignIn;
        if (isRestrictSignInIndex == -1) {
            _tmpIsRestrictSignIn = false;
        } else {
            _tmpIsRestrictSignIn = cursor.getInt(isRestrictSignInIndex) != 0;
        }
        final boolean _tmpIsMfaDisabled;
        if (isMfaDisabledIndex == -1) {
            _tmpIsMfaDisabled = false;
        } else {
            _tmpIsMfaDisabled = cursor.getInt(isMfaDisabledIndex) != 0;
        }
        final boolean _tmpIsNotificationOn;
        if (isNotificationOnIndex == -1) {
            _tmpIsNotificationOn = false;
        } else {
            _tmpIsNotificationOn = cursor.getInt(isNotificationOnIndex) != 0;
        }
        final boolean _tmpIsDarkTheme;
        if (isDarkThemeIndex == -1) {
            _tmpIsDarkTheme = false;
        } else {
            _tmpIsDarkTheme = cursor.getInt(isDarkThemeIndex) != 0;
        }
        final boolean _tmpIsVerified;
        if (isVerifiedIndex == -1) {
            _tmpIsVerified = false;
        } else {
            _tmpIsVerified = cursor.getInt(isVerifiedIndex) != 0;
        }
        final String _tmpBaseUrl;
        if (baseUrlIndex == -1 || cursor.isNull(baseUrlIndex)) {
            _tmpBaseUrl = null;
        } else {
            _tmpBaseUrl = cursor.getString(baseUrlIndex);
        }
        final String _tmpEncryptedDeviceToken;
        if (encryptedDeviceTokenIndex == -1 || cursor.isNull(encryptedDeviceTokenIndex)) {
            _tmpEncryptedDeviceToken = null;
        } else {
            _tmpEncryptedDeviceToken = cursor.getString(encryptedDeviceTokenIndex);
        }
        final boolean _tmpIsReauth;
        if (isReauthIndex == -1) {
            _tmpIsReauth = false;
        } else {
            _tmpIsReauth = cursor.getInt(isReauthIndex) != 0;
        }
        final String _tmpClientSecret;
        if (clientSecretIndex == -1 || cursor.isNull(clientSecretIndex)) {
            _tmpClientSecret = null;
        } else {
            _tmpClientSecret = cursor.getString(clientSecretIndex);
        }
        final LaunchSync _tmpSyncData;
        // An absent syncData column gives null without calling the converter. A column that is
        // present but NULL still goes through jsonToLaunchSync with null, so the two cases can
        // produce different objects.
        if (syncDataIndex == -1) {
            _tmpSyncData = null;
        } else {
            final String _tmp_10;
            if (cursor.isNull(syncDataIndex)) {
                _tmp_10 = null;
            } else {
                _tmp_10 = cursor.getString(syncDataIndex);
            }
            _tmpSyncData = __dataConverter.jsonToLaunchSync(_tmp_10);
        }
        final String _tmpLocation;
        if (locationIndex == -1 || cursor.isNull(locationIndex)) {
            _tmpLocation = null;
        } else {
            _tmpLocation = cursor.getString(locationIndex);
        }
        final boolean _tmpTrackDialogShown;
        if (trackDialogShownIndex == -1) {
            _tmpTrackDialogShown = false;
        } else {
            _tmpTrackDialogShown = cursor.getInt(trackDialogShownIndex) != 0;
        }
        final String _tmpTotpCode;
        if (totpCodeIndex == -1 || cursor.isNull(totpCodeIndex)) {
            _tmpTotpCode = null;
        } else {
            _tmpTotpCode = cursor.getString(totpCodeIndex);
        }
        final long _tmpTotpCreatedTime;
        if (totpCreatedTimeIndex == -1) {
            _tmpTotpCreatedTime = 0L;
        } else {
            _tmpTotpCreatedTime = cursor.getLong(totpCreatedTimeIndex);
        }
        final long _tmpServerTime;
        if (serverTimeIndex == -1) {
            _tmpServerTime = 0L;
        } else {
            _tmpServerTime = cursor.getLong(serverTimeIndex);
        }
        final long _tmpSystemTime;
        if (systemTimeIndex == -1) {
            _tmpSystemTime = 0L;
        } else {
            _tmpSystemTime = cursor.getLong(systemTimeIndex);
        }
        final int _tmpAppTheme;
        if (appThemeIndex == -1) {
            _tmpAppTheme = 0;
        } else {
            _tmpAppTheme = cursor.getInt(appThemeIndex);
        }
        final long _tmpModifiedTime;
        if (modifiedTimeIndex == -1) {
            _tmpModifiedTime = 0L;
        } else {
            _tmpModifiedTime = cursor.getLong(modifiedTimeIndex);
        }
        final boolean _tmpIsModifiedUserData;
        if (isModifiedUserDataIndex == -1) {
            _tmpIsModifiedUserData = false;
        } else {
            _tmpIsModifiedUserData = cursor.getInt(isModifiedUserDataIndex) != 0;
        }
        final boolean _tmpIsAccountManagerUser;
        if (isAccountManagerUserIndex == -1) {
            _tmpIsAccountManagerUser = false;
        } else {
            _tmpIsAccountManagerUser = cursor.getInt(isAccountManagerUserIndex) != 0;
        }
        final int _tmpDefaultHomeScreen;
        if (defaultHomeScreenIndex == -1) {
            _tmpDefaultHomeScreen = 0;
        } else {
            _tmpDefaultHomeScreen = cursor.getInt(defaultHomeScreenIndex);
        }
        final boolean _tmpIsWearOsTotpEnabled;
        if (isWearOsTotpEnabledIndex == -1) {
            _tmpIsWearOsTotpEnabled = false;
        } else {
            _tmpIsWearOsTotpEnabled = cursor.getInt(isWearOsTotpEnabledIndex) != 0;
        }
        final boolean _tmpIsWearOsMfaEnabled;
        if (isWearOsMfaEnabledIndex == -1) {
            _tmpIsWearOsMfaEnabled = false;
        } else {
            _tmpIsWearOsMfaEnabled = cursor.getInt(isWearOsMfaEnabledIndex) != 0;
        }
        final boolean _tmpIsSmartSignInEnabled;
        if (isSmartSignInEnabledIndex == -1) {
            _tmpIsSmartSignInEnabled = false;
        } else {
            _tmpIsSmartSignInEnabled = cursor.getInt(isSmartSignInEnabledIndex) != 0;
        }
        final int _tmpSignInUsingLannoVo;
        if (signInUsingLannoVoIndex == -1) {
            _tmpSignInUsingLannoVo = 0;
        } else {
            _tmpSignInUsingLannoVo = cursor.getInt(signInUsingLannoVoIndex);
        }
        final int _tmpSmartSignInStatus;
        if (smartSignInStatusIndex == -1) {
            _tmpSmartSignInStatus = 0;
        } else {
            _tmpSmartSignInStatus = cursor.getInt(smartSignInStatusIndex);
        }
        final String _tmpDeviceId;
        // deviceId and deviceToken use an else-if chain instead of ||, with the same outcome: null
        // for an absent column or a NULL value.
        if (deviceIdIndex == -1) {
            _tmpDeviceId = null;
        } else if (cursor.isNull(deviceIdIndex)) {
            _tmpDeviceId = null;
        } else {
            _tmpDeviceId = cursor.getString(deviceIdIndex);
        }
        final boolean _tmpIsRegisteredToken;
        if (isRegisteredTokenIndex == -1) {
            _tmpIsRegisteredToken = false;
        } else {
            _tmpIsRegisteredToken = cursor.getInt(isRegisteredTokenIndex) != 0;
        }
        final String _tmpDeviceToken;
        if (deviceTokenIndex == -1) {
            _tmpDeviceToken = null;
        } else if (cursor.isNull(deviceTokenIndex)) {
            _tmpDeviceToken = null;
        } else {
            _tmpDeviceToken = cursor.getString(deviceTokenIndex);
        }
        final int _tmpIsVaultEnabled;
        // A missing isVaultEnabled column gives the integer 0, the same value setVaultEnabled
        // writes for false.
        if (isVaultEnabledIndex == -1) {
            _tmpIsVaultEnabled = 0;
        } else {
            _tmpIsVaultEnabled = cursor.getInt(isVaultEnabledIndex);
        }
        // This is the same 45-argument constructor call as in the fixed readers, so a new column
        // has to be added here as well.
        return new ZohoUser(_tmpZuid,_tmpFirstName,_tmpLastName,_tmpIsPrimary,_tmpPreferredMode,_tmpBioType,_tmpMode,_tmpEmailId,_tmpAccessToken,_tmpRefreshToken,_tmpDisplayName,_tmpSetupCompleted,_tmpSecret,_tmpIsPassCodeLock,_tmpIsPassPhraseEnabled,_tmpIsRestrictSignIn,_tmpIsMfaDisabled,_tmpIsNotificationOn,_tmpIsDarkTheme,_tmpIsVerified,_tmpBaseUrl,_tmpEncryptedDeviceToken,_tmpIsReauth,_tmpClientSecret,_tmpSyncData,_tmpLocation,_tmpTrackDialogShown,_tmpTotpCode,_tmpTotpCreatedTime,_tmpServerTime,_tmpSystemTime,_tmpAppTheme,_tmpModifiedTime,_tmpIsModifiedUserData,_tmpIsAccountManagerUser,_tmpDefaultHomeScreen,_tmpIsWearOsTotpEnabled,_tmpIsWearOsMfaEnabled,_tmpIsSmartSignInEnabled,_tmpSignInUsingLannoVo,_tmpSmartSignInStatus,_tmpDeviceId,_tmpIsRegisteredToken,_tmpDeviceToken,_tmpIsVaultEnabled);
    }
}
