/*
 * Fetches the validation rules of one layout by forwarding layoutId and the nullable optional map
 * unchanged to the shared ZDRepository. The results are delivered as a ZDValidationRulesList
 * through the caller's ZDCallback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desksdk.validationrules.ZDValidationRulesList

import java.util.HashMap

object ZDValidationRulesAPIHandler {

    private val repository: ZDRepository = ZDRepository.instance

    fun getLayoutValidationRules(
        callback: ZDCallback<ZDValidationRulesList>,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getLayoutValidationRules(callback, orgId, layoutId, optionalParams)

    }
}
