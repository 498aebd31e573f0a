package app.zennonix.stats

import helpers.CacheHelper
import com.zoho.zennonix.core.ZennonixDB
import java.util.ArrayList

suspend fun ZennonixDB.insertStats(params: ArrayList<Int>, crashStats: StatsRepository) = getStatsDao()
    .also {
        // nonfatalMaxStatsCount is read fresh on each call, not cached.
        it.updateAnrStats(
            params,
            crashStats.nonfatalMaxStatsCount.get()
        )
        params.toString()
        CacheHelper.log()
    }
