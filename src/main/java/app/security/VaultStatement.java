/*
 * Room asks createQuery for the SQL of a shared, reusable statement, so the kind fixed in the
 * constructor decides for the object's whole life which update or delete on the search
 * expand-state table it runs. Kinds whose SQL has a placeholder need one chamber id bound by the
 * caller before each run.
 */
package app.security;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Pooled statements of the search results' chamber expand states
 * (chambers_expand_status_for_search_entry, the DAO ClickListener), chosen by kind: the
 * counterparts for the search list of MaintenanceStatement's statements on
 * chambers_expand_status_entry. Chamber ids are bound as parameters.
 */
public final class VaultStatement extends SharedSQLiteStatement {
    /**
     * Final, so one object always yields the same SQL; any value other than 3 to 11 falls to the
     * default case.
     */
    public final int kind;

    public VaultStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 3, 4, 9, 10, 11 and the default each take one bound chamber id; kinds 5, 6, 7 and
        // 8 take none.
        switch (this.kind) {
            case 3:
                return "UPDATE chambers_expand_status_for_search_entry SET expandStatus = 1 WHERE chamberIdInExpandStatusEntry = ?";
            case 4:
                // Shows only the direct children of the given parent, one level deep.
                return "UPDATE chambers_expand_status_for_search_entry SET isHidden = 0 WHERE chamberIdInExpandStatusEntry IN (SELECT chamberId FROM chamber_table WHERE parentChamberId = ?)";
            case 5:
                // Hides each visible child whose parent is hidden or collapsed; one run handles one
                // level.
                return "UPDATE chambers_expand_status_for_search_entry SET isHidden = 1 WHERE chamberIdInExpandStatusEntry IN (SELECT chamberId FROM chamber_table ct INNER JOIN chambers_expand_status_for_search_entry parent_cese ON parent_cese.chamberIdInExpandStatusEntry = ct.parentChamberId INNER JOIN chambers_expand_status_for_search_entry child_cese ON child_cese.chamberIdInExpandStatusEntry = ct.chamberId WHERE (parent_cese.isHidden = 1 OR parent_cese.expandStatus = -1) AND child_cese.isHidden = 0)";
            case 6:
                return "UPDATE chambers_expand_status_for_search_entry SET expandStatus = 1, isHidden = 0";
            case 7:
                // Collapses every row and keeps visible only chambers whose parentChamberId is
                // null; a row with no matching chamber_table row also reads as null and stays
                // visible.
                return "UPDATE chambers_expand_status_for_search_entry SET expandStatus = -1, isHidden = CASE WHEN ((SELECT parentChamberId FROM chamber_table WHERE chamberId = chambers_expand_status_for_search_entry.chamberIdInExpandStatusEntry) is null) THEN 0 ELSE 1 END";
            case 8:
                return "DELETE FROM chambers_expand_status_for_search_entry";
            case 9:
                return "DELETE FROM chambers_expand_status_for_search_entry WHERE chamberIdInExpandStatusEntry = ?";
            case 10:
                return "UPDATE chambers_expand_status_for_search_entry SET isHidden = 1 WHERE chamberIdInExpandStatusEntry = ?";
            case 11:
                return "UPDATE chambers_expand_status_for_search_entry SET isHidden = 0 WHERE chamberIdInExpandStatusEntry = ?";
            default:
                // Sets expandStatus to -1, the collapsed value that kind 5 treats as hiding
                // children.
                return "UPDATE chambers_expand_status_for_search_entry SET expandStatus = -1 WHERE chamberIdInExpandStatusEntry = ?";
        }
    }
}
