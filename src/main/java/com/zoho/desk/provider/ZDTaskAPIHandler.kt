package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail

import java.util.HashMap

object ZDTaskAPIHandler {

    /**
     * Initialised once, when this object is first accessed, so all task calls share one
     * repository.
     */
    private val repository = ZDRepository.instance

    /**
     * The function is used to list all the tasks
     * @param callback             handles {@link ZDTaskList} object
     * @param orgId                org id of the user
     * @param optionalParams       optional parameters to given in HashMap
     * @return The list of tasks
     *
     */
    fun listAllTasks(callback: ZDCallback<ZDTaskList>, orgId: String, optionalParams: HashMap<String, Any>?) {
        // optionalParams may be null when no extra parameters are wanted, and it is passed on
        // unchanged. Results arrive through the callback, not as a return value.
        repository.listAllTasks(callback, orgId, optionalParams)
    }

    /**
     * The function is used to retrieve a task by task id
     * @param callback             handles {@link ZDTasksDetail} object
     * @param orgId                org id of the user
     * @param taskId               task id of the task to be retrieved
     * @param optionalParams       optional parameters to given in HashMap
     * @return The requested task
     *
     */
    fun getTask(callback: ZDCallback<ZDTasksDetail>, orgId: String, taskId: String, optionalParams: HashMap<String, Any>?) {
        repository.getTask(callback, orgId, taskId, optionalParams)
    }

    /**
     * The function is used to create a task
     * @param callback             handles {@link ZDTasksDetail} object
     * @param orgId                org id of the user
     * @param departmentId         department id of the task
     * @param subject              subject of task
     * @param optionalParams       optional parameters to given in HashMap
     * @return newly created task
     *
     */
    fun createTask(callback: ZDCallback<ZDTasksDetail>, orgId: String, departmentId: String, subject: String, optionalParams: HashMap<String, Any>?) {
        // departmentId and subject are the only values this call requires; any other task field
        // goes in optionalParams.
        repository.createTask(callback, orgId, departmentId, subject, optionalParams)
    }

    /**
     * The function is used to update a task details
     * @param callback             handles {@link ZDTasksDetail} object
     * @param orgId                org id of the user
     * @param taskId               task id of the task to be updated
     * @param optionalParams       optional parameters to given in HashMap
     * @return the updated task
     *
     */
    fun updateTask(callback: ZDCallback<ZDTasksDetail>, orgId: String, taskId: String, optionalParams: HashMap<String, Any>?) {
        repository.updateTask(callback, orgId, taskId, optionalParams)
    }

    /**
     * The function is used to list all the tasks present in particular ticket
     * @param callback             handles {@link ZDTaskList} object
     * @param orgId                org id of the user
     * @param ticketId             id of the ticket whose tasks are retrieved
     * @param optionalParams       optional parameters to given in HashMap
     * @return The list of tasks
     *
     */
    fun getTasksByTicket(callback: ZDCallback<ZDTaskList>, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        // Delegates under a different repository name, getTicketTasksList, so renaming either side
        // means updating this call.
        repository.getTicketTasksList(callback, orgId, ticketId, optionalParams)
    }

}
