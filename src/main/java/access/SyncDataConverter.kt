package access

/**
 * The common base of the payments calls' responses: a success carrying its data and a failure
 * carrying its message.
 */
abstract class SyncDataConverter
