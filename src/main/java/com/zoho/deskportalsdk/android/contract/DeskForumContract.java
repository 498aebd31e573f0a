/*
 * Declares the calls a forum topic view receives: errors, attachment download progress, opening
 * and availability, the comment list and the topic data. Its attachment methods repeat those of
 * DeskAttachmentsContract without extending it.
 */
package com.zoho.deskportalsdk.android.contract;

import com.zoho.deskportalsdk.android.network.DeskForumCommentResponse;
import com.zoho.deskportalsdk.android.network.DeskForumResponse;

import java.util.List;

public interface DeskForumContract {
    void showError(String errorMessage);
    void attachmentServerError(String errorMessage);
    void showHideDownloadProgress(String id, int position);
    void openAttachment(String id, String fileName);
    void setAttachmentAvailable(boolean isAvailable, String id);
    void setComments(List<DeskForumCommentResponse> forum_comments);
    void setForumData(DeskForumResponse deskForumResponse);
}
