/*
 * Requests the list of organizations after the OAuth token is supplied, or forwards a token
 * failure. The class has no orgId, so the request carries only the authorization header. Each
 * method's work is queued from the io scheduler onto the Android main thread and tracked by the
 * shared CompositeDisposable, which can drop it before it runs. The request result goes to cb,
 * while a failed token lookup goes to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addAuthorization

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zoho.desk.provider.organizations.ZDOrganizationList

class ZDRemoteDataHandlerGetOrganizationsListInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDOrganizationList>,
    private val zdRemoteDataHandler: ZDRemoteDataHandler,
    private val cb:ZDCallback<ZDOrganizationList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The token is appended unchanged after the prefix. An empty token still produces
                // a header and still sends the request.
                val authHeader = "Zoho-oauthtoken " + it
                val headerParams = HashMap<String,Any>()
                headerParams.addAuthorization(authHeader)
                zdRemoteDataHandler.networkInterface.getOrganizationsList(headerParams).enqueue(cb)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Failure is reported with a null first argument and the message repeated inside
                // ZDBaseException.
                callback.onFailure(null, ZDBaseException(it, errorCode, it, null))
            })
    }
}
