/*
 * Callback contract with a no-argument success method and a failure method that takes a message
 * string.
 */
package com.zoho.accounts.zohossoutil.listner

interface SnackListener {
    fun onSuccess()
    fun onFailure(message: String)
}
