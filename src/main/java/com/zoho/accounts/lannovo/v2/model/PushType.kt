/*
 * Integer codes that tell a sign-in push apart from an alert push.
 */
package com.zoho.accounts.lannovo.v2.model

object PushType {
    const val SIGN_IN_PUSH = 0
    const val ALERT_PUSH = 1
}
