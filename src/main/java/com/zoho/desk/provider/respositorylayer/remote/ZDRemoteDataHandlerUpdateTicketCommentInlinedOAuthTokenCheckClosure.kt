/*
 * Waits for an OAuth token and then sends an edit to a ticket comment. The token and org id go
 * into a header map, and the comment text and any attachment ids go into a body map. Both maps are
 * passed with the ticket and comment ids to the network interface, whose result goes to
 * inlinedCallback. If the token fetch fails, callback receives a ZDBaseException built from the
 * message and code. Each path runs through an Observable registered with the shared
 * CompositeDisposable and is delivered on the Android main thread.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addAttachments
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.skipPlainTextConversion

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.threads.ZDTicketConversationComment

class ZDRemoteDataHandlerUpdateTicketCommentInlinedOAuthTokenCheckClosure (
        private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketConversationComment>,
        private val handler: ZDRemoteDataHandler,
        private val orgId: String,
        private val optionalParams: HashMap<String, Any>?,
        private val comment: String,
        private val attachmentIds: ArrayList<String>?,
        private val ticketId: String,
        private val commentId: String,
        private val inlinedCallback: ZDCallback<ZDTicketConversationComment>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    val oAuthHeader = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(oAuthHeader, orgId)
                    // Runs only when optionalParams is non-null, and is given the header map after
                    // addHeaderParams has already run on it.
                    optionalParams?.skipPlainTextConversion(headerParams)

                    val bodyParams = HashMap<String, Any>()
                    bodyParams["content"] = comment
                    attachmentIds?.let { bodyParams.addAttachments(it) }
                    // These entries are copied last, so any optionalParams key replaces the same
                    // key set above; for example, an optional "content" entry would replace
                    // comment.
                    bodyParams.putAll(optionalParams ?: HashMap())
                    val zdni = handler.networkInterface
                    zdni.updateTicketComment(ticketId, commentId, bodyParams,
                            headerParams).enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> callback.onFailure(null, ZDBaseException(t, errorCode, t, null)) })
    }
}
