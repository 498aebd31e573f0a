package app.security;

import app.zennonix.ZennonixJwtInfo;
import app.zennonix.MigrationController;
import app.converter.StringListConverter;

import com.zoho.sdk.vault.db.Chamber;

/**
 * One adapter for three insert statements, chosen by kind. Kinds 0 and 1 write the same chamber
 * columns and differ only in conflict handling. Any other kind writes JWT info and needs a
 * MigrationController as the dao.
 */
public final class ChamberAndJwtInsertAdapter extends B3.k_2 {

    public final int kind;

    public final Object dao;

    public ChamberAndJwtInsertAdapter(Object dao, androidx.room.RoomDatabase database, int kind) {
        this.kind = kind;
        this.dao = dao;
        super(database);
    }

    @Override
    public final String g() {
        switch (this.kind) {
            case 0:
                // REPLACE deletes the conflicting row and inserts the new one, so every column is
                // overwritten.
                return "INSERT OR REPLACE INTO `chamber_table` (`chamberId`,`name`,`description`,`chamberOwnerId`,`isNotSharable`,`isShared`,`accessLevel`,`sharingDirection`,`secretCount`,`sortName`,`nestedName`,`nestedChamberId`,`chamberLevel`,`isHaveSubChamber`,`parentChamberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // IGNORE keeps the existing row on a key conflict and drops the new values
                // silently.
                return "INSERT OR IGNORE INTO `chamber_table` (`chamberId`,`name`,`description`,`chamberOwnerId`,`isNotSharable`,`isShared`,`accessLevel`,`sharingDirection`,`secretCount`,`sortName`,`nestedName`,`nestedChamberId`,`chamberLevel`,`isHaveSubChamber`,`parentChamberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // ABORT makes a duplicate key fail this statement instead of overwriting the row.
                return "INSERT OR ABORT INTO `ZennonixJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binding indices are 1-based and follow the column order in g(). Reordering columns there
     * requires the same change here.
     */
    @Override
    public final void w(P3.j statement, Object obj) {
        switch (this.kind) {
            case 0:
                Chamber chamber2 = (Chamber) obj;
                // Booleans are stored as 1 or 0. Nullable fields bind SQL NULL rather than a
                // value.
                statement.h(1, chamber2.getChamberId());
                if (chamber2.getName() == null) {
                    statement.n(2);
                } else {
                    statement.y(2, chamber2.getName());
                }
                if (chamber2.getDescription() == null) {
                    statement.n(3);
                } else {
                    statement.y(3, chamber2.getDescription());
                }
                statement.h(4, chamber2.getOwnerId());
                statement.h(5, chamber2.isNotSharable() ? 1L : 0L);
                statement.h(6, chamber2.isShared() ? 1L : 0L);
                PassphraseComponent passphraseComponent2 = (PassphraseComponent) this.dao;
                passphraseComponent2.getTypeConverters().getClass();
                // A null converted code, for example from a null access level, is stored as NULL.
                Integer accessLevelCode2 = VaultEnumConverters.fromAccessLevel(chamber2.getAccessLevel());
                if (accessLevelCode2 == null) {
                    statement.n(7);
                } else {
                    statement.h(7, accessLevelCode2.intValue());
                }
                passphraseComponent2.getTypeConverters().getClass();
                String directionName2 = VaultEnumConverters.fromSharingDirection(chamber2.getSharingDirection());
                if (directionName2 == null) {
                    statement.n(8);
                } else {
                    statement.y(8, directionName2);
                }
                statement.h(9, chamber2.getSecretCount());
                if (chamber2.getSortName() == null) {
                    statement.n(10);
                } else {
                    statement.y(10, chamber2.getSortName());
                }
                if (chamber2.getNestedName() == null) {
                    statement.n(11);
                } else {
                    statement.y(11, chamber2.getNestedName());
                }
                if (chamber2.getNestedChamberId() == null) {
                    statement.n(12);
                } else {
                    statement.y(12, chamber2.getNestedChamberId());
                }
                if (chamber2.getChamberLevel() == null) {
                    statement.n(13);
                } else {
                    statement.h(13, chamber2.getChamberLevel().intValue());
                }
                statement.h(14, chamber2.isHaveSubChamber() ? 1L : 0L);
                if (chamber2.getParentChamberId() == null) {
                    statement.n(15);
                    return;
                } else {
                    statement.h(15, chamber2.getParentChamberId());
                    return;
                }
            case 1:
                Chamber chamber = (Chamber) obj;
                statement.h(1, chamber.getChamberId());
                if (chamber.getName() == null) {
                    statement.n(2);
                } else {
                    statement.y(2, chamber.getName());
                }
                if (chamber.getDescription() == null) {
                    statement.n(3);
                } else {
                    statement.y(3, chamber.getDescription());
                }
                statement.h(4, chamber.getOwnerId());
                statement.h(5, chamber.isNotSharable() ? 1L : 0L);
                statement.h(6, chamber.isShared() ? 1L : 0L);
                PassphraseComponent passphraseComponent = (PassphraseComponent) this.dao;
                passphraseComponent.getTypeConverters().getClass();
                Integer accessLevelCode = VaultEnumConverters.fromAccessLevel(chamber.getAccessLevel());
                if (accessLevelCode == null) {
                    statement.n(7);
                } else {
                    statement.h(7, accessLevelCode.intValue());
                }
                passphraseComponent.getTypeConverters().getClass();
                String directionName = VaultEnumConverters.fromSharingDirection(chamber.getSharingDirection());
                if (directionName == null) {
                    statement.n(8);
                } else {
                    statement.y(8, directionName);
                }
                statement.h(9, chamber.getSecretCount());
                if (chamber.getSortName() == null) {
                    statement.n(10);
                } else {
                    statement.y(10, chamber.getSortName());
                }
                if (chamber.getNestedName() == null) {
                    statement.n(11);
                } else {
                    statement.y(11, chamber.getNestedName());
                }
                if (chamber.getNestedChamberId() == null) {
                    statement.n(12);
                } else {
                    statement.y(12, chamber.getNestedChamberId());
                }
                if (chamber.getChamberLevel() == null) {
                    statement.n(13);
                } else {
                    statement.h(13, chamber.getChamberLevel().intValue());
                }
                // Kind 1 binds exactly as kind 0. Only the conflict clause in g() differs.
                statement.h(14, chamber.isHaveSubChamber() ? 1L : 0L);
                if (chamber.getParentChamberId() == null) {
                    statement.n(15);
                    return;
                } else {
                    statement.h(15, chamber.getParentChamberId());
                    return;
                }
            default:
                ZennonixJwtInfo zennonixJwtInfo = (ZennonixJwtInfo) obj;
                String deviceId = zennonixJwtInfo.mappedDeviceId;
                if (deviceId == null) {
                    statement.n(1);
                } else {
                    statement.y(1, deviceId);
                }
                String authToken = zennonixJwtInfo.authToken;
                if (authToken == null) {
                    statement.n(2);
                } else {
                    statement.y(2, authToken);
                }
                statement.h(3, zennonixJwtInfo.fetchedTimeInMillis);
                statement.h(4, zennonixJwtInfo.isAnonymous ? 1L : 0L);
                statement.h(5, zennonixJwtInfo.anonymousIdTime);
                String refreshId = zennonixJwtInfo.mappedIdForRefresh;
                if (refreshId == null) {
                    statement.n(6);
                } else {
                    statement.y(6, refreshId);
                }
                Object converter = ((MigrationController) this.dao).cache;
                // The list is stored as one string column. A null result is stored as NULL.
                String userIds = StringListConverter.fromStringList(zennonixJwtInfo.mappedUserIds);
                if (userIds == null) {
                    statement.n(7);
                    return;
                } else {
                    statement.y(7, userIds);
                    return;
                }
        }
    }
}
