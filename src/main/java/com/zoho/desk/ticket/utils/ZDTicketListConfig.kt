/*
 * Holds the filters for a ticket list request, which ZDTicketListViewModel reads when it puts
 * together its query. An empty string or a non-positive number means the filter is left out of the
 * request. It is usually built with ZDBuilder, whose defaults match the field defaults here. All
 * fields except include can be changed after building.
 */
package com.zoho.desk.ticket.utils

class ZDTicketListConfig() {
    /**
     * The view model compares each response offset with this value to decide whether to clear its
     * accumulated list.
     */
    var from: Int = 1
    var assignee: String = ""
    var channel: String = ""
    var status: String = ""
    var sortBy: String = ""
    var viewId: String = ""
    var departmentIds = arrayListOf<String>()
    var dueDate: String = ""
    /**
     * A val with no setter anywhere, so it cannot be changed and is sent on every request.
     */
    val include: String = "contacts,products,departments,team,isRead,assignee"
    var priority: String = ""
    /**
     * 0 sends no limit key; the view model then uses its default page size of 20.
     */
    var limit: Int = 0
    var receivedInDays: Int = 0

    /**
     * include is not a parameter, so it always keeps its default.
     */
    constructor(
        limit: Int, from: Int, assignee: String, channel: String, status: String, sortBy: String,
        receivedInDays: Int,
        viewId: String, departmentIds: ArrayList<String>,
        dueDate: String,
        priority: String
    ) : this() {
        this.limit = limit
        this.from = from
        this.assignee = assignee
        this.channel = channel
        this.status = status
        this.sortBy = sortBy
        this.receivedInDays = receivedInDays
        this.viewId = viewId
        // The list is stored by reference, so later changes to the caller's list show up in this
        // config.
        this.departmentIds = departmentIds
        this.dueDate=dueDate
        this.priority=priority
    }

    class ZDBuilder {
        private var limit: Int = 0
        private var receivedInDays: Int = 0
        private var from: Int = 1
        private var assignee: String = ""
        private var channel: String = ""
        private var status: String = ""
        private var sortBy: String = ""
        private var viewId: String = ""
        private var departmentIds = arrayListOf<String>()
        private var dueDate: String = ""
        private var priority: String = ""

        /**
         * The page size is stored as limit and sent only when it is positive.
         */
        fun setPageSize(pageLimit: Int): ZDBuilder {
            limit = pageLimit
            return this
        }

        fun setFrom(from: Int): ZDBuilder {
            this.from = from
            return this
        }

        fun setAssignee(assignee: String): ZDBuilder {
            this.assignee = assignee
            return this
        }

        fun setChannels(channel: String): ZDBuilder {
            this.channel = channel
            return this
        }

        fun setStatus(status: String): ZDBuilder {
            this.status = status
            return this
        }

        fun sortBy(field: String): ZDBuilder {
            sortBy = field
            return this
        }

        fun setViewId(viewId: String): ZDBuilder {
            this.viewId = viewId
            return this
        }

        fun setReceivedInDays(receivedInDays: Int): ZDBuilder {
            this.receivedInDays = receivedInDays
            return this
        }

        /**
         * Modifies the list passed in by removing the first "allDepartment" entry from it. For
         * example, ["allDepartment", "5"] becomes ["5"], while ["allDepartment"] becomes empty, so
         * no department key is sent.
         */
        fun setDepartmentIds(departmentIds: ArrayList<String>): ZDBuilder {
            this.departmentIds = departmentIds
            this.departmentIds.remove("allDepartment")
            return this
        }

        fun setDueDate(dueDate: String): ZDBuilder {
            this.dueDate = dueDate
            return this
        }

        fun setPriority(priority: String): ZDBuilder {
            this.priority = priority
            return this
        }

        /**
         * The builder's departmentIds list is passed as is, so configs built from the same builder
         * share one list.
         */
        fun build(): ZDTicketListConfig {
            return ZDTicketListConfig(
                limit,
                from,
                assignee,
                channel,
                status,
                sortBy,
                receivedInDays,
                viewId,
                departmentIds,
                dueDate,
                priority,
            )
        }
    }
}
