/*
 * Handles the token callback for listing a ticket's comments. A delivered token becomes auth
 * headers plus optional feature-flag and plain-text header entries. The caller's parameters are
 * copied into a fresh query map, and the list request is queued with apiCallback. A failed token
 * fetch is reported to callback instead. Both paths hop from Schedulers.io to the Android main
 * thread and register with the shared CompositeDisposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.skipPlainTextConversion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import com.zoho.desk.provider.comments.ZDTicketCommentsList

class ZDRemoteDataHandlerGetTicketCommentsListInlinedOAuthTokenCheckClosure (

        private val disposable: CompositeDisposable,
        private val callback: ZDCallback<ZDTicketCommentsList>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val ticketId: String,
        private val apiCallback: ZDCallback<ZDTicketCommentsList>

) : ZDSdkInterface {
    /**
     * This body runs on the main thread. The request result reaches apiCallback, not callback.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // A token "abc" becomes the header value "Zoho-oauthtoken abc".
                    val oAuthToken = "Zoho-oauthtoken $it"
                    val dataHeaderParams = HashMap<String, Any>()
                    dataHeaderParams.addHeaderParams(oAuthToken = oAuthToken, orgId = orgId)
                    // These two calls are skipped entirely when optionalParams is null, and they
                    // run before the copy below. Anything they leave in optionalParams therefore
                    // ends up in the query too.
                    optionalParams?.getFeatureFlags(dataHeaderParams)
                    optionalParams?.skipPlainTextConversion(dataHeaderParams)

                    // The request gets its own map rather than the caller's. A null optionalParams
                    // yields an empty one.
                    val readParams = HashMap<String, Any>()
                    readParams.putAll(optionalParams ?: HashMap())

                    handler.networkInterface.getTicketCommentsList(ticketId,readParams, dataHeaderParams).enqueue(apiCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The failure is wrapped with the message used twice and a null first
                    // argument.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))

                })
    }
}
