package com.zoho.desk.provider.utils

/**
 * The data sharing rule values a module (e.g. ZDDataSharing.tickets) takes.
 */
enum class DATASHARING(val type: String) {
    PUBLIC("public"),
    PRIVATE("private"),
    PUBLIC_READ_ONLY("public read only")
}
