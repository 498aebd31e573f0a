package com.zoho.accounts.lannovo.v2.model

/**
 * A third-party app session of the active sessions list ("tpapp_sessions"); no screen reads its
 * fields, so none are mapped.
 */
class TAppActiveSessions
