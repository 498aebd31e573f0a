/*
 * Runs a search across entities once an OAuth token is supplied, adding feature-flag headers and
 * an optional module before enqueuing the call; a token failure goes to failureCallback. Both the
 * request build and the failure report run on the Android main thread through a one-item
 * Observable held in disposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.addModule
import com.zoho.desk.provider.utils.addSearchString
import com.zoho.desk.provider.utils.getFeatureFlags

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Callback
import com.google.gson.JsonObject

class ZDRemoteDataHandlerSearchAcrossEntitiesInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val failureCallback: ZDCallback<JsonObject>,
    private val handler : ZDRemoteDataHandler,
    private val orgId : String,
    private val optionalParams : HashMap<String, Any>?,
    private val module : String?,
    private val searchString : String,
    private val callback : ZDCallback<JsonObject>
) : ZDSdkInterface {


    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val token = "Zoho-oauthtoken $it"
                    val headerMap = hashMapOf<String, Any>()
                    headerMap.addHeaderParams(token, orgId)
                    // getFeatureFlags is called only when optionalParams is non-null, and it is
                    // given headerMap rather than the query map.
                    optionalParams?.let {
                        it.getFeatureFlags(headerMap)
                    }
                    val reqMap = hashMapOf<String, Any>()
                    // A null module skips addModule, so no module entry is added to the query.
                    module?.let { reqMap.addModule(it) }
                    reqMap.addSearchString(searchString)
                    // putAll runs last, so a key in optionalParams that matches one set by
                    // addModule or addSearchString replaces that value.
                    reqMap.putAll(optionalParams ?: hashMapOf())
                    handler.networkInterface.searchAcrossEntities(reqMap,headerMap).enqueue(callback)
                }
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // errorMessage becomes both text fields of the exception; the null first
                    // argument stands where a Call would be.
                    failureCallback.onFailure(null, ZDBaseException(it,errorCode,it,null))
                }
        )
    }


}
