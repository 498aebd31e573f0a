/*
 * Creates a contact once the token provider answers through ZDSdkInterface. setOAuthToken builds
 * headers from the token and orgId, merges lastName with optionalParams into a body map and
 * enqueues handler.networkInterface.createContact with requestCallback. onOAuthTokenFetchFailed
 * reports to callback instead. Both methods move to the main thread through an Observable kept in
 * the shared CompositeDisposable.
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
import com.zoho.desk.provider.contacts.ZDContactDetail

class ZDRemoteDataHandlerCreateContactInlinedOAuthTokenCheckClosure(private val disposable: CompositeDisposable, private val callback: ZDCallback<ZDContactDetail>, private val handler: ZDRemoteDataHandler, private val orgId: String, private val lastName: String, private val optionalParams: HashMap<String, Any>?, private val requestCallback: ZDCallback<ZDContactDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { authToken ->
                    val auth = "Zoho-oauthtoken $authToken"
                    val headers = hashMapOf<String, Any>()
                    // The token, prefixed with the Zoho-oauthtoken scheme, and orgId are written
                    // into a fresh map for each call, so no header state is shared between
                    // requests.
                    headers.addHeaderParams(auth, orgId)
                    val params = hashMapOf<String, Any>()
                    params.apply {
                        params["lastName"] = lastName
                        // These are merged after lastName, so an optionalParams entry with the
                        // same key wins: lastName "Smith" with optionalParams {lastName: "Lee"}
                        // sends "Lee". A null map adds nothing, and only lastName is sent.
                        params.putAll(optionalParams ?: hashMapOf())
                    }
                    handler.networkInterface.createContact(params, headers).enqueue(requestCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        // errorMessage fills both message fields of the exception, and errorCode passes through
        // unchanged.
        disposable.add(Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }

}
