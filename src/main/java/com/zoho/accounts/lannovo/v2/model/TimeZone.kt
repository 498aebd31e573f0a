package com.zoho.accounts.lannovo.v2.model

/**
 * One time zone as the server lists it and the TimeZone table stores it; the field names are the
 * upper-case keys of the server's list.
 */
data class TimeZone(val DISPLAY_NAME: String?, val GMT_TIME_STAMP: String?, val ID: String, val OFFSET: Int?)
