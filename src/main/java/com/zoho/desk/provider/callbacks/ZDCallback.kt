/*
 * Retrofit callback base that sorts each reply into a success, an SDK-wide login error for 401, or
 * a ZDBaseException given to the abstract onFailure. Subclasses implement only onSuccess and the
 * exception-typed onFailure. Network failures and non-401 HTTP errors both reach the latter.
 */
package com.zoho.desk.provider.callbacks

import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.exceptions.CALL_FAILED
import com.zoho.desk.provider.exceptions.UNKNOWN_ERROR

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ZDCallback<T>: Callback<T> {
    abstract fun onSuccess(result: ZDResult<out T>)
    abstract fun onFailure(call: Call<T>?, exception : ZDBaseException)
    override fun onFailure(call: Call<T>?, t: Throwable?) {
        // A transport failure has no HTTP status, so the code passed is 0.
        onFailure(call,ZDBaseException(CALL_FAILED.capitalize(), 0, CALL_FAILED,t))
    }
    override fun onResponse(call: Call<T>?, response: Response<T>) {
        // A 401 never reaches onFailure, and if errorCallback is null, no callback runs at all.
        if(response.isSuccessful){
            // body() may be null on success, and this cast does not check it.
            onSuccess(ZDResult(response.body() as T, response))
        }
        else if(response.code()==401){
            // Unauthorized: handed to the SDK's login error handler, if any
            ZDeskSdk.instance.errorCallback?.onOAuthTokenInvalid(response.code(), response.message())
        }
        else{
            getError(call,response)
        }
    }
    private fun getError(call: Call<T>?, response: Response<T>) {
        try {
            // This expects a JSON body with message and errorCode. A null body, bad JSON or a
            // missing key lands in the catch.
            var ex = JSONObject(response.errorBody()?.string())
            onFailure(call, ZDBaseException(ex.getString("message"),response.code(),ex.getString("errorCode"), Throwable(ex.getString("message"))))
        }catch (e:Exception){
            // Error body missing or not in the expected JSON form
            onFailure(call, ZDBaseException(UNKNOWN_ERROR,response.code(), UNKNOWN_ERROR, Throwable(UNKNOWN_ERROR.capitalize())))
        }
    }
}
