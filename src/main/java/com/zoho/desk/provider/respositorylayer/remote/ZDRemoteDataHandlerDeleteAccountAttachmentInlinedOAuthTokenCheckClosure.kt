/*
 * Turns the result of an OAuth token fetch into a request that deletes one attachment from an
 * account, or into a failure report on callback. Both ZDSdkInterface methods pass their argument
 * through an Observable that is subscribed on the io scheduler and observed on the Android main
 * thread. Each registers the subscription with the shared CompositeDisposable, so disposing it
 * drops work not yet delivered. Only the success path uses handler and inlinedCallback.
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
 * Description : Handles the OAuth token result for deleting an account attachment
 * */
internal class ZDRemoteDataHandlerDeleteAccountAttachmentInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable,
                                                      private val callback: ZDCallback<Void>, private val handler: ZDRemoteDataHandler,
                                                      private val orgId: String, private val accountId: String,
                                                      private val attachmentId:String,
                                                      val inlinedCallback: ZDCallback<Void>
): ZDSdkInterface {
    /**
     * Reports the failure with a null first argument and a ZDBaseException built from the message,
     * used twice, and errorCode. No request is sent.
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

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String> {
                // t is the same non-null token passed to Observable.just, which rejects null
                // values.
                override fun accept(t: String?) {
                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String, Any>()
                    // Only the auth and org headers are set, and no request parameter map is built
                    // for this delete.
                    headerParams.addHeaderParams(authToken, orgId)

                    val deleteAccountAttachmentObservable =
                        handler.networkInterface.deleteAccountAttachment(
                            accountId, attachmentId, headerParams
                        )
                    // accountId and attachmentId select what is deleted, and the outcome goes to
                    // inlinedCallback.
                    deleteAccountAttachmentObservable.enqueue(inlinedCallback)
                }
            }))
    }
}
