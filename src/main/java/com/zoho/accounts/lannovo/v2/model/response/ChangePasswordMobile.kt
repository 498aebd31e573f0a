/*
 * Carries a single href string, which ChangePasswordResponse nests under "passwordchangemobile".
 */
package com.zoho.accounts.lannovo.v2.model.response

data class ChangePasswordMobile(
    val href: String
)
