package app.auth

/**
 * The notification history's paging: [data] is the server's token for the next page,
 * [lastPaginationIndex] the list position whose display last asked for a page, and [fetching]
 * whether that page request is still out.
 */
data class PaginationState(
    @JvmField val data: String?,
    @JvmField val lastPaginationIndex: Int,
    @JvmField val fetching: Boolean
)
