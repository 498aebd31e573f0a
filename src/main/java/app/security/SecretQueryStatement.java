package app.security;

/**
 * Holds the SQL for many single statements, chosen by kind. Any kind not listed, including
 * negatives, falls to the last statement.
 */
public final class SecretQueryStatement extends androidx.room.SharedSQLiteStatement {

    public final int kind;

    public SecretQueryStatement(androidx.room.RoomDatabase database, int kind) {
        this.kind = kind;
        super(database);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE secrets_table SET accessRequestId = ?, requestStatus = ?, checkOutTimeOutInMinutes = ? WHERE secretId = ?";
            case 1:
                return "UPDATE secrets_table SET requestStatus = ?, checkOutTimeOutInMinutes = ? WHERE accessRequestId = ?";
            case 2:
                return "DELETE FROM secrets_table";
            case 3:
                return "DELETE FROM secret_type_table";
            case 4:
                return "DELETE FROM websites_table";
            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 6:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 7:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 8:
                return "DELETE FROM WorkProgress";
            case 9:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 10:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 11:
                // The maximum signed 64-bit value acts as a cleared override. It only applies when
                // the generation still matches, so a newer override is not cleared.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 12:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 13:
                // A row is skipped when its state is 2, 3 or 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 14:
                // Deletes only rows in state 2, 3 or 5 that no remaining dependent row still
                // needs. This keeps dependency chains whole.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 15:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 16:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 17:
                return "DELETE FROM workspec WHERE id=?";
            case 18:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 19:
                // Marks the row state 5. The stop reason becomes 1 when the row was in state 1,
                // else -256.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 20:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 21:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 22:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 23:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 24:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 25:
                // Resets every row, since no WHERE clause is given.
                return "UPDATE APPTICSDEVICEINFO SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0";
            case 26:
                return "UPDATE EngagementStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId = ?";
            case 27:
                return "DELETE FROM EngagementStats WHERE rowId = ?";
            case 28:
                return "DELETE FROM EngagementStats WHERE syncFailedCounter >= ?";
            default:
                // Rows whose start time is 0 are never removed by this age cutoff.
                return "DELETE FROM EngagementStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
        }
    }
}
