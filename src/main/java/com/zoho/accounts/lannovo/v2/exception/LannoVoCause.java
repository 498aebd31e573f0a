package com.zoho.accounts.lannovo.v2.exception;

/**
 * Reasons carried by LannoVoException to tell failure kinds apart.
 */
public enum LannoVoCause {
    NO_ORG_INFO,
    No_BASE_URL,
    NO_INTERNET
}
