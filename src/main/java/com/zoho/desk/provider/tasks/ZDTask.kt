package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

/**
 * ZDTask gives details about the task information.
 */
open class ZDTask {

    /**
     * departmentId is the Id of the department in which the ticket is present.
     */
    @SerializedName("departmentId")
    var departmentId: String = ""
    /**
     * subject of the task.
     */
    @SerializedName("subject")
    var subject: String = ""
    /**
     * dueDate provides the information about the end-date of the task.
     */
    @SerializedName("dueDate")
    var dueDate: String? = null
    /**
     * ownerId denotes the owner of the particular task.
     */
    @SerializedName("ownerId")
    var ownerId: String = ""
    /**
     * status denotes the status of the task.
     */
    @SerializedName("status")
    var status: String = ""
    /**
     * priority of the task.
     */
    @SerializedName("priority")
    var priority: String = ""
    /**
     * category denotes the category of the task.
     */
    @SerializedName("category")
    var category: String? = null
    /**
     * description of the task.
     */
    @SerializedName("description")
    var description: String? = null
    /**
     * createdTime denotes when the task was created.
     */
    @SerializedName("createdTime")
    var createdTime: String = ""
    /**
     * modifiedTime denotes when the task has been modified.
     */
    @SerializedName("modifiedTime")
    var modifiedTime: String = ""
    /**
     * creatorId is the id of the author who created the task.
     */
    @SerializedName("creatorId")
    var creatorId: String = ""
    /**
     * completedTime denotes at what time was the task completed.
     */
    @SerializedName("completedTime")
    var completedTime: String? = null
    /**
     * id is the unique identity of the particular task.
     */
    @SerializedName("id")
    var id: String = ""
    /**
     * ticketId is the unique identity of the ticket related to this particular task,
     * If the task was created with reference on the ticket itself.
     * if ticketId is "null" then it implies that the task was not created in reference with any ticket.
     */
    @SerializedName("ticketId")
    var ticketId: String? = null
    /**
     * isCommented denotes the presence of comments for each tasks.
     * It holds boolean value.
     */
    @SerializedName("isCommented")
    var isCommented: Boolean = false
    /**
     * ticket denotes the ZDTaskTicketsDetail object contains some basic information of the ticket.
     */
    @SerializedName("ticket")
    var ticket: ZDTaskTicketsDetail? = null

}
