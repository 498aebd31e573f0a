package app.model2

import S8.c_2
import account.ErrorResponse

/**
 * The list's elements are nullable, so callers must skip null entries.
 */
data class SyncResponse(
    @c_2("launchsync")
    var launchsync: MutableList<SyncData?>,
) : ErrorResponse()
