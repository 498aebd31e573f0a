/*
 * Connects an OAuth token fetch to a request that deletes one attachment from a task, or to a
 * failure on callback. The token source calls one of the two ZDSdkInterface methods. Each emits
 * its argument once via an Observable subscribed on the io scheduler and observed on the Android
 * main thread. It stores the subscription in the shared CompositeDisposable, so disposal drops
 * undelivered work. Only a received token leads to a network call, and its result goes to
 * inlinedCallback.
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
 * Description : Handles the OAuth token result for deleting a task attachment
 * */
internal class ZDRemoteDataHandlerDeleteTaskAttachmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable, private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler, private val orgId: String,
    private val taskId: String, private val attachmentId: String,
    val inlinedCallback: ZDCallback<Void>): ZDSdkInterface{
    /**
     * Every request step waits for the token inside the consumer, so nothing is sent before
     * setOAuthToken runs.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    // t is the non-null token given to Observable.just, which does not accept
                    // null.
                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(authToken, orgId)

                    // taskId and attachmentId select the attachment, and headerParams carries the
                    // auth and org headers.
                    val deleteTaskAttachmentObservable =
                        handler.networkInterface.deleteTaskAttachment(
                            taskId,
                            attachmentId,
                            headerParams
                        )

                    // The response goes to inlinedCallback rather than callback.
                    deleteTaskAttachmentObservable.enqueue(inlinedCallback)
                }
            }))
    }

    /**
     * No delete is sent, and callback receives null plus a ZDBaseException made from the message,
     * used twice, and errorCode.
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
