/*
 * Bridges an OAuth token fetch to a request that removes one attachment from a contact, or to a
 * failure on callback. The token source invokes setOAuthToken or onOAuthTokenFetchFailed. Each
 * method emits its argument once through an Observable subscribed on the io scheduler and observed
 * on the Android main thread. It also adds that subscription to the shared CompositeDisposable,
 * whose disposal prevents delivery that has not happened yet. A successful token leads to a
 * request whose outcome goes to inlinedCallback.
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
 * Description : Handles the OAuth token result for deleting a contact attachment
 * */
internal class ZDRemoteDataHandlerDeleteContactAttachmentInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                                      private val callback: ZDCallback<Void>, private val handler: ZDRemoteDataHandler,
                                                      private val orgId: String, private val contactId: String,
                                                      private val attachmentId: String, val inlinedCallback: ZDCallback<Void>
): ZDSdkInterface {
    /**
     * The token is needed before the request can be built, so all request work happens in the
     * consumer.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                override fun accept(t: String?) {
                    // t cannot be null here because Observable.just refuses null items, despite
                    // the nullable type.
                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    headerParams.addHeaderParams(authToken, orgId)
                    // Only contactId, attachmentId and the auth and org headers go into the
                    // request, and no body map is built.
                    val deleteContactAttachmentObservable =
                        handler.networkInterface.deleteContactAttachment(
                            contactId, attachmentId, headerParams
                        )
                    deleteContactAttachmentObservable.enqueue(inlinedCallback)
                }
            }))
    }

    /**
     * On token failure no delete is attempted, and callback gets a null first argument plus a
     * ZDBaseException carrying the message twice and errorCode.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String>{
                override fun accept(t: String) {
                    callback.onFailure(null,
                        ZDBaseException(t, errorCode, t, null)
                    )
                }
            }))
    }
}
