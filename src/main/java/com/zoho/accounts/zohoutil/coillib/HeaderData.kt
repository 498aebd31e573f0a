/*
 * Holds one header name and its value; equal pairs compare equal.
 */
package com.zoho.accounts.zohoutil.coillib

data class HeaderData(val headerKey: String, val headerValue: String)
