/*
 * Two provider names, wechat and google, as enum constants.
 */
package com.zoho.accounts.zohoaccounts.constants;

public enum FSProviders {
    wechat,
    google
}
