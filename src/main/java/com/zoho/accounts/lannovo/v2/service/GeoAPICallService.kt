package com.zoho.accounts.lannovo.v2.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil

/**
 * Fetches the geo lists the profile editor picks from (countries, languages, time zones) once;
 * each request stores its list in its table when the answer arrives.
 */
class GeoAPICallService(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val networkUtil = NetworkUtil()
        networkUtil.getCountries(applicationContext)
        networkUtil.getLanguages(applicationContext)
        networkUtil.getTimeZone(applicationContext)
        return Result.success()
    }
}
