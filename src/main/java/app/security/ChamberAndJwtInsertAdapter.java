/*
 * Writes rows through Room's insertion adapter, and `kind` picks one of three statements. Kind 0
 * upserts a `Chamber` with INSERT OR REPLACE. Kind 1 inserts a `Chamber` with INSERT OR IGNORE.
 * Every other kind inserts a `ZennonixJwtInfo` with INSERT OR ABORT. The base statement class
 * compiles the SQL from `createQuery` and then calls `bind` for each entity, so the placeholders
 * that `bind` fills must follow the query's column order. The `dao` object is cast to
 * `PassphraseComponent` for kinds 0 and 1 and to `MigrationController` otherwise, so the caller
 * must pass the object that matches the kind.
 */
package app.security;

import app.zennonix.ZennonixJwtInfo;
import app.zennonix.MigrationController;
import app.converter.StringListConverter;

import com.zoho.sdk.vault.db.Chamber;

public final class ChamberAndJwtInsertAdapter extends androidx.room.EntityInsertionAdapter {

    /**
     * Selects both the SQL text and the binding branch: 0 and 1 are chamber kinds, and any other
     * value is the JWT kind.
     */
    public final int kind;

    /**
     * Owner object whose real type depends on `kind`. It is only read inside `bind`, where a
     * mismatched type fails with a ClassCastException.
     */
    public final Object dao;

    public ChamberAndJwtInsertAdapter(Object dao, androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // In SQLite terms, on a uniqueness conflict REPLACE removes the clashing row and writes
        // the new one, IGNORE keeps the existing row and skips this one, and ABORT fails the
        // statement.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `chamber_table` (`chamberId`,`name`,`description`,`chamberOwnerId`,`isNotSharable`,`isShared`,`accessLevel`,`sharingDirection`,`secretCount`,`sortName`,`nestedName`,`nestedChamberId`,`chamberLevel`,`isHaveSubChamber`,`parentChamberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `chamber_table` (`chamberId`,`name`,`description`,`chamberOwnerId`,`isNotSharable`,`isShared`,`accessLevel`,`sharingDirection`,`secretCount`,`sortName`,`nestedName`,`nestedChamberId`,`chamberLevel`,`isHaveSubChamber`,`parentChamberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `ZennonixJwtInfo` (`mappedDeviceId`,`authToken`,`fetchedTimeInMillis`,`isAnonymous`,`anonymousIdTime`,`mappedIdForRefresh`,`mappedUserIds`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // Placeholders 1 to 15 are bound in the same order as the column list of the
                // REPLACE query, and indices are 1-based.
                Chamber chamber2 = (Chamber) obj;
                statement.bindLong(1, chamber2.getChamberId());
                if (chamber2.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chamber2.getName());
                }
                if (chamber2.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, chamber2.getDescription());
                }
                statement.bindLong(4, chamber2.getOwnerId());
                // SQLite has no boolean type, so flags are stored as 1 or 0.
                statement.bindLong(5, chamber2.isNotSharable() ? 1L : 0L);
                statement.bindLong(6, chamber2.isShared() ? 1L : 0L);
                PassphraseComponent passphraseComponent2 = (PassphraseComponent) this.dao;
                // Calling `getClass()` only forces a NullPointerException when the converters
                // holder is null. The conversion itself runs through the static call below.
                passphraseComponent2.getTypeConverters().getClass();
                // The access level becomes a nullable integer code, and a null code is stored as
                // SQL NULL rather than a default number.
                Integer accessLevelCode2 = VaultEnumConverters.accessLevelCode(chamber2.getAccessLevel());
                if (accessLevelCode2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, accessLevelCode2.intValue());
                }
                passphraseComponent2.getTypeConverters().getClass();
                // Unlike the access level, the sharing direction is stored as a string code.
                String directionName2 = VaultEnumConverters.sharingDirectionCode(chamber2.getSharingDirection());
                if (directionName2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, directionName2);
                }
                statement.bindLong(9, chamber2.getSecretCount());
                if (chamber2.getSortName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chamber2.getSortName());
                }
                if (chamber2.getNestedName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, chamber2.getNestedName());
                }
                if (chamber2.getNestedChamberId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, chamber2.getNestedChamberId());
                }
                // `chamberLevel` is a boxed `Integer`, so absence is kept as NULL and not as 0.
                if (chamber2.getChamberLevel() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, chamber2.getChamberLevel().intValue());
                }
                statement.bindLong(14, chamber2.isHaveSubChamber() ? 1L : 0L);
                // Both branches return so that control never falls through into the kind 1 case
                // and binds the row a second time.
                if (chamber2.getParentChamberId() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindLong(15, chamber2.getParentChamberId());
                    return;
                }
            // Same binding as kind 0. Only the conflict clause in `createQuery` differs, so any
            // column change must be made in both branches.
            case 1:
                Chamber chamber = (Chamber) obj;
                statement.bindLong(1, chamber.getChamberId());
                if (chamber.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, chamber.getName());
                }
                if (chamber.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, chamber.getDescription());
                }
                statement.bindLong(4, chamber.getOwnerId());
                statement.bindLong(5, chamber.isNotSharable() ? 1L : 0L);
                statement.bindLong(6, chamber.isShared() ? 1L : 0L);
                PassphraseComponent passphraseComponent = (PassphraseComponent) this.dao;
                passphraseComponent.getTypeConverters().getClass();
                Integer accessLevelCode = VaultEnumConverters.accessLevelCode(chamber.getAccessLevel());
                if (accessLevelCode == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, accessLevelCode.intValue());
                }
                passphraseComponent.getTypeConverters().getClass();
                String directionName = VaultEnumConverters.sharingDirectionCode(chamber.getSharingDirection());
                if (directionName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, directionName);
                }
                statement.bindLong(9, chamber.getSecretCount());
                if (chamber.getSortName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, chamber.getSortName());
                }
                if (chamber.getNestedName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, chamber.getNestedName());
                }
                if (chamber.getNestedChamberId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, chamber.getNestedChamberId());
                }
                if (chamber.getChamberLevel() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, chamber.getChamberLevel().intValue());
                }
                statement.bindLong(14, chamber.isHaveSubChamber() ? 1L : 0L);
                if (chamber.getParentChamberId() == null) {
                    statement.bindNull(15);
                    return;
                } else {
                    statement.bindLong(15, chamber.getParentChamberId());
                    return;
                }
            default:
                // Binds the seven JWT columns in query order. Nullable strings become NULL.
                ZennonixJwtInfo zennonixJwtInfo = (ZennonixJwtInfo) obj;
                String deviceId = zennonixJwtInfo.mappedDeviceId;
                if (deviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deviceId);
                }
                String authToken = zennonixJwtInfo.authToken;
                if (authToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, authToken);
                }
                // The two time fields and the anonymous flag are primitives, so they are always
                // bound as numbers and never as NULL.
                statement.bindLong(3, zennonixJwtInfo.fetchedTimeInMillis);
                statement.bindLong(4, zennonixJwtInfo.isAnonymous ? 1L : 0L);
                statement.bindLong(5, zennonixJwtInfo.anonymousIdTime);
                String refreshId = zennonixJwtInfo.mappedIdForRefresh;
                if (refreshId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, refreshId);
                }
                Object converter = ((MigrationController) this.dao).cache;
                // The user id list is flattened into a single string by
                // `StringListConverter.fromList`. A null result is stored as NULL in column 7.
                String userIds = StringListConverter.fromList(zennonixJwtInfo.mappedUserIds);
                if (userIds == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, userIds);
                    return;
                }
        }
    }
}
