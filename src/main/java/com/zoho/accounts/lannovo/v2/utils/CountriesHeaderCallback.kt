/*
 * Once auth headers are ready, it sends a signed request for the English country list and hands
 * the reply to CountriesResponseCallback. The headers passed in are ignored. A fresh signature
 * header, built from the current time in milliseconds, is used to build the client instead. A
 * header failure does nothing, so no country fetch happens.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.GetCountriesResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call

class CountriesHeaderCallback : LannoVoHeaderCallback {
    override fun headerSuccess(headers: HashMap<String, String>?) {
        val epochTimeQuery: String = System.currentTimeMillis().toString()
        val authHeader: HashMap<String, String> = MyZohoUtil().signatureHeader(epochTimeQuery)
        val api: ApiInterface = ApiClient.getClient(authHeader).create(ApiInterface::class.java)
        val getCountries: Call<GetCountriesResponse> = api.getCountry(getCountryQuery())
        getCountries.enqueue(CountriesResponseCallback())
    }

    override fun headerFailure(message: String?) {}

    private fun getCountryQuery(): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put("language_code", "en")//No I18N
            put("get", "countries")//No I18N
        }
    }
}
