/*
 * Saves the country list from a countries response to the local database through LannoVoDBHandler.
 * A missing body or a null country list is skipped quietly, and network failures are ignored.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.GetCountriesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CountriesResponseCallback : Callback<GetCountriesResponse> {
    override fun onResponse(call: Call<GetCountriesResponse?>, response: Response<GetCountriesResponse?>) {
        val countriesResponse: GetCountriesResponse? = response.body()
        if(countriesResponse?.country != null) {
            LannoVoDBHandler.insertCountries(countriesResponse.country)
        }
    }

    override fun onFailure(call: Call<GetCountriesResponse?>, t: Throwable) {
    }
}
