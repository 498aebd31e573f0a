/*
 * Formats stored device details and a throwable into one line in toString; a null field prints as
 * "null".
 */
package com.zoho.accounts.zohoaccounts

class IAMLog {

    private var deviceDetails: String? = null
    private var throwable: Throwable? = null

    override fun toString(): String {
        return StringBuilder("Device Details =")
            .append(deviceDetails)
            .append("Throwable = ")
            .append(throwable)
            .toString()
    }
}
