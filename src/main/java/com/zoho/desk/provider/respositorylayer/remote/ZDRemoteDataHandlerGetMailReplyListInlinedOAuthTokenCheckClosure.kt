/*
 * Waits for an OAuth token and then fetches the mail reply address list. On a token it builds the
 * auth header, prepares a query through getFeatureFlags and optionalParams, and enqueues
 * getMailReplyList with requestCallback. On a token-fetch failure it sends a ZDBaseException to
 * callback. Both steps run on the Android main thread and are tracked by the shared disposable.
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
import com.zoho.desk.provider.mail.ZDMailReplyAddressList

class ZDRemoteDataHandlerGetMailReplyListInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDMailReplyAddressList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val requestCallback: ZDCallback<ZDMailReplyAddressList>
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
                // getFeatureFlags runs on the still-empty query with customHeader, before
                // optionalParams is merged.
                query.getFeatureFlags(customHeader)
                // putAll overwrites equal keys, so an optionalParams entry wins over any value
                // getFeatureFlags set under the same name.
                query.putAll(optionalParams ?: HashMap())
                handler.networkInterface.getMailReplyList(query, customHeader)
                    .enqueue(requestCallback)

            })
        )
    }

    /**
     * Errors reach callback directly, while requestCallback is only used for the enqueued request.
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
