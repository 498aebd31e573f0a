/*
 * Holds a recovery code string together with an href string.
 */
package com.zoho.accounts.lannovo.v2.model.response

data class MobileBackupCode(val recoveryCode: String, val href: String)
