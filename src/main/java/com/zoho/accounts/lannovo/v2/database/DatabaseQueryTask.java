package com.zoho.accounts.lannovo.v2.database;

import Bd.k_2;
import L6.a5_2;
import N3.a_2;
import N3.c_2;
import account.GroupEntity;
import app.model2.Country;
import com.zoho.accounts.lannovo.v2.model.Device;
import app.model2.Language;
import app.model2.NotificationData;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import app.model3.PendingNotification;
import nd.C_2;
import watch.WatchAuthenticator;

import java.util.ArrayList;

/**
 * Runs one of the database queries, chosen by {@link #queryIndex}, on the connection passed to {@link #invoke}.
 */
public final class DatabaseQueryTask implements k_2 {
    public final int queryIndex;

    /**
     * The index is fixed for the life of the task, so one instance always runs the same query.
     */
    public DatabaseQueryTask(int i) {
        this.queryIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index not matched by a case, including negatives and values above 28, falls to the
        // default branch and returns RecoveryMobile rows. Adding a case therefore changes what
        // that index returned before. Case labels may appear in any order; 8 sits before 7 without
        // effect.
        switch (this.queryIndex) {
            default: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM RecoveryMobile");
                try {
                    int recoveryMobileIndex = a5_2.d(statement, "recoveryMobile");
                    int encryptedRecoveryMobileIndex = a5_2.d(statement, "encryptedRecoveryMobile");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int zuidIndex = a5_2.d(statement, "zuid");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String zuid = null;
                        String recoveryMobile = statement.l0(recoveryMobileIndex);
                        // Values read inside a Y-guarded conditional come out as null in the
                        // entity. Columns read without the guard, such as recoveryMobile here, are
                        // read as they stand.
                        String encryptedRecoveryMobile = statement.Y(encryptedRecoveryMobileIndex) ? null : statement.l0(encryptedRecoveryMobileIndex);
                        // Any nonzero stored value counts as true, so 2 and -1 both map to true
                        // and only 0 maps to false.
                        Boolean isPrimary = statement.Y(isPrimaryIndex) ? null : Boolean.valueOf(((int) statement.N(isPrimaryIndex)) != 0);
                        if (!statement.Y(zuidIndex)) {
                            zuid = statement.l0(zuidIndex);
                        }
                        // RecoveryMobile takes isPrimary first, not in column order. Keep this
                        // argument order in step with the constructor.
                        arrayList.add(new RecoveryMobile(isPrimary, recoveryMobile, encryptedRecoveryMobile, zuid));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 0: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM AdditionalGroupInfo");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM AdditionalGroupInfo");
                try {
                    int groupIdIndex = a5_2.d(statement, "groupId");
                    int isExpandedIndex = a5_2.d(statement, "isExpanded");
                    int zuidIndex = a5_2.d(statement, "zuid");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String groupId = statement.l0(groupIdIndex);
                        boolean isExpanded = ((int) statement.N(isExpandedIndex)) != 0;
                        String zuid = statement.l0(zuidIndex);
                        // GroupEntity takes zuid before isExpanded, unlike the column order above.
                        arrayList.add(new GroupEntity(groupId, zuid, isExpanded));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM AuthenticatorExternal");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                a_2 connection = (a_2) obj;
                // Only rows whose state is -1 are deleted. Those are the rows that case 8 marks,
                // so running 8 and then 3 empties the table.
                c_2 statement = connection.Q0("DELETE FROM AuthenticatorForWatch WHERE state = -1");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM AuthenticatorForWatch");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                a_2 connection = (a_2) obj;
                // If no row comes back the count falls back to 0. The int cast narrows the long
                // value, which only matters above Integer.MAX_VALUE rows.
                c_2 statement = connection.Q0("SELECT COUNT(*) FROM AuthenticatorForWatch");
                try {
                    return statement.N0() ? (int) statement.N(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                a_2 connection = (a_2) obj;
                // After this update every row has state 0, so case 7, which skips state 0, returns
                // an empty list until some row's state changes.
                c_2 statement = connection.Q0("UPDATE AuthenticatorForWatch SET state = 0");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("UPDATE AuthenticatorForWatch SET state = -1");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                a_2 connection = (a_2) obj;
                // Rows with any nonzero state are returned, including -1 rows left by case 8.
                c_2 statement = connection.Q0("SELECT * FROM AuthenticatorForWatch WHERE state != 0");
                try {
                    int secretIndex = a5_2.d(statement, "secret");
                    int appNameIndex = a5_2.d(statement, "appName");
                    int labelIndex = a5_2.d(statement, "label");
                    int periodIndex = a5_2.d(statement, "period");
                    int digitsIndex = a5_2.d(statement, "digits");
                    int logoIndex = a5_2.d(statement, "logo");
                    int zuidIndex = a5_2.d(statement, "zuid");
                    int iconPathIndex = a5_2.d(statement, "iconPath");
                    int stateIndex = a5_2.d(statement, "state");
                    int algorithmIndex = a5_2.d(statement, "algorithm");
                    int indexIndex = a5_2.d(statement, "index");
                    int idIndex = a5_2.d(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String secret = statement.l0(secretIndex);
                        String appName = statement.l0(appNameIndex);
                        String label = statement.l0(labelIndex);
                        // The casts to int keep only the low 32 bits of each stored long. For
                        // example, 4294967326 becomes 30.
                        int period = (int) statement.N(periodIndex);
                        int digits = (int) statement.N(digitsIndex);
                        int logo = (int) statement.N(logoIndex);
                        String zuid = statement.l0(zuidIndex);
                        String iconPath = statement.l0(iconPathIndex);
                        int state = (int) statement.N(stateIndex);
                        String algorithm = statement.l0(algorithmIndex);
                        int index = (int) statement.N(indexIndex);
                        String id = statement.l0(idIndex);
                        arrayList.add(new WatchAuthenticator(secret, appName, label, period, digits, logo, zuid, iconPath, state, algorithm, index, id));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Country");
                try {
                    int displayNameIndex = a5_2.d(statement, "DISPLAY_NAME");
                    int iso2CodeIndex = a5_2.d(statement, "ISO2_CODE");
                    int dialingCodeIndex = a5_2.d(statement, "DIALING_CODE");
                    int iso3CodeIndex = a5_2.d(statement, "ISO3_CODE");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String displayName = statement.Y(displayNameIndex) ? null : statement.l0(displayNameIndex);
                        // iso2Code is read without the null guard, unlike the other three columns.
                        String iso2Code = statement.l0(iso2CodeIndex);
                        Integer dialingCode = statement.Y(dialingCodeIndex) ? null : Integer.valueOf((int) statement.N(dialingCodeIndex));
                        String iso3Code = statement.Y(iso3CodeIndex) ? null : statement.l0(iso3CodeIndex);
                        arrayList.add(new Country(displayName, iso2Code, dialingCode, iso3Code));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM Country");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                a_2 connection = (a_2) obj;
                // The parameter is bound to 0 below, so this returns the non-primary devices. Case
                // 15 runs the same SQL bound to 1.
                c_2 statement = connection.Q0("SELECT * FROM Device WHERE isPrimary =?");
                try {
                    // Parameter positions start at 1 and follow the order of the ? marks in the
                    // SQL.
                    statement.h(1, 0);
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String deviceToken = statement.l0(deviceTokenIndex);
                        // createdTime is read as a double, while lastAccessTime is read as a
                        // nullable Long.
                        double createdTime = statement.x0(createdTimeIndex);
                        String deviceName = statement.l0(deviceNameIndex);
                        String deviceInfo = statement.l0(deviceInfoIndex);
                        String appVersion = statement.l0(appVersionIndex);
                        String apnsMode = statement.l0(apnsModeIndex);
                        String osVersion = statement.l0(osVersionIndex);
                        boolean isVerified = ((int) statement.N(isVerifiedIndex)) != 0;
                        String appId = statement.l0(appIdIndex);
                        boolean isPrimary = ((int) statement.N(isPrimaryIndex)) != 0;
                        int mode = (int) statement.N(modeIndex);
                        int prefOption = (int) statement.N(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.N(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 12: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM Device");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 13: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Device");
                try {
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String deviceToken = statement.l0(deviceTokenIndex);
                        double createdTime = statement.x0(createdTimeIndex);
                        String deviceName = statement.l0(deviceNameIndex);
                        String deviceInfo = statement.l0(deviceInfoIndex);
                        String appVersion = statement.l0(appVersionIndex);
                        String apnsMode = statement.l0(apnsModeIndex);
                        String osVersion = statement.l0(osVersionIndex);
                        boolean isVerified = ((int) statement.N(isVerifiedIndex)) != 0;
                        String appId = statement.l0(appIdIndex);
                        boolean isPrimary = ((int) statement.N(isPrimaryIndex)) != 0;
                        int mode = (int) statement.N(modeIndex);
                        int prefOption = (int) statement.N(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.N(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0);
                        // lastAccessTime is resolved inline, but the conversion is the same as in
                        // cases 11, 16 and 17.
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                a_2 connection = (a_2) obj;
                // Bound to 1, so only devices flagged as current are listed. The result is a list
                // even if just one row matches.
                c_2 statement = connection.Q0("SELECT * FROM Device WHERE isCurrentDevice=?");
                try {
                    statement.h(1, 1);
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String deviceToken = statement.l0(deviceTokenIndex);
                        double createdTime = statement.x0(createdTimeIndex);
                        String deviceName = statement.l0(deviceNameIndex);
                        String deviceInfo = statement.l0(deviceInfoIndex);
                        String appVersion = statement.l0(appVersionIndex);
                        String apnsMode = statement.l0(apnsModeIndex);
                        String osVersion = statement.l0(osVersionIndex);
                        boolean isVerified = ((int) statement.N(isVerifiedIndex)) != 0;
                        String appId = statement.l0(appIdIndex);
                        boolean isPrimary = ((int) statement.N(isPrimaryIndex)) != 0;
                        int mode = (int) statement.N(modeIndex);
                        int prefOption = (int) statement.N(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.N(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0);
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex))));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 15: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Device WHERE isPrimary =?");
                try {
                    statement.h(1, 1);
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    // Only the first matching row becomes a Device; further primary rows are
                    // ignored. With no match the branch returns null, not an empty list.
                    return statement.N0() ? new Device(statement.l0(deviceTokenIndex), statement.x0(createdTimeIndex), statement.l0(deviceNameIndex), statement.l0(deviceInfoIndex), statement.l0(appVersionIndex), statement.l0(apnsModeIndex), statement.l0(osVersionIndex), ((int) statement.N(isVerifiedIndex)) != 0, statement.l0(appIdIndex), ((int) statement.N(isPrimaryIndex)) != 0, (int) statement.N(modeIndex), (int) statement.N(prefOptionIndex), ((int) statement.N(isCurrentDeviceIndex)) != 0, statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0), statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex))) : null;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Device WHERE isActive = ?");
                try {
                    // Binding 0 selects devices whose isActive is stored as 0. Rows with isActive
                    // NULL do not match, because NULL = 0 is not true in SQL.
                    statement.h(1, 0);
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String deviceToken = statement.l0(deviceTokenIndex);
                        double createdTime = statement.x0(createdTimeIndex);
                        String deviceName = statement.l0(deviceNameIndex);
                        String deviceInfo = statement.l0(deviceInfoIndex);
                        String appVersion = statement.l0(appVersionIndex);
                        String apnsMode = statement.l0(apnsModeIndex);
                        String osVersion = statement.l0(osVersionIndex);
                        boolean isVerified = ((int) statement.N(isVerifiedIndex)) != 0;
                        String appId = statement.l0(appIdIndex);
                        boolean isPrimary = ((int) statement.N(isPrimaryIndex)) != 0;
                        int mode = (int) statement.N(modeIndex);
                        int prefOption = (int) statement.N(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.N(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Device WHERE isPrimary =? AND mode>0 AND isActive = ?");
                try {
                    // The first ? (isPrimary) gets 0 and the second (isActive) gets 1. Swapping
                    // them would select primary inactive devices instead.
                    statement.h(1, 0);
                    statement.h(2, 1);
                    int deviceTokenIndex = a5_2.d(statement, "deviceToken");
                    int createdTimeIndex = a5_2.d(statement, "createdTime");
                    int deviceNameIndex = a5_2.d(statement, "deviceName");
                    int deviceInfoIndex = a5_2.d(statement, "deviceInfo");
                    int appVersionIndex = a5_2.d(statement, "appVersion");
                    int apnsModeIndex = a5_2.d(statement, "apnsMode");
                    int osVersionIndex = a5_2.d(statement, "osVersion");
                    int isVerifiedIndex = a5_2.d(statement, "isVerified");
                    int appIdIndex = a5_2.d(statement, "appId");
                    int isPrimaryIndex = a5_2.d(statement, "isPrimary");
                    int modeIndex = a5_2.d(statement, "mode");
                    int prefOptionIndex = a5_2.d(statement, "prefOption");
                    int isCurrentDeviceIndex = a5_2.d(statement, "isCurrentDevice");
                    int isActiveIndex = a5_2.d(statement, "isActive");
                    int lastAccessTimeIndex = a5_2.d(statement, "lastAccessTime");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String deviceToken = statement.l0(deviceTokenIndex);
                        double createdTime = statement.x0(createdTimeIndex);
                        String deviceName = statement.l0(deviceNameIndex);
                        String deviceInfo = statement.l0(deviceInfoIndex);
                        String appVersion = statement.l0(appVersionIndex);
                        String apnsMode = statement.l0(apnsModeIndex);
                        String osVersion = statement.l0(osVersionIndex);
                        boolean isVerified = ((int) statement.N(isVerifiedIndex)) != 0;
                        String appId = statement.l0(appIdIndex);
                        boolean isPrimary = ((int) statement.N(isPrimaryIndex)) != 0;
                        int mode = (int) statement.N(modeIndex);
                        int prefOption = (int) statement.N(prefOptionIndex);
                        boolean isCurrentDevice = ((int) statement.N(isCurrentDeviceIndex)) != 0;
                        Boolean isActive = statement.Y(isActiveIndex) ? null : Boolean.valueOf(((int) statement.N(isActiveIndex)) != 0);
                        Long lastAccessTime = statement.Y(lastAccessTimeIndex) ? null : Long.valueOf(statement.N(lastAccessTimeIndex));
                        arrayList.add(new Device(deviceToken, createdTime, deviceName, deviceInfo, appVersion, apnsMode, osVersion, isVerified, appId, isPrimary, mode, prefOption, isCurrentDevice, isActive, lastAccessTime));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 18: {
                a_2 connection = (a_2) obj;
                // COUNT(mode) counts only rows whose mode is not NULL, so it can be lower than the
                // row count.
                c_2 statement = connection.Q0("SELECT COUNT(mode) FROM Device");
                try {
                    return statement.N0() ? (int) statement.N(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT groupId FROM GroupModified WHERE sync=?");
                try {
                    // Only groupIds whose sync column equals the string "delete" are returned.
                    statement.P(1, "delete");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        // Column 0 is groupId, the only column the query selects.
                        arrayList.add(statement.l0(0));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 20: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM GroupModified");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM Language");
                try {
                    int displayNameIndex = a5_2.d(statement, "DISPLAY_NAME");
                    int codeIndex = a5_2.d(statement, "CODE");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        arrayList.add(new Language(statement.Y(displayNameIndex) ? null : statement.l0(displayNameIndex), statement.l0(codeIndex)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 22: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM Language");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("SELECT * FROM notificationdata");
                try {
                    int ipAddressIndex = a5_2.d(statement, "ip_address");
                    int subAlertTypeIndex = a5_2.d(statement, "sub_alert_type");
                    int titleIndex = a5_2.d(statement, "title");
                    int isCriticalIndex = a5_2.d(statement, "is_critical");
                    int messageIndex = a5_2.d(statement, "message");
                    int alertedTimeIndex = a5_2.d(statement, "alerted_time");
                    int deviceNameIndex = a5_2.d(statement, "device_name");
                    int deviceTypeIndex = a5_2.d(statement, "device_type");
                    int osIndex = a5_2.d(statement, "os");
                    int countryIndex = a5_2.d(statement, "country");
                    int regionIndex = a5_2.d(statement, "region");
                    int browserNameIndex = a5_2.d(statement, "browser_name");
                    int msgIdIndex = a5_2.d(statement, "msg_id");
                    int alertTypeIndex = a5_2.d(statement, "alert_type");
                    int markReadIndex = a5_2.d(statement, "mark_read");
                    int statusIndex = a5_2.d(statement, "status");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String ipAddress = statement.Y(ipAddressIndex) ? null : statement.l0(ipAddressIndex);
                        String subAlertType = statement.Y(subAlertTypeIndex) ? null : statement.l0(subAlertTypeIndex);
                        String title = statement.Y(titleIndex) ? null : statement.l0(titleIndex);
                        // isCritical and markRead become true for any nonzero stored value.
                        boolean isCritical = ((int) statement.N(isCriticalIndex)) != 0;
                        // message and msgId are read without the null guard, while most other text
                        // columns here map NULL to null.
                        String message = statement.l0(messageIndex);
                        long alertedTime = statement.N(alertedTimeIndex);
                        String deviceName = statement.Y(deviceNameIndex) ? null : statement.l0(deviceNameIndex);
                        String deviceType = statement.Y(deviceTypeIndex) ? null : statement.l0(deviceTypeIndex);
                        String os = statement.Y(osIndex) ? null : statement.l0(osIndex);
                        String country = statement.Y(countryIndex) ? null : statement.l0(countryIndex);
                        String region = statement.Y(regionIndex) ? null : statement.l0(regionIndex);
                        String browserName = statement.Y(browserNameIndex) ? null : statement.l0(browserNameIndex);
                        String msgId = statement.l0(msgIdIndex);
                        String alertType = statement.Y(alertTypeIndex) ? null : statement.l0(alertTypeIndex);
                        boolean markRead = ((int) statement.N(markReadIndex)) != 0;
                        int status = (int) statement.N(statusIndex);
                        arrayList.add(new NotificationData(ipAddress, subAlertType, title, isCritical, message, alertedTime, deviceName, deviceType, os, country, region, browserName, msgId, alertType, markRead, status));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM notificationdata");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                a_2 connection = (a_2) obj;
                // Rows come newest-id first, so the list is in descending id order.
                c_2 statement = connection.Q0("SELECT * FROM PendingNotification ORDER BY id DESC");
                try {
                    int zuidIndex = a5_2.d(statement, "zuid");
                    int pushMsgIndex = a5_2.d(statement, "pushMsg");
                    int typeIndex = a5_2.d(statement, "type");
                    int idIndex = a5_2.d(statement, "id");
                    ArrayList arrayList = new ArrayList();
                    while (statement.N0()) {
                        String zuid = statement.l0(zuidIndex);
                        String pushMsg = statement.l0(pushMsgIndex);
                        PendingNotification pendingNotification = new PendingNotification(zuid, pushMsg, statement.Y(typeIndex) ? null : statement.l0(typeIndex));
                        // receivedTime is set from the id column after construction, not through
                        // the constructor.
                        pendingNotification.receivedTime = statement.N(idIndex);
                        arrayList.add(pendingNotification);
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 26: {
                a_2 connection = (a_2) obj;
                // Same query as case 25, but only the row with the highest id is used.
                c_2 statement = connection.Q0("SELECT * FROM PendingNotification ORDER BY id DESC");
                try {
                    int zuidIndex = a5_2.d(statement, "zuid");
                    int pushMsgIndex = a5_2.d(statement, "pushMsg");
                    int typeIndex = a5_2.d(statement, "type");
                    int idIndex = a5_2.d(statement, "id");
                    if (statement.N0()) {
                        PendingNotification pendingNotification = new PendingNotification(statement.l0(zuidIndex), statement.l0(pushMsgIndex), statement.Y(typeIndex) ? null : statement.l0(typeIndex));
                        pendingNotification.receivedTime = statement.N(idIndex);
                        // obj is reused to hold the result. The connection has already been
                        // captured in the local variable above, so it is not lost.
                        obj = pendingNotification;
                    } else {
                        // An empty table yields null rather than an exception.
                        obj = null;
                    }
                    return obj;
                } finally {
                    statement.close();
                }
            }
            case 27: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM PendingNotification");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
            case 28: {
                a_2 connection = (a_2) obj;
                c_2 statement = connection.Q0("DELETE FROM RecoveryMobile");
                try {
                    statement.N0();
                    return C_2.a;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
