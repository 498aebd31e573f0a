/*
 * Turns the result of an OAuth token fetch into either a request that creates a comment on a
 * ticket or a failure report. The token source calls one of the two ZDSdkInterface methods. Each
 * wraps its argument in an Observable that is subscribed on the io scheduler and observed on the
 * Android main thread, and adds the subscription to the shared CompositeDisposable, so disposing
 * it stops any delivery still pending. On success the request outcome goes to inlinedCallback, and
 * callback is used only when the token fetch fails.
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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Callback
import com.zoho.desk.provider.threads.ZDTicketConversationComment

/**
 * Description : Handles the OAuth token result for creating a ticket comment
 * */
internal class ZDRemoteDataHandlerCreateTicketCommentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDTicketConversationComment>,
    private val handler: ZDRemoteDataHandler, private val orgId: String,
    private val optionalParams: HashMap<String, Any>?, private val comment: String,
    private val attachmentIds: ArrayList<String>?, private val ticketId: String, val inlinedCallback: ZDCallback<ZDTicketConversationComment>): ZDSdkInterface{
    /**
     * Headers and body are built only once the token arrives, so the request is built with the
     * token just received.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String>{
                override fun accept(t: String?) {
                    // t is the oAuthToken given to Observable.just, which rejects null, so t is
                    // not null here even though the parameter type allows it.
                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String,Any>()
                    headerParams.addHeaderParams(authToken,orgId)
                    // Runs before headerParams is handed to the request, and is skipped entirely
                    // when optionalParams is null.
                    optionalParams?.skipPlainTextConversion(headerParams)
                    val requestParams = hashMapOf<String,Any>("content" to comment)
                    // A null attachmentIds sends a comment with only its content and any optional
                    // params.
                    if (attachmentIds != null) {
                        requestParams.addAttachments(attachmentIds)
                    }
                    // This merge runs last, so optionalParams wins on duplicate keys: with comment
                    // "hi" and optionalParams holding content "edit", the body sends "edit". A
                    // null map adds nothing.
                    requestParams.putAll(optionalParams ?: HashMap<String,Any>())

                    val ticketCommentObservable = handler.networkInterface.createTicketComment(
                        ticketId,
                        requestParams,
                        headerParams
                    )
                    // The server response is delivered to inlinedCallback, not to callback.
                    ticketCommentObservable.enqueue(inlinedCallback)
                }
            }))
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String>{
                override fun accept(t: String) {
                    // No request is made, so the first argument is null, and the message fills two
                    // ZDBaseException arguments next to errorCode.
                    callback.onFailure(
                        null,
                        ZDBaseException(t, errorCode, t, null)
                    )
                }
            }))
    }
}
