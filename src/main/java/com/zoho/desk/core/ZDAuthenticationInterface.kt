/*
 * Supplies an OAuth token, either returned directly or delivered through a ZDSdkInterface
 * callback.
 */
package com.zoho.desk.core

interface ZDAuthenticationInterface {
    fun getAuthToken(): String
    fun getAuthToken(callback: ZDSdkInterface)
}
