/*
 * Fetches one department by id or lists an organization's departments, passing every argument
 * unchanged to the shared repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDDepartmentAPIHandler {
    private val repository = ZDRepository.instance

    fun getDepartment(callback : ZDCallback<ZDDepartment>, orgId : String, departmentId : String) {
        repository.getDepartment(callback, orgId, departmentId)
    }

    /**
     * optionalParam may be null; it is forwarded as null rather than replaced with an empty map.
     */
    fun listAllDepartments(callback : ZDCallback<ZDDepartmentList>, orgId : String, optionalParam : HashMap<String, Any>?) {
        repository.listAllDepartments(callback, orgId, optionalParam)
    }
}
