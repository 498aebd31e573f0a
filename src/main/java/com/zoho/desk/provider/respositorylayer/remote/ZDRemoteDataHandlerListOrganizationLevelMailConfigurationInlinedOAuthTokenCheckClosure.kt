/*
 * Fetches the organization-level mail configuration once an OAuth token arrives, acting as the
 * ZDSdkInterface listener handed to the token provider. A token passed to setOAuthToken is moved
 * onto the Android main thread, turned into header parameters together with orgId, and used to
 * enqueue the network request, whose result goes to retrofitCallback. A failed token fetch instead
 * goes straight to callback as a ZDBaseException. Both paths add their subscription to the shared
 * CompositeDisposable, so clearing it drops a hop that has not yet run.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addHeaderParams

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.mail.ZDMailConfigurations

class ZDRemoteDataHandlerListOrganizationLevelMailConfigurationInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDMailConfigurations>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val retrofitCallback: ZDCallback<ZDMailConfigurations>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A new header map is created on each call, so a later token never reuses an
                    // earlier header.
                    val authToken = hashMapOf<String, Any>()
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    handler.networkInterface.listOrganizationLevelMailConfiguration(
                        authToken
                    ).enqueue(retrofitCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    callback.onFailure(
                        null,
                        ZDBaseException(it, errorCode, it, null)
                    )
                })
    }

}
