package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The vault DAOs' "clear the table" statements, chosen by kind (the number each DAO builds it
 * with, in the DAOs' order): 15 fresh chambers (TaskAdapter), 16 search fresh chambers
 * (VaultManager), 17 fresh secrets (FieldNode), 18 most-used entries (AttributeHolder), 19 offline
 * audits (OfflineAuditDao), 20 offline favourites (ClipboardCopier), 21 passkeys (PasskeyDao),
 * 22 password policies (PasswordPolicyStore), 23 recently-used entries (KeysetWrapper). Each takes
 * no argument.
 */
public final class DaoFactory2 extends SharedSQLiteStatement {
    public final int kind;

    public DaoFactory2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 15:
                return "DELETE FROM fresh_chambers_entry";
            case 16:
                return "DELETE FROM search_fresh_chambers_entry";
            case 17:
                return "DELETE FROM fresh_secrets_entry";
            case 18:
                return "DELETE FROM most_used_secrets_entry";
            case 19:
                return "DELETE FROM offline_audits_table";
            case 20:
                return "DELETE FROM offline_favourites_table";
            case 21:
                return "DELETE FROM passkey_table";
            case 22:
                return "DELETE FROM password_policy_table";
            // The chamber purge after a full chamber sync (ChamberRepository), none taking an
            // argument: 24 and 25 (ChamberDao, ChamberHierarchyDao) drop hierarchy rows of chambers
            // the sync no longer lists, 26 the chambers themselves, 27 their secret mappings, 28
            // chambers left without their parent (run until nothing is removed).
            case 24:
                return "DELETE FROM chamber_hierarchy_table WHERE chamberId NOT IN (SELECT chamberId FROM fresh_chambers_entry)";
            case 25:
                return "DELETE FROM chamber_hierarchy_table WHERE parentChamberId NOT IN (SELECT chamberId FROM fresh_chambers_entry)";
            case 26:
                return "DELETE FROM chamber_table WHERE chamberId NOT IN (SELECT chamberId FROM fresh_chambers_entry)";
            case 27:
                return "DELETE FROM chamber_secret_mapping WHERE chamberId NOT IN (SELECT chamberId FROM chamber_table)";
            case 28:
                return "DELETE FROM chamber_table WHERE parentChamberId IS NOT NULL AND parentChamberId NOT IN (SELECT chamberId FROM chamber_table)";
            default:
                return "DELETE FROM recently_used_secrets_entry";
        }
    }
}
