/*
 * Waits for an OAuth token and then asks the network interface for one layout's validation rules.
 * As a ZDSdkInterface it gets either the token or a fetch failure. The token path builds the auth
 * header and enqueues getLayoutValidationRules with requestCallback, while the failure path
 * reports to callback instead. Each path moves onto the Android main thread and registers its
 * subscription in the shared disposable, so disposing that before delivery drops the step.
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
import com.zoho.desksdk.validationrules.ZDValidationRulesList

class ZDRemoteDataHandlerGetLayoutValidationRulesInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDValidationRulesList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val layoutId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val requestCallback: ZDCallback<ZDValidationRulesList>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // A token "abc" gives "Zoho-oauthtoken abc", which addHeaderParams then gets
                // together with orgId.
                val auth = "Zoho-oauthtoken " + it
                val customHeader = HashMap<String, Any>()
                customHeader.addHeaderParams(auth, orgId)
                // A null optionalParams goes out as an empty map, so the request always receives a
                // non-null query.
                handler.networkInterface.getLayoutValidationRules(
                    layoutId,
                    optionalParams ?: HashMap(),
                    customHeader
                )
                    .enqueue(requestCallback)
            })
        )
    }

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
