/*
 * Handles the outcome of an OAuth token fetch by either deleting a draft or reporting the failure
 * to callback. Both ZDSdkInterface methods push their argument through a single-item Observable
 * from the io scheduler to the Android main thread. They add the subscription to the shared
 * CompositeDisposable, so disposing it stops pending delivery. Unlike id-based deletes, the draft
 * is addressed by the href carried in action.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import retrofit2.Callback

/**
 * Description : Handles the OAuth token result for deleting a draft
 * */
internal class ZDRemoteDataHandlerDeleteDraftInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable, private val callback: ZDCallback<Void>,
    private val handler: ZDRemoteDataHandler, private val orgId: String,
    private val action: ZDThreadAction, val inlinedCallback: ZDCallback<Void>): ZDSdkInterface{

    /**
     * The request is only built once a token exists, and the header and call both run on the main
     * thread.
     */
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<String>{
                override fun accept(t: String?) {

                    val authToken = "Zoho-oauthtoken $t"
                    val headerParams = HashMap<String,Any>()
                    headerParams.addHeaderParams(authToken,orgId)
                    // action.href is the only target information passed, so the draft location
                    // comes straight from the thread action.
                    val deleteDraftObservable = handler.networkInterface.deleteDraft(
                        action.href,
                        headerParams
                    )
                    // The delete outcome goes to inlinedCallback, while callback is left for token
                    // failures.
                    deleteDraftObservable.enqueue(inlinedCallback)
                }
            }))
    }

    /**
     * The message fills two ZDBaseException arguments alongside errorCode, with a null first
     * argument because no call exists.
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
