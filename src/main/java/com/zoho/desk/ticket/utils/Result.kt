/*
 * Pairs any nullable payload with an optional ZDBaseException; both fields can be changed.
 */
package com.zoho.desk.ticket.utils

import com.zoho.desk.provider.exceptions.ZDBaseException

data class Result(var data: Any?, var exception: ZDBaseException?) {
}
