/*
 * Waits for an OAuth token and then requests the layouts of one module. The token path builds the
 * auth header and a query holding the module, then enqueues getLayouts with requestCallback. A
 * token-fetch failure goes to callback as a ZDBaseException. Both steps land on the Android main
 * thread through subscriptions kept in the shared disposable.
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
import com.zoho.desk.provider.layouts.ZDLayoutList

class ZDRemoteDataHandlerGetLayoutsInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDLayoutList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val moduleName: String,
    private val optionalParams: HashMap<String, Any>?,
    private val requestCallback: ZDCallback<ZDLayoutList>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val auth = "Zoho-oauthtoken " + it
                val customHeader = HashMap<String, Any>()
                customHeader.addHeaderParams(auth, orgId)
                val query = HashMap<String, Any>()
                // optionalParams is merged after this key, so a "module" entry there overrides
                // moduleName: moduleName "tickets" with {"module": "contacts"} sends "contacts".
                query["module"] = moduleName
                query.putAll(optionalParams ?: HashMap())
                handler.networkInterface.getLayouts(query, customHeader)
                    .enqueue(requestCallback)
            })
        )
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // No request was enqueued on this path, so requestCallback is not involved, and
                // the message is passed as both the first and third exception argument.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
        )
    }
}
