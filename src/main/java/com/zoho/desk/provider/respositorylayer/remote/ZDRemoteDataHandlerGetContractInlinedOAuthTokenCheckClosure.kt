/*
 * Fetches one contract by contractId once an OAuth token arrives, sending no query parameters,
 * only the auth and org headers. setOAuthToken moves to the main thread and turns the token into a
 * header value, so a token abc becomes "Zoho-oauthtoken abc". It then enqueues getContract with
 * responseCallback. onOAuthTokenFetchFailed instead reports to callback with a null first argument
 * and a ZDBaseException carrying errorMessage twice plus errorCode. The caller's shared
 * CompositeDisposable tracks each subscription and can cancel delivery that is still pending.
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

import java.util.HashMap
import com.zoho.desk.provider.contracts.ZDContractDetail

class ZDRemoteDataHandlerGetContractInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDContractDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val contractId: String,
    private val responseCallback: ZDCallback<ZDContractDetail>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { oAuthToken ->
                    val headerParams = "Zoho-oauthtoken $oAuthToken"
                    val headerMap = HashMap<String, Any>()
                    headerMap.addHeaderParams(headerParams, orgId)
                    handler.networkInterface.getContract(contractId, headerMap)
                        .enqueue(responseCallback)
                })
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        // The emitted string is ignored; the consumer reads the captured errorMessage and
        // errorCode parameters instead.
        disposable.add(
            Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> {
                    callback.onFailure(
                        null,
                        ZDBaseException(errorMessage, errorCode, errorMessage, null)
                    )
                })
        )
    }
}
