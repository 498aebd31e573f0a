/*
 * Handles the token callback for fetching a single comment on a ticket. When a token arrives, it
 * builds org-scoped auth headers and queues the comment request, whose result goes to apiCallback.
 * When the token fetch fails, it reports the error to callback instead. Both paths move from the
 * IO scheduler to the Android main thread, and each subscription is added to the shared
 * disposable, so clearing that disposable drops work still pending.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.skipPlainTextConversion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import com.zoho.desk.provider.threads.ZDTicketConversationComment

class ZDRemoteDataHandlerGetTicketCommentInlinedOAuthTokenCheckClosure (

        private val disposable: CompositeDisposable,
        private val callback: ZDCallback<ZDTicketConversationComment>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val ticketId: String,
        private val commentId: String,
        private val apiCallback: ZDCallback<ZDTicketConversationComment>

) : ZDSdkInterface {
    /**
     * The subscribe block runs on the main thread. Only apiCallback sees the network outcome;
     * callback is used solely on the token-failure path.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // This local shadows the parameter with the full header value, so a token
                    // "abc" becomes "Zoho-oauthtoken abc".
                    val oAuthToken = "Zoho-oauthtoken $it"
                    val dataHeaderParams = HashMap<String, Any>()
                    dataHeaderParams.addHeaderParams(oAuthToken = oAuthToken, orgId = orgId)
                    // This runs only for a non-null map and after the auth headers are added. A
                    // null map is sent below as an empty query map.
                    optionalParams?.skipPlainTextConversion(dataHeaderParams)
                    handler.networkInterface.getTicketComment(ticketId, commentId, optionalParams
                            ?: HashMap(), dataHeaderParams).enqueue(apiCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // The error message fills both string slots of the exception, and null is
                    // passed as the first argument.
                    callback.onFailure(null, ZDBaseException(it, errorCode, it, null))

                })
    }
}
