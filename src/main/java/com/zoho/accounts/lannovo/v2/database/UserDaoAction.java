/*
 * Packages one database action as a function object that can be handed to code which runs it
 * against a connection. The kind field picks the action inside invoke, and first and second carry
 * its inputs. Most kinds cast first to a dao or holder and pass second to that holder's insert
 * adapter. Kind 0 runs its own UPDATE of a user's syncData, kind 15 runs a two-pass query that
 * pairs each TPASecrets row with its TpaModified entry, and kinds 12 and 16 fill a map through a
 * loader. Every kind returns Unit except 15, which returns the list it builds.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;


import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import androidx.collection.ArrayMap;

import androidx.room.util.SQLiteStatementUtil;

import com.google.gson.Gson;

import model.AuthToken;

import app.model2.AuthenticatorExternal;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;

import com.zoho.accounts.lannovo.v2.model.Session;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.model3.GroupModified;

import app.model3.PendingNotification;

import app.model3.TpaModified;

import app.model3.UserConfig;

import account.GroupEntity;

import account.SecretWithModified;

import account.TPASecrets;

import java.util.ArrayList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserDaoAction implements Function1 {
    // Selects which database action invoke runs
    public final int kind;
    /**
     * For most kinds this is the DAO or holder whose insert adapter is used. For kind 0 it is the
     * LaunchSync to store, and it may be null.
     */
    public final Object first;
    /**
     * The second input: the zuid for kind 0, the group id for kind 15 and the connection for kinds
     * 12 and 16. For every other kind it is the entity, List, ArrayList or array given to the
     * insert adapter.
     */
    public final Object second;

    /**
     * obj is a SQLiteConnection for every kind except 12 and 16, where it is the ArrayMap to fill.
     * The casts are only checked when they run, so a kind paired with the wrong first, second or
     * obj fails with ClassCastException when invoke is called, not when the action is constructed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Set by each branch that breaks; kinds 0 and 15 return directly and never set it.
        Unit unit;
        switch (this.kind) {
            case 0:
                String zuid = (String) this.second;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // The connection is checked before any statement is prepared, so a null argument
                // fails without touching the database.
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Only the row whose zuid matches is changed. If no row matches, the statement
                // still completes and nothing is updated.
                SQLiteStatement dbStatementPrepare = _connection.prepare("UPDATE ZohoUser SET syncData=? WHERE zuid = ?");
                LaunchSync syncData = (LaunchSync) this.first;
                try {
                    // A null LaunchSync is stored as SQL NULL instead of the JSON text "null", so a
                    // read can tell an absent value from a serialized one.
                    String json = syncData == null ? null : new Gson().toJson(syncData, new WatchAuthenticatorRowAdapter().getType());
                    if (json == null) {
                        dbStatementPrepare.bindNull(1);
                    } else {
                        dbStatementPrepare.bindText(1, json);
                    }
                    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, so the
                    // binds must keep this order to match the SQL.
                    dbStatementPrepare.bindText(2, zuid);
                    dbStatementPrepare.step();
                } finally {
                    // Closing in finally releases the prepared statement even when serialization,
                    // a bind or step throws.
                    dbStatementPrepare.close();
                }
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                ((AppSecretDao) this.first).__insertAdapterOfSession.insert(_connection2, (Session) this.second);
                unit = Unit.INSTANCE;
                break;
            case 2:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                ((DatabaseHolder) this.first).__insertAdapterOfGroupEntity.insert(_connection3, (GroupEntity) this.second);
                unit = Unit.INSTANCE;
                break;
            case 3:
                SQLiteConnection _connection4 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection4, "_connection");
                ((ExternalAuthenticatorDao) this.first).__insertAdapterOfAuthenticatorExternal.insert(_connection4, (AuthenticatorExternal) this.second);
                unit = Unit.INSTANCE;
                break;
            case 4:
                SQLiteConnection _connection5 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection5, "_connection");
                ((WatchAuthenticatorDaos) this.first).__insertAdapterOfWatchAuthenticator.insert(_connection5, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 5:
                SQLiteConnection _connection6 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection6, "_connection");
                ((AuthTokenDao) this.first).__insertAdapterOfAuthToken.insert(_connection6, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 6:
                SQLiteConnection _connection7 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                ((SessionDao) this.first).__insertAdapterOfSession.insert(_connection7, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 7:
                SQLiteConnection _connection8 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                ((GroupModifiedInsertDao) this.first).__insertAdapterOfGroupModified.insert(_connection8, (GroupModified) this.second);
                unit = Unit.INSTANCE;
                break;
            case 8:
                SQLiteConnection _connection9 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection9, "_connection");
                ((NotificationDao) this.first).__insertAdapterOfPendingNotification.insert(_connection9, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 9:
                SQLiteConnection _connection10 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection10, "_connection");
                ((DaoHolderNine) this.first).adapter.insert(_connection10, (ArrayList) this.second);
                unit = Unit.INSTANCE;
                break;
            case 10:
                SQLiteConnection _connection11 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection11, "_connection");
                ((PendingNotificationDao) this.first).__insertAdapterOfPendingNotification.insert(_connection11, (PendingNotification[]) this.second);
                unit = Unit.INSTANCE;
                break;
            case 11:
                SQLiteConnection _connection12 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection12, "_connection");
                ((ZohoUserDao) this.first).__insertAdapterOfAuthToken.insert(_connection12, (AuthToken) this.second);
                unit = Unit.INSTANCE;
                break;
            case 12:
                // Here the argument is the map to fill and the connection travels in second, the
                // reverse of the insert kinds; loadGroupModified receives both.
                ArrayMap _tmpMap = (ArrayMap) obj;
                Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
                ((GroupModifiedDao) this.first).loadGroupModified((SQLiteConnection) this.second, _tmpMap);
                unit = Unit.INSTANCE;
                break;
            case 13:
                SQLiteConnection _connection13 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection13, "_connection");
                ((GroupHolder) this.first).__insertAdapterOfTpaModified.insert(_connection13, (TpaModified[]) this.second);
                unit = Unit.INSTANCE;
                break;
            case 14:
                SQLiteConnection _connection14 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection14, "_connection");
                ((TpaModifiedDao) this.first).__insertAdapterOfTpaSecrets.insert(_connection14, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 15:
                String groupId = (String) this.second;
                TpaModifiedDao tpaModifiedDao = (TpaModifiedDao) this.first;
                SQLiteConnection _connection15 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection15, "_connection");
                // Selects the group's rows whose cloudSync is neither of the two bound values,
                // ordered by the index column. That column is quoted with backticks because INDEX
                // is an SQL keyword.
                SQLiteStatement selectStatement = _connection15.prepare("SELECT * FROM TPASecrets WHERE groupId = ? AND cloudSync NOT IN (?,?) ORDER BY `index`");
                ArrayList list;
                try {
                    selectStatement.bindText(1, groupId);
                    // Placeholders 2 and 3 hold the excluded cloudSync values, 4 and 0. A row with
                    // cloudSync 4 or 0 never appears, while a row with cloudSync 1 does.
                    selectStatement.bindLong(2, 4);
                    selectStatement.bindLong(3, 0);
                    // getColumnIndexOrThrow fails when a column is missing, unlike the lenient
                    // lookup in UserDao, so every TPASecrets field here is required.
                    int appIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "appId");
                    int nextIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "nextId");
                    int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "groupId");
                    int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "appName");
                    int appLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "appLogo");
                    int durationsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "durations");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "label");
                    int appSecretIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "appSecret");
                    int cloudSyncIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "cloudSync");
                    int zuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "zuid");
                    int indexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "index");
                    int iconPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "iconPath");
                    int digitsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "digits");
                    int algorithmIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "algorithm");
                    int isAddedToWidgetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(selectStatement, "isAddedToWidget");
                    // Keys are appIds. Values start as null and are filled in by loadTpaModified.
                    ArrayMap modifiedByAppId = new ArrayMap(0);
                    // First pass collects the app ids whose related rows are loaded into the map
                    while (selectStatement.step()) {
                        // Repeated appIds collapse into a single key, so the loader sees each id
                        // once.
                        modifiedByAppId.put(selectStatement.getText(appIdIndex), null);
                    }
                    // reset rewinds the statement so the second loop starts again from the first
                    // row, with the same bound values.
                    selectStatement.reset();
                    // Called between the two passes so the map is complete before any
                    // SecretWithModified is built.
                    tpaModifiedDao.loadTpaModified(_connection15, modifiedByAppId);
                    list = new ArrayList<>();
                    while (selectStatement.step()) {
                        String appId = selectStatement.getText(appIdIndex);
                        String nextId = selectStatement.getText(nextIdIndex);
                        String rowGroupId = selectStatement.getText(groupIdIndex);
                        String appName = selectStatement.getText(appNameIndex);
                        int appLogo = (int) selectStatement.getLong(appLogoIndex);
                        int durations = (int) selectStatement.getLong(durationsIndex);
                        String label = selectStatement.getText(labelIndex);
                        String appSecret = selectStatement.getText(appSecretIndex);
                        int cloudSync = (int) selectStatement.getLong(cloudSyncIndex);
                        String rowZuid = selectStatement.getText(zuidIndex);
                        int index = (int) selectStatement.getLong(indexIndex);
                        String iconPath = selectStatement.getText(iconPathIndex);
                        int digits = (int) selectStatement.getLong(digitsIndex);
                        String algorithm = selectStatement.getText(algorithmIndex);
                        boolean isAddedToWidget = (int) selectStatement.getLong(isAddedToWidgetIndex) != 0;
                        // TPASecrets arguments are positional and must follow its constructor
                        // order.
                        TPASecrets secret = new TPASecrets(appId, nextId, rowGroupId, appName, appLogo, durations, label, appSecret, cloudSync, rowZuid, index, iconPath, digits, algorithm, isAddedToWidget);
                        // An appId with no loaded TpaModified gets null, because ArrayMap.get
                        // returns null both for an absent key and for a key still mapped to null.
                        TpaModified modified = (TpaModified) modifiedByAppId.get(selectStatement.getText(appIdIndex));
                        list.add(new SecretWithModified(secret, modified));
                    }
                } finally {
                    selectStatement.close();
                }
                // An empty list is returned when no row matches; the finally block has already
                // closed the statement.
                return list;
            case 16:
                ArrayMap _tmpMap2 = (ArrayMap) obj;
                Intrinsics.checkNotNullParameter(_tmpMap2, "_tmpMap");
                ((TpaModifiedDao) this.first).loadTpaModified((SQLiteConnection) this.second, _tmpMap2);
                unit = Unit.INSTANCE;
                break;
            case 17:
                SQLiteConnection _connection16 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection16, "_connection");
                ((TpaSecretsDao) this.first).__insertAdapterOfTPASecrets.insert(_connection16, (List) this.second);
                unit = Unit.INSTANCE;
                break;
            case 18:
                SQLiteConnection _connection17 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection17, "_connection");
                ((ModifiedTimeDao) this.first).__insertAdapterOfUserConfig.insert(_connection17, (UserConfig[]) this.second);
                unit = Unit.INSTANCE;
                break;
            // Every kind outside 0 to 18, negative values included, lands here and inserts a
            // ZohoUser array through UserDao's adapter.
            default:
                SQLiteConnection _connection18 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection18, "_connection");
                ((UserDao) this.first).__insertAdapterOfZohoUser.insert(_connection18, (ZohoUser[]) this.second);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }

    /**
     * The userDao argument is not kept. The action needs only the LaunchSync and the zuid.
     */
    public UserDaoAction(UserDao userDao, LaunchSync syncData, String str) {
        // Kind 0 pairs with this constructor's LaunchSync in first and zuid in second. A null
        // syncData is allowed and makes invoke store SQL NULL.
        this.kind = 0;
        this.first = syncData;
        this.second = str;
    }

    /**
     * General constructor. The caller must choose a kind whose casts in invoke match obj and obj2,
     * since nothing here checks them.
     */
    public UserDaoAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public UserDaoAction(String str, TpaModifiedDao tpaModifiedDao) {
        // The arguments arrive as group id then dao, the reverse of the field order, so this
        // constructor fixes kind 15 and stores each value in the slot invoke reads.
        this.kind = 15;
        this.second = str;
        this.first = tpaModifiedDao;
    }
}
