/*
 * Single callback, with no arguments, that fires on success.
 */
package com.zoho.accounts.lannovo.v2.listener

interface SuccessListener {
    fun onSuccessCallback()
}
