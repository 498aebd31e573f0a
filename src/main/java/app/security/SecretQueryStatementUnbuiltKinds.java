package app.security;

/*
 * First-commit lines that were taken out of SecretQueryStatement with nothing in their place (kinds 5, 6, 7,
 * 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 and 24 among them, with the members and imports
 * that went with them). No build needs them: they stand here unchanged, in their order, each under the first-
 * commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SecretQueryStatement.java, first-commit lines 29-75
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
