/*
 * Header callback that, on success, downloads the time-zone list and stores it in the local
 * database. A header failure does nothing.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.GetTimeZoneResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetTimeZoneClosure internal constructor(): LannoVoHeaderCallback{
    override fun headerSuccess(headers: HashMap<String, String>?){
        val timestamp = System.currentTimeMillis().toString()
        // The received headers are not used; the client is built from the map that signatureHeader
        // returns for the current millisecond timestamp.
        val api = ApiClient.getClient(MyZohoUtil().signatureHeader(timestamp))
                .create(ApiInterface::class.java)
        val callback: Callback<GetTimeZoneResponse> = object: Callback<GetTimeZoneResponse> {
            override fun onResponse(call: Call<GetTimeZoneResponse>, response: Response<GetTimeZoneResponse>) {
                val timeZoneResponse = response.body()
                val timeZones = timeZoneResponse?.timeZone
                // A null body or a null timeZone field skips the insert, and the empty onFailure
                // means network errors leave no trace.
                if(timeZones != null){
                    LannoVoDBHandler.insertTimeZones(timeZones)
                }
            }

            override fun onFailure(call: Call<GetTimeZoneResponse>, t: Throwable) {
            }
        }
        val map = HashMap<String, String>()
        map["language_code"] = "en"
        // Only the "get" value differs from the language request: "timezones" instead of
        // "languages", again with "en" as the language code.
        map["get"] = "timezones"
        api.getTimeZone(map).enqueue(callback)
    }

    override fun headerFailure(message: String?){
    }
}
