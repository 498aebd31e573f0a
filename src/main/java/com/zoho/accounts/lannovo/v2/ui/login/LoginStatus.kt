/*
 * Lists the login stages as named constants, each with its ordinal.
 */
package com.zoho.accounts.lannovo.v2.ui.login

enum class LoginStatus {
    TRIGGER_PUSH,
    GET_REFRESH_TOKEN,
    GET_ACCESS_TOKEN,
    GET_USER_INFO,
    REGISTER_DEVICE,
    LAUNCH_SYNC
}
