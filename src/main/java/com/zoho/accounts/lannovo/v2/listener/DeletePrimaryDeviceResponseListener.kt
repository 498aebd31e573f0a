/*
 * Result of deleting a primary device, given as a success or failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

interface DeletePrimaryDeviceResponseListener {
    fun onSuccess(message: String)
    fun onFailure(message: String)
}
