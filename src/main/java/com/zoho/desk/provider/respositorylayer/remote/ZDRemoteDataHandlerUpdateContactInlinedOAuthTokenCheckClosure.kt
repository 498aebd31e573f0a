/*
 * Waits on an OAuth token fetch and then issues a contact update, with the token and orgId as
 * headers. Both outcomes are re-emitted through Observable.just on the io scheduler and handled on
 * the Android main thread. The subscriptions are held in the shared CompositeDisposable, whose
 * disposal can stop delivery.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.contacts.ZDContactDetail

/**
 * callback only hears about token failures, while apiCallback receives whatever the updateContact
 * request returns.
 */
class ZDRemoteDataHandlerUpdateContactInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDContactDetail>,
    private val remoteDataHandler: ZDRemoteDataHandler,
    private val orgId: String,
    private val contactId : String,
    private val optionalParams: HashMap<String, Any>?,
    private val apiCallback: ZDCallback<ZDContactDetail>,
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        this.disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> { accessToken ->
                    val oAuthToken1 : String ="Zoho-oauthtoken "+accessToken
                    val headers: HashMap<String, Any> = HashMap<String, Any>()
                    // The prefixed token ("xyz" becomes "Zoho-oauthtoken xyz") and orgId are
                    // handed to addHeaderParams on a new map for each request.
                    headers.addHeaderParams(oAuthToken1,orgId)
                    // Missing optionalParams are sent as an empty map rather than null.
                    remoteDataHandler.networkInterface.updateContact(contactId,optionalParams ?: HashMap(), headers ).enqueue(
                        apiCallback
                    )
                }))
    }

    /**
     * A failed fetch ends the operation, and errorMessage fills both message slots of the
     * ZDBaseException.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        this.disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<String> {msg ->
                    callback.onFailure(null, ZDBaseException(msg, errorCode, msg, null))
                }))
    }
}
