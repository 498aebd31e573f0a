/*
 * Portable copy of an authenticator entry for export and import.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class AuthenticatorExports (
var secret: String,
var appName: String,
var label: String,
var period: Int,
val digits: Int = 6,
var logo: Int = 0,
var iconPath: String = "")
