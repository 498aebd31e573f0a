/*
 * Waits for an OAuth token and then fetches ZDMyPreferences through a request that takes only
 * headers, with no query or optional parameters. The token path builds the auth header and
 * enqueues getMyPreferences with requestCallback. A token-fetch failure goes to callback as a
 * ZDBaseException. Both steps run through subscriptions held in the shared disposable and are
 * delivered on the Android main thread.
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
import com.zoho.desk.provider.agents.ZDMyPreferences

class ZDRemoteDataHandlerGetMyPreferencesInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDMyPreferences>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val requestCallback: ZDCallback<ZDMyPreferences>
    ) : ZDSdkInterface {
        override fun setOAuthToken(oAuthToken: String) {
            disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // This uses the same format as the other closures, so a token "abc" yields
                    // "Zoho-oauthtoken abc".
                    val header = "Zoho-oauthtoken ${it}"
                    val customheaders = HashMap<String, Any>()
                    customheaders.addHeaderParams(header, orgId)
                    handler.networkInterface.getMyPreferences(customheaders)
                        .enqueue(requestCallback)
                }))
        }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // callback, not requestCallback, gets this error, with the message passed as the
                // first and third exception argument.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            }))
        }
}
