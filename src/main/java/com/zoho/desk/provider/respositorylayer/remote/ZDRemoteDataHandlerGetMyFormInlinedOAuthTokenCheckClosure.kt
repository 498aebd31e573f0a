/*
 * Waits for an OAuth token and then fetches a form layout's details, chosen either by layout id or
 * by module. The token path builds the auth header, applies getFeatureFlags to optionalParam,
 * builds the query and enqueues getMyForm with requestCallback. A token-fetch failure goes to
 * callback as a ZDBaseException. Both steps move to the Android main thread and are held in the
 * shared disposable.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.layouts.ZDLayoutDetails

class ZDRemoteDataHandlerGetMyFormInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDLayoutDetails>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParam: HashMap<String, Any>?,
    private val layoutId : String?,
    private val module : String?,
    private val requestCallback: ZDCallback<ZDLayoutDetails>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val auth = "Zoho-oauthtoken " + it
                val customHeader = HashMap<String, Any>()
                customHeader.addHeaderParams(auth, orgId)
                // This is skipped when optionalParam is null, and it runs after addHeaderParams
                // has been given the auth string and orgId.
                optionalParam?.getFeatureFlags(customHeader)
                val query = HashMap<String, Any>()
                // layoutId wins when both are given; then module is left out of the query.
                // optionalParam, less those flags, goes with either.
                if(layoutId != null)
                    query["layoutId"] = layoutId
                else if(module != null) {
                    query["module"] = module
                }
                // Merged last, so a "layoutId" or "module" key in optionalParam replaces the value
                // set above; with neither id nor module given, the query holds only
                // optionalParam's entries.
                query.putAll(optionalParam ?: HashMap())
                handler.networkInterface.getMyForm(query, customHeader)
                    .enqueue(requestCallback)

            })
        )
    }

    /**
     * No request is made on this path, and the message is passed as both the first and third
     * exception argument.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                callback.onFailure(
                    null,
                    ZDBaseException(it, errorCode, it, null)
                )
            })
        )
    }
}
