package unnamed

/**
 * Result of the year-end stats request, as the wrapped view model posts it: the request's status
 * ("fail" when the stats could not be produced) and the stats themselves, which may be missing.
 */
class StatsHolder(
    val status: String? = null,
    val stats: SecurityStats? = null,
)
