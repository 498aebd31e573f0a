/*
 * Reports an API call's result, with a type code and a message in both cases.
 */
package com.zoho.accounts.lannovo.v2.listener

interface APICallListener {
    fun onSuccess(type: Int, message: String)
    fun onFailure(type: Int, message: String)
}
