/*
 * Attachment row as read by AttachmentDao.getAttachments: feedbackRowId is fixed at construction,
 * fileUri starts empty, and flags and counters start at false and zero.
 */
package app.network;

public final class AttachmentEntity {
    public final int feedbackRowId;
    public int rowId;
    public String fileUri;

    public boolean isLogFile;

    public boolean isDiagnosticsFile;

    public boolean isImageFile;

    public int syncFailedCounter;

    public AttachmentEntity(int feedbackRowId) {
        this.feedbackRowId = feedbackRowId;
        this.fileUri = "";
    }
}
