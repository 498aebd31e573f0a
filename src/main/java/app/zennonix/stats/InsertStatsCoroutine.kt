package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB
import java.util.ArrayList

internal suspend fun ZennonixDB.insertStats(params: ArrayList<Int>, crashStats: StatsRepository) = getAnrStatsDao()
    .also {
        // The rows' attempt is given back (retry count lowered, floored at 0) and their attempt
        // time set back to the one they had before the send.
        RetryTimestampTask(
            it, ArrayList(params),
            crashStats.lastAttemptTimestamp.get(), 0
        ).call()
        params.toString()
        CacheHelper.log()
    }
