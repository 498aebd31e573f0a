package com.zoho.desk.provider

import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDAttachmentsList

import java.io.File
import java.util.HashMap

object ZDTaskAttachmentAPIHandler {

    /**
     * Initialised once, on first access to this object, and shared by the three calls below.
     */
    private val repository = ZDRepository.instance

    /**
     * This function returns the attachment details for the specified task.
     * @param taskId - id of the task
     * @param orgId - Org id of the user which is expecting the details
     * @param callback - event listener for task attachment list details
     * @param optionalParams - optional parameters
     * @return : The list of attachments associated with the task
     */

    fun listAllTaskAttachments(callback: ZDCallback<ZDAttachmentsList>, orgId: String, taskId: String, optionalParams: HashMap<String,Any>?) {
        repository.listAllTaskAttachments(callback, orgId, taskId, optionalParams)
    }

    /**
     * To create an attachment for the specific task and add it to the task specified.
     * @param file - The attachment to be added to the task
     * @param orgId - Org id of the user which is expecting the details
     * @param taskId - id of the task
     * @param callback - event listener for the created attachment
     * @return : The created attachment
     */

    fun createTaskAttachment(callback: ZDCallback<ZDAttachment>, orgId: String, taskId: String, file: File) {
        // The file is handed on as given; this layer does not check that it exists or can be read.
        repository.createTaskAttachment(callback, orgId, taskId, file)
    }

    /**
     * The function will delete the specified attachment associated with the specified task.
     * @param attachmentId - id of the attachment to be deleted
     * @param orgId - Org id of the user which is expecting the details
     * @param taskId - id of the task
     * @param callback - event listener for the delete result
     */

    fun deleteTaskAttachment(callback: ZDCallback<Void>, orgId: String, taskId: String, attachmentId: String) {
        // A delete yields no result value, so the callback is typed with Void and only signals
        // success or failure.
        repository.deleteTaskAttachment(callback, orgId, taskId, attachmentId)
    }

}
