package audit.db

/**
 * One stored audit log: its row id (the order the logs were stored in) and the audit record as
 * JSON text.
 */
class RawEvent(val id: Long, val json: String)
