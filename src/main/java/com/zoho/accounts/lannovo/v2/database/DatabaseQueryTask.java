/*
 * Runs one fixed SQL statement, chosen by a number, on an SQLite connection and returns model
 * objects, a count or Unit. A caller builds an instance with the number and then passes a
 * connection to invoke. Each branch casts the connection, prepares its statement, binds any fixed
 * parameters, steps through the rows and closes the statement in a finally block. Branches that
 * map whole rows find every column position by name before the row loop, so a result without one
 * of those columns fails before any row is read. Writes take a single step, and nothing is kept
 * between calls except the number given at construction.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.zoho.accounts.lannovo.v2.model.response.AdditionalGroupInfo;
import app.model2.Country;
import com.zoho.accounts.lannovo.v2.model.Device;
import app.model2.Language;
import app.model2.NotificationData;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import app.model3.PendingNotification;
import kotlin.Unit;
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

import java.util.ArrayList;
import androidx.room.util.SQLiteStatementUtil;

/**
 * Runs one of the database queries, chosen by {@link #queryIndex}, on the connection passed to {@link #invoke}.
 */
public final class DatabaseQueryTask implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each name one statement, and any other value,
     * including negatives, goes to the default branch, which reads RecoveryMobile. The field is
     * final, so one instance always runs the same query.
     */
    public final int queryIndex;

    /**
     * The number is stored without a range check. A value outside 0 to 28 is not rejected here and
     * only shows up later as a RecoveryMobile read.
     */
    public DatabaseQueryTask(int i) {
        this.queryIndex = i;
    }

    /**
     * The argument must be an SQLiteConnection, because each branch casts it and any other type
     * throws ClassCastException. The result type depends on the branch: an ArrayList of models,
     * one model or null, a boxed Integer count, or Unit.INSTANCE. Exceptions thrown after prepare
     * reach the caller once the statement is closed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Label order has no effect on Java switch matching. The default branch is written first
        // and case 8 comes before case 7, and this changes nothing about which branch runs.
        switch (this.queryIndex) {
            // Taken for every index that no case label names, and reads all RecoveryMobile rows
            // into a list.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM RecoveryMobile");
                try {
                    // Positions are looked up by name instead of being assumed from SELECT *, so
                    // the mapping still works if the table's columns are reordered. A missing
                    // column throws before the first step.
                    int recoveryMobileIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recoveryMobile");
                    int encryptedRecoveryMobileIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptedRecoveryMobile");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // zuid starts as null and is overwritten only when the column holds a
                        // value. This has the same effect as the isNull ternaries used for the
                        // other nullable fields.
                        String zuid = null;
                        // recoveryMobile is the only column here read without an isNull check, so
                        // stored rows are expected to hold a value in it.
                        String recoveryMobile = statement.getText(recoveryMobileIndex);
                        String encryptedRecoveryMobile = statement.isNull(encryptedRecoveryMobileIndex) ? null : statement.getText(encryptedRecoveryMobileIndex);
                        // NULL stays null, and any other value becomes a Boolean. For example, a
                        // stored 1 gives TRUE and a stored 0 gives FALSE.
                        Boolean isPrimary = statement.isNull(isPrimaryIndex) ? null : Boolean.valueOf(((int) statement.getLong(isPrimaryIndex)) != 0);
                        if (!statement.isNull(zuidIndex)) {
                            zuid = statement.getText(zuidIndex);
                        }
                        arrayList.add(new RecoveryMobile(recoveryMobile, encryptedRecoveryMobile, isPrimary, zuid));
                    }
                    // An empty table gives an empty list, never null.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes every AdditionalGroupInfo row, with no condition.
                SQLiteStatement statement = connection.prepare("DELETE FROM AdditionalGroupInfo");
                try {
                    // One step runs the delete. Its boolean result is ignored because a DELETE
                    // produces no rows.
                    statement.step();
                    // Returning Unit.INSTANCE gives the Kotlin Function1 caller a Unit value for a
                    // write.
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the prepared statement even if step throws.
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every AdditionalGroupInfo row into a list.
                SQLiteStatement statement = connection.prepare("SELECT * FROM AdditionalGroupInfo");
                try {
                    int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupId");
                    int isExpandedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isExpanded");
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String groupId = statement.getText(groupIdIndex);
                        // isExpanded becomes a primitive boolean with no isNull check, unlike
                        // RecoveryMobile.isPrimary, which keeps NULL as null.
                        boolean isExpanded = ((int) statement.getLong(isExpandedIndex)) != 0;
                        // Like groupId, zuid is read directly, so all three columns of this table
                        // are expected to be non-null.
                        String zuid = statement.getText(zuidIndex);
                        arrayList.add(new AdditionalGroupInfo(groupId, isExpanded, zuid));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Clears the AuthenticatorExternal table completely.
                SQLiteStatement statement = connection.prepare("DELETE FROM AuthenticatorExternal");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Deletes only rows whose state is -1. Case 8 sets every row to -1, so running
                // case 8 and then this case empties the table. After case 6, every row has state 0
                // and this delete removes nothing.
                SQLiteStatement statement = connection.prepare("DELETE FROM AuthenticatorForWatch WHERE state = -1");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Deletes every AuthenticatorForWatch row whatever its state, unlike case 3, which
                // is limited to state -1.
                SQLiteStatement statement = connection.prepare("DELETE FROM AuthenticatorForWatch");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // COUNT(*) over the whole table, without regard to state.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM AuthenticatorForWatch");
                try {
                    // COUNT(*) always yields one row, so the 0 fallback matters only if no row
                    // comes back. The long count is narrowed to int and returned as a boxed
                    // Integer.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Sets every row's state to 0. Afterwards the case 7 select returns nothing and
                // the case 3 delete removes nothing, until another write changes state.
                SQLiteStatement statement = connection.prepare("UPDATE AuthenticatorForWatch SET state = 0");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Sets every row's state to -1, which makes all rows match both the case 3 delete
                // and the case 7 select.
                SQLiteStatement statement = connection.prepare("UPDATE AuthenticatorForWatch SET state = -1");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Returns rows with any non-zero state, -1 included. Rows whose state is NULL are
                // left out, because NULL != 0 is not true in SQL.
                SQLiteStatement statement = connection.prepare("SELECT * FROM AuthenticatorForWatch WHERE state != 0");
                try {
                    int secretIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secret");
                    int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                    int periodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "period");
                    int digitsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "digits");
                    int logoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logo");
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    int iconPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "iconPath");
                    int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                    int algorithmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "algorithm");
                    // The column name is the literal word index, and it is looked up by that exact
                    // string.
                    int indexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "index");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // All twelve columns are read without isNull checks, so stored rows are
                        // expected to hold a value in each of them.
                        String secret = statement.getText(secretIndex);
                        String appName = statement.getText(appNameIndex);
                        String label = statement.getText(labelIndex);
                        // Integer columns are read as long and narrowed to int, which keeps only
                        // the low 32 bits. A stored 4294967297 would therefore arrive as 1.
                        int period = (int) statement.getLong(periodIndex);
                        int digits = (int) statement.getLong(digitsIndex);
                        int logo = (int) statement.getLong(logoIndex);
                        String zuid = statement.getText(zuidIndex);
                        String iconPath = statement.getText(iconPathIndex);
                        int state = (int) statement.getLong(stateIndex);
                        String algorithm = statement.getText(algorithmIndex);
                        int index = (int) statement.getLong(indexIndex);
                        String id = statement.getText(idIndex);
                        // The arguments are positional. Swapping two of the same type, such as
                        // appName and label, would still compile and would put the values in the
                        // wrong fields.
                        arrayList.add(new AuthenticatorForWatch(secret, appName, label, period, digits, logo, zuid, iconPath, state, algorithm, index, id));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every Country row, and the column names are upper case in this table.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Country");
                try {
                    int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DISPLAY_NAME");
                    int iso2CodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ISO2_CODE");
                    int dialingCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DIALING_CODE");
                    int iso3CodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ISO3_CODE");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // DISPLAY_NAME, DIALING_CODE and ISO3_CODE may be NULL and become null.
                        // ISO2_CODE is read directly.
                        String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                        String iso2Code = statement.getText(iso2CodeIndex);
                        // The dialing code stays boxed, so a missing value arrives as null and not
                        // as 0.
                        Integer dialingCode = statement.isNull(dialingCodeIndex) ? null : Integer.valueOf((int) statement.getLong(dialingCodeIndex));
                        String iso3Code = statement.isNull(iso3CodeIndex) ? null : statement.getText(iso3CodeIndex);
                        arrayList.add(new Country(displayName, iso2Code, dialingCode, iso3Code));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Clears the Country table completely.
                SQLiteStatement statement = connection.prepare("DELETE FROM Country");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Lists the devices whose isPrimary is stored as 0.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device WHERE isPrimary =?");
                try {
                    // Parameter indices start at 1 in SQLite. Binding 0 here fills the single ? in
                    // the WHERE clause before any step runs.
                    statement.bindLong(1, 0);
                    // The same fifteen Device columns are resolved here with the same names and
                    // order as in cases 13 to 17, so a schema change must be applied to each of
                    // those blocks.
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String deviceToken = statement.getText(deviceTokenIndex);
                        // createdTime is read as a double, while lastAccessTime is read as a long,
                        // so the two time fields use different numeric types.
                        double createdTime = statement.getDouble(createdTimeIndex);
                        String deviceName = statement.getText(deviceNameIndex);
                        String deviceInfo = statement.getText(deviceInfoIndex);
                        String appVersion = statement.getText(appVersionIndex);
                        String apnsMode = statement.getText(apnsModeIndex);
                        String osVersion = statement.getText(osVersionIndex);
                        // Flag columns become true for any non-zero integer.
                        boolean isVerified = ((int) statement.getLong(isVerifiedIndex)) != 0;
                        String appId = statement.getText(appIdIndex);
                        boolean isPrimary = ((int) statement.getLong(isPrimaryIndex)) != 0;
                        int mode = (int) statement.getLong(modeIndex);
                        int prefOption = (int) statement.getLong(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                        // isActive and lastAccessTime are the only Device fields checked for NULL.
                        // They stay boxed so that callers can tell when the value is missing.
                        Boolean isActive = statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("DELETE FROM Device");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every Device row with no filter.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device");
                try {
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String deviceToken = statement.getText(deviceTokenIndex);
                        double createdTime = statement.getDouble(createdTimeIndex);
                        String deviceName = statement.getText(deviceNameIndex);
                        String deviceInfo = statement.getText(deviceInfoIndex);
                        String appVersion = statement.getText(appVersionIndex);
                        String apnsMode = statement.getText(apnsModeIndex);
                        String osVersion = statement.getText(osVersionIndex);
                        boolean isVerified = ((int) statement.getLong(isVerifiedIndex)) != 0;
                        String appId = statement.getText(appIdIndex);
                        boolean isPrimary = ((int) statement.getLong(isPrimaryIndex)) != 0;
                        int mode = (int) statement.getLong(modeIndex);
                        int prefOption = (int) statement.getLong(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0);
                        // lastAccessTime is built inline inside the constructor call, with the
                        // same NULL handling as the other Device branches.
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Lists the rows flagged as the current device. The result is still a list, which
                // may hold several rows or none.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device WHERE isCurrentDevice=?");
                try {
                    // Binding 1 means only rows whose isCurrentDevice is stored as 1 match.
                    statement.bindLong(1, 1);
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String deviceToken = statement.getText(deviceTokenIndex);
                        double createdTime = statement.getDouble(createdTimeIndex);
                        String deviceName = statement.getText(deviceNameIndex);
                        String deviceInfo = statement.getText(deviceInfoIndex);
                        String appVersion = statement.getText(appVersionIndex);
                        String apnsMode = statement.getText(apnsModeIndex);
                        String osVersion = statement.getText(osVersionIndex);
                        boolean isVerified = ((int) statement.getLong(isVerifiedIndex)) != 0;
                        String appId = statement.getText(appIdIndex);
                        boolean isPrimary = ((int) statement.getLong(isPrimaryIndex)) != 0;
                        int mode = (int) statement.getLong(modeIndex);
                        int prefOption = (int) statement.getLong(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0);
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 15: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Looks for a device whose isPrimary is stored as 1, the opposite of case 11.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device WHERE isPrimary =?");
                try {
                    statement.bindLong(1, 1);
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    // Maps only the first matching row and closes the statement without stepping
                    // to any others. With no ORDER BY, SQLite decides which row comes first. No
                    // match gives null instead of an empty list.
                    return statement.step() ? new Device(statement.getText(deviceTokenIndex), statement.getDouble(createdTimeIndex), statement.getText(deviceNameIndex), statement.getText(deviceInfoIndex), statement.getText(appVersionIndex), statement.getText(apnsModeIndex), statement.getText(osVersionIndex), ((int) statement.getLong(isVerifiedIndex)) != 0, statement.getText(appIdIndex), ((int) statement.getLong(isPrimaryIndex)) != 0, (int) statement.getLong(modeIndex), (int) statement.getLong(prefOptionIndex), ((int) statement.getLong(isCurrentDeviceIndex)) != 0, statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0), statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex))) : null;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Lists the devices whose isActive is stored as 0.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device WHERE isActive = ?");
                try {
                    // Rows whose isActive is NULL are not returned, because a comparison with NULL
                    // is never true. Callers therefore see only the rows explicitly stored as 0.
                    statement.bindLong(1, 0);
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String deviceToken = statement.getText(deviceTokenIndex);
                        double createdTime = statement.getDouble(createdTimeIndex);
                        String deviceName = statement.getText(deviceNameIndex);
                        String deviceInfo = statement.getText(deviceInfoIndex);
                        String appVersion = statement.getText(appVersionIndex);
                        String apnsMode = statement.getText(apnsModeIndex);
                        String osVersion = statement.getText(osVersionIndex);
                        boolean isVerified = ((int) statement.getLong(isVerifiedIndex)) != 0;
                        String appId = statement.getText(appIdIndex);
                        boolean isPrimary = ((int) statement.getLong(isPrimaryIndex)) != 0;
                        int mode = (int) statement.getLong(modeIndex);
                        int prefOption = (int) statement.getLong(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Combines three conditions. Two of them come from bound values and mode>0 is
                // written into the SQL.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Device WHERE isPrimary =? AND mode>0 AND isActive = ?");
                try {
                    // Binding is by position: parameter 1 fills isPrimary with 0 and parameter 2
                    // fills isActive with 1. A row with mode 0 is left out even when both flags
                    // match.
                    statement.bindLong(1, 0);
                    statement.bindLong(2, 1);
                    int deviceTokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceToken");
                    int createdTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceName");
                    int deviceInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceInfo");
                    int appVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersion");
                    int apnsModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "apnsMode");
                    int osVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osVersion");
                    int isVerifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isVerified");
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appId");
                    int isPrimaryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrimary");
                    int modeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode");
                    int prefOptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "prefOption");
                    int isCurrentDeviceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurrentDevice");
                    int isActiveIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isActive");
                    int lastAccessTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String deviceToken = statement.getText(deviceTokenIndex);
                        double createdTime = statement.getDouble(createdTimeIndex);
                        String deviceName = statement.getText(deviceNameIndex);
                        String deviceInfo = statement.getText(deviceInfoIndex);
                        String appVersion = statement.getText(appVersionIndex);
                        String apnsMode = statement.getText(apnsModeIndex);
                        String osVersion = statement.getText(osVersionIndex);
                        boolean isVerified = ((int) statement.getLong(isVerifiedIndex)) != 0;
                        String appId = statement.getText(appIdIndex);
                        boolean isPrimary = ((int) statement.getLong(isPrimaryIndex)) != 0;
                        int mode = (int) statement.getLong(modeIndex);
                        int prefOption = (int) statement.getLong(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.getLong(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.isNull(isActiveIndex) ? null : Boolean.valueOf(((int) statement.getLong(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.isNull(lastAccessTimeIndex) ? null : Long.valueOf(statement.getLong(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 18: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // COUNT(mode) counts only rows where mode is not NULL. For example, five rows with
                // two NULL modes give 3.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(mode) FROM Device");
                try {
                    // Aggregate queries always return one row, so the 0 fallback is defensive, and
                    // the count is narrowed to int.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Selects only groupId, so each row becomes a single String instead of a model.
                SQLiteStatement statement = connection.prepare("SELECT groupId FROM GroupModified WHERE sync=?");
                try {
                    // sync is compared with the fixed text delete, so only rows marked with that
                    // exact value are listed.
                    statement.bindText(1, "delete");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Column position 0 is read directly because groupId is the only column
                        // selected, so no name lookup is needed.
                        arrayList.add(statement.getText(0));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 20: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Removes every GroupModified row, including those whose sync is not delete.
                SQLiteStatement statement = connection.prepare("DELETE FROM GroupModified");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every Language row into a list.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Language");
                try {
                    int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "DISPLAY_NAME");
                    int codeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "CODE");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // DISPLAY_NAME may be NULL and becomes null, while CODE is read directly.
                        arrayList.add(new Language(statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex), statement.getText(codeIndex)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 22: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("DELETE FROM Language");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Reads every stored notification row into NotificationData objects.
                SQLiteStatement statement = connection.prepare("SELECT * FROM notificationdata");
                try {
                    int ipAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ip_address");
                    int subAlertTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_alert_type");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int isCriticalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_critical");
                    int messageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "message");
                    int alertedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alerted_time");
                    int deviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_name");
                    int deviceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_type");
                    int osIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "os");
                    int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                    int regionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "region");
                    int browserNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "browser_name");
                    int msgIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "msg_id");
                    int alertTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alert_type");
                    int markReadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mark_read");
                    int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Ten text columns are nullable and become null when empty of a value.
                        // message and msg_id are read with no check.
                        String ipAddress = statement.isNull(ipAddressIndex) ? null : statement.getText(ipAddressIndex);
                        String subAlertType = statement.isNull(subAlertTypeIndex) ? null : statement.getText(subAlertTypeIndex);
                        String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                        boolean isCritical = ((int) statement.getLong(isCriticalIndex)) != 0;
                        String message = statement.getText(messageIndex);
                        // alertedTime keeps the full long value, unlike status, which is narrowed
                        // to int.
                        long alertedTime = statement.getLong(alertedTimeIndex);
                        String deviceName = statement.isNull(deviceNameIndex) ? null : statement.getText(deviceNameIndex);
                        String deviceType = statement.isNull(deviceTypeIndex) ? null : statement.getText(deviceTypeIndex);
                        String os = statement.isNull(osIndex) ? null : statement.getText(osIndex);
                        String country = statement.isNull(countryIndex) ? null : statement.getText(countryIndex);
                        String region = statement.isNull(regionIndex) ? null : statement.getText(regionIndex);
                        String browserName = statement.isNull(browserNameIndex) ? null : statement.getText(browserNameIndex);
                        String msgId = statement.getText(msgIdIndex);
                        String alertType = statement.isNull(alertTypeIndex) ? null : statement.getText(alertTypeIndex);
                        // mark_read and is_critical become primitive booleans, with any non-zero
                        // value read as true.
                        boolean markRead = ((int) statement.getLong(markReadIndex)) != 0;
                        int status = (int) statement.getLong(statusIndex);
                        arrayList.add(new NotificationData(ipAddress, subAlertType, title, isCritical, message, alertedTime, deviceName, deviceType, os, country, region, browserName, msgId, alertType, markRead, status));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Clears the notification table completely.
                SQLiteStatement statement = connection.prepare("DELETE FROM notificationdata");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Orders rows by id with the largest first, so the list starts with the row added
                // last if ids grow with each insert.
                SQLiteStatement statement = connection.prepare("SELECT * FROM PendingNotification ORDER BY id DESC");
                try {
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    int pushMsgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pushMsg");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String zuid = statement.getText(zuidIndex);
                        String pushMsg = statement.getText(pushMsgIndex);
                        // type is the only nullable column here, while zuid and pushMsg are read
                        // directly.
                        PendingNotification pendingNotification = new PendingNotification(zuid, pushMsg, statement.isNull(typeIndex) ? null : statement.getText(typeIndex));
                        // receivedTime is set after construction from the id column, so each
                        // object carries its row id in that field rather than a value passed to
                        // the constructor.
                        pendingNotification.receivedTime = statement.getLong(idIndex);
                        arrayList.add(pendingNotification);
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 26: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Runs the same query as case 25 but keeps only the first row.
                SQLiteStatement statement = connection.prepare("SELECT * FROM PendingNotification ORDER BY id DESC");
                try {
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                    int pushMsgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pushMsg");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    // Because of ORDER BY id DESC, the single row taken is the one with the
                    // largest id. An empty table leads to the null branch.
                    if (statement.step()) {
                        PendingNotification pendingNotification = new PendingNotification(statement.getText(zuidIndex), statement.getText(pushMsgIndex), statement.isNull(typeIndex) ? null : statement.getText(typeIndex));
                        pendingNotification.receivedTime = statement.getLong(idIndex);
                        // The parameter obj is reused to hold the result, because this branch
                        // reads the connection only through its local variable.
                        obj = pendingNotification;
                    } else {
                        obj = null;
                    }
                    return obj;
                } finally {
                    statement.close();
                }
            }
            case 27: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Clears the PendingNotification table completely.
                SQLiteStatement statement = connection.prepare("DELETE FROM PendingNotification");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 28: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Clears the RecoveryMobile table that the default branch reads.
                SQLiteStatement statement = connection.prepare("DELETE FROM RecoveryMobile");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
