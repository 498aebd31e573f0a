/*
 * Stores one feedback and its files in the database in three steps. It builds the feedback row
 * with SdkContext.buildUploadItem and inserts it in a transaction. It then writes the log and
 * diagnostics buffers as gzip files and inserts one attachment row per file under the new row ID.
 * invoke returns that ID, or -1 when the row could not be built or inserted.
 */
package app.network

import app.zennonix.init.AppState

internal class FeedbackUploadRoutine(
    private val ctx: SdkContext,
    private val eventKey: String,
    private val eventSubject: String?,
    private val eventInitiator: String?,
    private val eventMessage: String?,
    private val deviceData: StringBuilder?,
    private val diagData: StringBuilder?,
    private val mediaPaths: ArrayList<String>
) {
    suspend operator fun invoke(): Int {
        val uploadItem = SdkContext.buildUploadItem(
            ctx = ctx,
            authSessionId = eventKey,
            authToken = eventSubject,
            userEmail = eventInitiator,
            displayName = eventMessage
        ) ?: return -1

        val rowId = AppState.withTransaction(ctx.zennonixDB) { it.getNetworkDao().insertFeedback(uploadItem) }
            ?: return -1

        val files = SdkContext.collectUploadFiles(
            ctx = ctx,
            feedbackRowId = rowId.toInt(),
            logBuffer = deviceData,
            diagBuffer = diagData,
            uploadImages = mediaPaths
        )

        AppState.withTransaction(ctx.zennonixDB) { it.attachmentDao().insertAll(files) }

        return rowId.toInt()
    }
}
