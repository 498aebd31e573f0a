/*
 * Posts a reply on a ticket through a given channel once an OAuth token is supplied, or fails
 * through callback if the token fetch fails. The token hops from an io thread to the main thread.
 * There the code builds auth headers from the token and orgId, assembles a body from channel,
 * content and optional fields, and enqueues sendForumReply with inlinedCallback. Unlike the e-mail
 * reply, this path adds no sender or recipient fields. Subscriptions go into the shared
 * CompositeDisposable, so disposing it drops pending work.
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
import retrofit2.Callback
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerSendForumReplyInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDThreadDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val channel: String,
    private val content: String,
    private val optionalParams: HashMap<String, Any>?,
    private val ticketId: String,
    private val inlinedCallback: ZDCallback<ZDThreadDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { oauthToken ->
                    val finalAuthToken = "Zoho-oauthtoken $oauthToken"
                    val headerParam = hashMapOf<String, Any>()
                    headerParam.addHeaderParams(finalAuthToken, orgId)
                    // Channel and content are put in first and optionalParams is merged after
                    // them, so optional keys win; {content: "x"} replaces the content argument
                    // with "x". A null map adds nothing.
                    val bodyParams = hashMapOf<String, Any>().also {
                        it["channel"] = channel
                        it["content"] = content
                        it.putAll(optionalParams ?: hashMapOf())
                    }
                    // The request's success or error goes only to inlinedCallback.
                    handler.networkInterface.sendForumReply(ticketId, headerParam, bodyParams)
                            .enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }
}
