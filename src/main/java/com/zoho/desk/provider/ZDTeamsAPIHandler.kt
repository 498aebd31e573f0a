package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.teams.ZDTeamsList

import java.util.HashMap

object ZDTeamsAPIHandler {

    /**
     * Initialised once, on first access to this object.
     */
    private val repository = ZDRepository.instance

    /*
    * The function is used to obtain the list of teams of a department associated with the OrgId
     * @param orgId             org id of the user
     * @param departmentId      id of the department associated with the teams
     * @param optionalParams:   Optional parameters in Map
     * @param callback:         ZDCallback<ZDTeamsList> object
     * @return The list of teams in the department
     * */
    fun listTeamsInDepartment(callback: ZDCallback<ZDTeamsList>, orgId: String, departmentId: String, optionalParams: HashMap<String, Any>?) {
        // optionalParams may be null. The teams are scoped by departmentId, and the result arrives
        // only through the callback.
        repository.listTeamsInDepartment(callback, orgId, departmentId, optionalParams)
    }

}
