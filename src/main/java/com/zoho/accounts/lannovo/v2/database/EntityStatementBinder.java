/*
 * Gives Room's update adapter the UPDATE statement for one of three tables and binds an entity's
 * fields to its placeholders. createQuery and bind switch on the same kind, so for each kind the
 * positions written by bind follow the column order of the returned SQL. In every query the last
 * placeholder is the key that picks the row to change.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPAGroup;
import account.TPASecrets;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import com.zoho.accounts.lannovo.sharedmodule.AuthenticatorForWatch;

public final class EntityStatementBinder extends EntityDeleteOrUpdateAdapter {

    // Selects the entity table: 0 AuthenticatorForWatch, 1 TPAGroup, otherwise TPASecrets
    public final int kind;

    /**
     * Positions are 1-based and follow the SET list. The key is bound twice: once as a SET value
     * and once for the WHERE clause. For example, the TPASecrets appId fills both 1 and 16.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                AuthenticatorForWatch authenticator = (AuthenticatorForWatch) obj;
                statement.bindText(1, authenticator.getSecret());
                statement.bindText(2, authenticator.getAppName());
                statement.bindText(3, authenticator.getLabel());
                statement.bindLong(4, authenticator.getPeriod());
                statement.bindLong(5, authenticator.getDigits());
                statement.bindLong(6, authenticator.getLogo());
                statement.bindText(7, authenticator.getZuid());
                statement.bindText(8, authenticator.getIconPath());
                statement.bindLong(9, authenticator.getState());
                statement.bindText(10, authenticator.getAlgorithm());
                statement.bindLong(11, authenticator.getIndex());
                statement.bindText(12, authenticator.getId());
                // Bound again for WHERE `id` = ?. The row is therefore matched by the same id that
                // the SET list writes back.
                statement.bindText(13, authenticator.getId());
                break;
            case 1:
                TPAGroup group = (TPAGroup) obj;
                statement.bindText(1, group.getServerGroupId());
                statement.bindText(2, group.getNextId());
                statement.bindText(3, group.getGroupName());
                statement.bindText(4, group.getZuid());
                statement.bindText(5, group.groupId);
                // In the TPAGroup query, positions 6 and 7 fill the `cloudSync` and `index`
                // columns, so maxRetries and pageSize are stored there.
                statement.bindLong(6, group.maxRetries);
                statement.bindLong(7, group.pageSize);
                statement.bindText(8, group.groupId);
                break;
            default:
                TPASecrets secrets = (TPASecrets) obj;
                statement.bindText(1, secrets.getAppId());
                statement.bindText(2, secrets.getNextId());
                statement.bindText(3, secrets.groupId);
                statement.bindText(4, secrets.getAppName());
                statement.bindLong(5, secrets.getAppLogo());
                statement.bindLong(6, secrets.getDurations());
                statement.bindText(7, secrets.getLabel());
                statement.bindText(8, secrets.getAppSecret());
                statement.bindLong(9, secrets.cloudSync);
                statement.bindText(10, secrets.zuid);
                statement.bindLong(11, secrets.index);
                statement.bindText(12, secrets.iconPath);
                statement.bindLong(13, secrets.digits);
                statement.bindText(14, secrets.algorithm);
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(15, (long) (secrets.isAddedToWidget ? 1 : 0));
                statement.bindText(16, secrets.getAppId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR REPLACE settles a constraint conflict during the update by deleting the
                // conflicting rows. The TPAGroup query uses OR ABORT instead, which stops the
                // statement and undoes its changes.
                return "UPDATE OR REPLACE `AuthenticatorForWatch` SET `secret` = ?,`appName` = ?,`label` = ?,`period` = ?,`digits` = ?,`logo` = ?,`zuid` = ?,`iconPath` = ?,`state` = ?,`algorithm` = ?,`index` = ?,`id` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `TPAGroup` SET `serverGroupId` = ?,`nextId` = ?,`groupName` = ?,`zuid` = ?,`groupId` = ?,`cloudSync` = ?,`index` = ? WHERE `groupId` = ?";
            default:
                return "UPDATE OR REPLACE `TPASecrets` SET `appId` = ?,`nextId` = ?,`groupId` = ?,`appName` = ?,`appLogo` = ?,`durations` = ?,`label` = ?,`appSecret` = ?,`cloudSync` = ?,`zuid` = ?,`index` = ?,`iconPath` = ?,`digits` = ?,`algorithm` = ?,`isAddedToWidget` = ? WHERE `appId` = ?";
        }
    }

    /**
     * kind must match the type of the entity later passed to bind. bind casts without checking, so
     * a mismatch throws ClassCastException.
     */
    public EntityStatementBinder(int kind) {
        this.kind = kind;
    }
}
