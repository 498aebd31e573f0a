/*
 * Lists mail configurations at department or organization level, with both results delivered as
 * ZDMailConfigurations through the shared repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.respositorylayer.ZDRepository

object ZDMailConfigurationsAPIHandler {
    private val repository = ZDRepository.instance
    fun listDepartmentLevelMailConfiguration(
        callback : ZDCallback<ZDMailConfigurations>,
        orgId : String,
        departmentId :String
    ) {
        repository.listDepartmentLevelMailConfiguration(callback, orgId, departmentId)
    }

    /**
     * Has the same result type as the department-level call, but only orgId is passed on.
     */
    fun listOrganizationLevelMailConfiguration(
        callback : ZDCallback<ZDMailConfigurations>,
        orgId : String,
    ) {
        repository.listOrganizationLevelMailConfiguration(callback, orgId)
    }
}
