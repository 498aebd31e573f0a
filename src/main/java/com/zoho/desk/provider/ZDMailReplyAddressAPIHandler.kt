/*
 * Lists reply addresses and fetches a department's ZDReplyHappiness through the shared repository.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.respositorylayer.ZDRepository

import java.util.HashMap

object ZDMailReplyAddressAPIHandler {
    private val repository = ZDRepository.instance
    /**
     * Forwards to repository.getMailReplyList, whose name differs from this method's, so search
     * the repository under that name.
     */
    fun listAllReplyAddresses(callback : ZDCallback<ZDMailReplyAddressList>, orgId : String, optionalParams : HashMap<String, Any>?) {
        repository.getMailReplyList(callback, orgId, optionalParams)
    }
     fun getReplyHappiness(
        callback: ZDCallback<ZDReplyHappiness>,
        orgId: String,
        departmentId: String
    ) {
        repository.getReplyHappiness(callback, orgId, departmentId)
    }
}
