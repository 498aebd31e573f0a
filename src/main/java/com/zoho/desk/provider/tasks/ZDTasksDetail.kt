package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.search.ZDSearch

/**
 * ZDTasksDetail represents the details for retrieving tasks.
 */
open class ZDTasksDetail : ZDSearch() {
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
    var dueDate: String = ""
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
    var description: String = ""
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
    var completedTime: String = ""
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
    var ticket: ZDTaskTicketsDetail = ZDTaskTicketsDetail()

    /**
     * This is kept beside cf and serialized under its own "customFields" key. Both stay null
     * unless set, so a null map is simply left out of the JSON when Gson's default settings are
     * used. New code should use cf, as the ReplaceWith hint says. The two maps are never merged or
     * synced here.
     */
    @Deprecated(message = "This property will be deprecated soon",replaceWith = ReplaceWith("cf"))
    @SerializedName("customFields")
    var customFields: HashMap<String, Any?>? = null

    /**
     * Custom field values are keyed by field name. Values may be null or of any type, so readers
     * must check the type before casting. The map itself is null until assigned, so callers must
     * create it before adding entries, for example cf = hashMapOf("key" to value).
     */
    @SerializedName("cf")
    var cf: HashMap<String, Any?>? = null

}
