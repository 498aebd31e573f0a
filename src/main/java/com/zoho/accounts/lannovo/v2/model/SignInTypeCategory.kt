/*
 * Integer codes 0, 1 and 2 for push, QR-scan and TOTP sign-in.
 */
package com.zoho.accounts.lannovo.v2.model

object SignInTypeCategory {
    const val PUSH = 0
    const val SCAN_QR = 1
    const val TOTP = 2
}
