/*
 * Exception that also exposes its detail text, its cause, a numeric error code and a string desk
 * error code as mutable properties.
 */
package com.zoho.desk.provider.exceptions

open class ZDBaseException(
    detail: String,
    errorCode: Int,
    deskErrorCode: String,
    cause: Throwable?,
) : Exception(detail, cause) {

    var details = detail
    var root = cause
    var errorCode = errorCode
    var deskErrorCode = deskErrorCode
}
