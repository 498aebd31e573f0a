/*
 * Delivers RecoveryMobileList entries, or a failure message together with the isShowingUserMessage
 * flag.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.RecoveryMobileList

interface RecoveryNumberListListener {
    fun onSuccess(recoveryNumberList: List<RecoveryMobileList>)
    fun onFailure(message: String, isShowingUserMessage: Boolean)
}
