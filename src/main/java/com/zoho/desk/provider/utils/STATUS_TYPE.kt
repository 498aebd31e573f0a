package com.zoho.desk.provider.utils

/**
 * The statusType values a ticket carries; type is the text the server sends, e.g. "Closed".
 */
enum class STATUS_TYPE(val type: String) {
    OPEN("Open"),
    ONHOLD("On Hold"),
    CLOSED("Closed")
}
