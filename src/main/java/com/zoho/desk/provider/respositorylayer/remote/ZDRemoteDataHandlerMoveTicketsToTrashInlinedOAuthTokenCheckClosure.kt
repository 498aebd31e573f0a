/*
 * Moves the given tickets to trash once this ZDSdkInterface is handed an OAuth token, or reports
 * the token failure instead. Both entry points push their single value through a one-item
 * Observable onto the Android main thread, tracked in disposable, before either enqueuing the
 * network call or calling failureCallback.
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

import okhttp3.ResponseBody

import retrofit2.Callback

class ZDRemoteDataHandlerMoveTicketsToTrashInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val failureCallback: ZDCallback<Void>,
    private val handler : ZDRemoteDataHandler,
    private val orgId : String,
    private val ticketIds : List<String>,
    private val callback : ZDCallback<Void>
) : ZDSdkInterface {


    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The header value is a fixed scheme word, one space, then the token, so token
                    // abc ends in " abc".
                    val token = "Zoho-oauthtoken $it"
                    val headerMap = hashMapOf<String, Any>()
                    headerMap.addHeaderParams(token, orgId)
                    // All of ticketIds is sent under entityIds; an empty list still goes out.
                    val requestMap = hashMapOf<String, Any>("entityIds" to ticketIds)
                    handler.networkInterface.moveTicketsToTrash(requestMap,headerMap).enqueue(callback)
                }
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // No Call exists yet, so null is passed; the message fills both text slots of
                    // the exception and errorCode is kept.
                    failureCallback.onFailure(null, ZDBaseException(it,errorCode,it,null))
                }
        )
    }


}
