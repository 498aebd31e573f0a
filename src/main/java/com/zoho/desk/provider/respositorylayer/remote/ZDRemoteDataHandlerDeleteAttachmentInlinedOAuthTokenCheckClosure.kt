/*
 * Waits for an OAuth token and then sends a request that deletes one attachment from a ticket, or
 * reports a token failure to callback. Each ZDSdkInterface method moves its value from the io
 * scheduler to the Android main thread through a one-item Observable. The subscription is kept in
 * the shared CompositeDisposable, so disposing it drops callbacks that have not yet run. The
 * delete result reaches inlinedCallback, while callback only hears about token failures.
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

import retrofit2.Callback

/**
 * Description : Handles the OAuth token result for deleting a ticket attachment
 * */
internal class ZDRemoteDataHandlerDeleteAttachmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable, private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler, private val orgId: String,
    private val ticketId: String, private val attachmentId: String,
    val inlinedCallback: ZDCallback<Void>): ZDSdkInterface{
    /**
     * The request is built inside the consumer, so header construction and the call both happen on
     * the main thread.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                override fun accept(t: String?) {

                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(authToken, orgId)

                    // ticketId and attachmentId together identify the attachment, and the only
                    // extra data sent is headerParams.
                    val deleteAttachmentObservable = handler.networkInterface.deleteAttachment(
                        ticketId,
                        attachmentId,
                        headerParams
                    )

                    deleteAttachmentObservable.enqueue(inlinedCallback)
                }
            }))
    }

    /**
     * The error message is reused for two ZDBaseException arguments, and the first onFailure
     * argument is null because no call was made.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String>{
                override fun accept(t: String) {
                    callback.onFailure(
                        null,
                        ZDBaseException(t, errorCode, t, null)
                    )
                }
            }))
    }
}
