/*
 * Holds one fixed Room statement, chosen by variant, that clears or resets rows in the stats,
 * feedback, attachment, user and chamber tables, and can run it. createQuery maps the variant to
 * its SQL, and the SharedSQLiteStatement base class compiles that text and reuses it between
 * acquire and release. run is the blocking path: it binds at most one argument, executes the
 * statement inside a transaction and hands the statement back.
 */
package app.zennonix.stats;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MaintenanceStatement extends SharedSQLiteStatement {
    // Selects which maintenance query this statement runs.
    public final int variant;

    /**
     * Variants 0 to 28 and 30 each have their own query; any other value, 29 among them, falls to
     * the default, which sets expandStatus to -1 for one chamber.
     */
    public MaintenanceStatement(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    /**
     * Room calls this when it compiles the shared statement, so the SQL depends on variant alone.
     */
    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM ANRStats WHERE syncFailedCounter >=?";
            case 1:
                // With arg 1000, a row whose sessionStartTime is 500 is deleted, while rows with 0
                // or 2000 remain; the != 0 test spares zero-valued rows however large the cutoff.
                return "DELETE FROM ANRStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            case 2:
                return "DELETE FROM ANRStats WHERE retryCount >= 5";
            case 3:
                return "DELETE FROM CrashStats WHERE syncFailedCounter >= ?";
            case 4:
                return "DELETE FROM CrashStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            case 5:
                return "DELETE FROM CrashStats WHERE retryCount >= 5";
            case 6:
                return "DELETE FROM NonFatalStats WHERE syncFailedCounter > ?";
            case 7:
                return "DELETE FROM NonFatalStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
            case 8:
                return "DELETE FROM NonFatalStats WHERE retryCount >= 5";
            case 9:
                return "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
            case 10:
                return "DELETE FROM AttachmentEntity where feedbackRowId =?";
            case 11:
                return "DELETE FROM FEEDBACKENTITY where rowId = ?";
            case 12:
                return "DELETE FROM ZennonixJwtInfo";
            case 13:
                return "UPDATE ZennonixUserInfo SET isCurrent = 0";
            case 14:
                return "UPDATE ZennonixUserInfo SET zennonixUserId = '', zennonixOrgId = '', appVersionId = ''";
            case 15:
                return "DELETE FROM PNStats WHERE syncFailedCounter >= ?";
            case 16:
                return "DELETE FROM PNStats WHERE timeStamp < ?";
            case 17:
                return "DELETE FROM chamber_table WHERE chamberId = ?";
            case 18:
                // run binds only index 1, so the other placeholders of variants 18 to 20, which
                // end in chamberId, are not set by it.
                return "UPDATE chamber_table SET nestedName = ?, parentChamberId = ?, sortName = ?, nestedChamberId = ?, chamberLevel = ? WHERE chamberId = ?";
            case 19:
                return "UPDATE chamber_table SET isShared = ?, sharingDirection = ? WHERE chamberId = ?";
            case 20:
                return "UPDATE chamber_table SET isNotSharable = ? WHERE chamberId = ?";
            case 21:
                return "DELETE FROM chamber_fresh_secrets_entry";
            case 22:
                return "DELETE FROM chamber_hierarchy_table";
            case 23:
                return "DELETE FROM chamber_secret_mapping";
            case 24:
                return "DELETE FROM chamber_secret_mapping WHERE chamberId = ?";
            case 25:
                return "UPDATE chambers_expand_status_entry SET isHidden = 1 WHERE chamberIdInExpandStatusEntry IN (SELECT chamberId FROM chamber_table ct INNER JOIN chambers_expand_status_entry parent_cese ON parent_cese.chamberIdInExpandStatusEntry = ct.parentChamberId INNER JOIN chambers_expand_status_entry child_cese ON child_cese.chamberIdInExpandStatusEntry  = ct.chamberId WHERE (parent_cese.isHidden = 1 OR parent_cese.expandStatus = -1) AND child_cese.isHidden = 0)";
            case 26:
                return "UPDATE chambers_expand_status_entry SET expandStatus = 1, isHidden = 0";
            case 27:
                // Sets expandStatus to -1 on every entry; an entry whose chamber has a NULL
                // parentChamberId gets isHidden 0 and the others get 1. An entry with no
                // chamber_table row also gets 0, because a scalar subquery that finds no row
                // yields NULL.
                return "UPDATE chambers_expand_status_entry SET expandStatus = -1, isHidden = CASE WHEN ((SELECT parentChamberId FROM chamber_table WHERE chamberId = chambers_expand_status_entry.chamberIdInExpandStatusEntry) is null) THEN 0 ELSE 1 END";
            case 28:
                return "DELETE FROM chambers_expand_status_entry";
            case 30:
                // The last step of the chamber purge (ChamberRepository): expand states of chambers
                // that are gone.
                return "DELETE FROM chambers_expand_status_entry WHERE chamberIdInExpandStatusEntry NOT IN (SELECT chamberId FROM chamber_table)";
            default:
                // Sets expandStatus to -1 for one chamber by id and leaves its isHidden and the
                // entries of its children untouched.
                return "UPDATE chambers_expand_status_entry SET expandStatus = -1 WHERE chamberIdInExpandStatusEntry = ?";
        }
    }

    /**
     * Runs this statement on database in its own transaction, binding arg to its one placeholder
     * when it has one.
     */
    public final void run(RoomDatabase database, Long arg) {
        database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = acquire();
        // When arg is null nothing is bound; the variants without a placeholder need null, since
        // index 1 does not exist in their SQL.
        if (arg != null) {
            statement.bindLong(1, arg.longValue());
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement is handed back even when
            // the update throws; endTransaction without setTransactionSuccessful rolls the change
            // back.
            release(statement);
        }
    }
}
