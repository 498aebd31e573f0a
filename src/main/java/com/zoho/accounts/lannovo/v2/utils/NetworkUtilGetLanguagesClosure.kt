/*
 * Header callback that, once invoked with success, downloads the language list and stores it in
 * the local database. A header failure does nothing.
 */
package com.zoho.accounts.lannovo.v2.utils

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.model.response.GetLanguagesResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkUtilGetLanguagesClosure internal constructor(): LannoVoHeaderCallback{
    override fun headerSuccess(headers: HashMap<String, String>?){
        val timestamp = System.currentTimeMillis().toString()
        // The incoming headers are ignored; the client is built from the map that the one-argument
        // signatureHeader returns for the current time in milliseconds.
        val api = ApiClient.getClient(MyZohoUtil().signatureHeader(timestamp))
                .create(ApiInterface::class.java)
        val callback: Callback<GetLanguagesResponse> = object: Callback<GetLanguagesResponse> {
            override fun onResponse(call: Call<GetLanguagesResponse>, response: Response<GetLanguagesResponse>) {
                val languageResponse = response.body()
                val language = languageResponse?.language
                // A missing body or a missing language field leaves the database untouched, and
                // onFailure is empty, so request errors are dropped silently.
                if(language != null){
                    LannoVoDBHandler.insertLanguages(language)
                }
            }

            override fun onFailure(call: Call<GetLanguagesResponse>, t: Throwable) {
            }
        }
        val map =  HashMap<String, String>()
        // The query asks for the "languages" resource with "en" as the language code.
        map["language_code"] = "en"
        map["get"] = "languages"
        // The call is enqueued asynchronously, so headerSuccess returns before any response
        // arrives.
        api.getLanguage(map).enqueue(callback)
    }

    override fun headerFailure(message: String?){
    }
}
