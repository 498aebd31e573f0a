/*
 * Defers a contact search until an OAuth token is available: setOAuthToken builds headers and a
 * query map on the Android main thread and enqueues the search with callback, and
 * onOAuthTokenFetchFailed sends an exception to failureCallback. Each step is a one-item
 * Observable kept in disposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Callback
import com.zoho.desk.provider.search.ZDSearchContactsList

/**
 * failureCallback receives only the token errors raised here; response outcomes reach callback
 * through enqueue.
 */
class ZDRemoteDataHandlerSearchContactsInlinedOAuthTokenCheckClosure (
    private val disposable: CompositeDisposable,
    private val failureCallback: ZDCallback<ZDSearchContactsList>,
    private val handler : ZDRemoteDataHandler,
    private val orgId : String,
    private val optionalParams : HashMap<String, Any>?,
    private val callback : ZDCallback<ZDSearchContactsList>
) : ZDSdkInterface {


    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The prefixed value is what addHeaderParams receives, not the bare token.
                    val token = "Zoho-oauthtoken $it"
                    val headerMap = hashMapOf<String, Any>()
                    headerMap.addHeaderParams(token, orgId)
                    val reqMap = hashMapOf<String, Any>()
                    // With null optionalParams the search is sent with no query parameters, only
                    // the headers from addHeaderParams.
                    reqMap.putAll(optionalParams ?: hashMapOf())
                    handler.networkInterface.searchContacts(reqMap,headerMap).enqueue(callback)
                }
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    failureCallback.onFailure(null, ZDBaseException(it,errorCode,it,null))
                }
        )
    }


}
