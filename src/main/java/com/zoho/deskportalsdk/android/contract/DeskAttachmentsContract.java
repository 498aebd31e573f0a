/*
 * Callbacks for attachments: download progress per id, opening a file, server errors and
 * availability.
 */
package com.zoho.deskportalsdk.android.contract;

public interface DeskAttachmentsContract {
    void showHideDownloadProgress(String _id, int value);
    void openAttachment(String id, String fileName);
    void attachmentServerError(String errorMessage);

    void setAttachmentAvailable(boolean isAvailable, String id);
}
