/*
 * Lists the teams of one department after an OAuth token is supplied to this ZDSdkInterface
 * listener. setOAuthToken moves the token onto the Android main thread and builds auth headers
 * from it and orgId. It then enqueues listTeamsInDepartment with departmentId and the optional
 * parameters, and the outcome goes to retrofitCallback. onOAuthTokenFetchFailed skips the request
 * and reports to callback instead. Subscriptions from both paths are held in the shared
 * CompositeDisposable.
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
import com.zoho.desk.provider.teams.ZDTeamsList

class ZDRemoteDataHandlerListTeamsInDepartmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDTeamsList>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val departmentId: String,
    private val optionalParams: HashMap<String, Any>?,
    private val retrofitCallback: ZDCallback<ZDTeamsList>
) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(
            Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val authToken = hashMapOf<String, Any>()
                    authToken.addHeaderParams("Zoho-oauthtoken $it", orgId)
                    handler.networkInterface.listTeamsInDepartment(
                        departmentId,
                        optionalParams ?: hashMapOf(),
                        authToken
                    ).enqueue(retrofitCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(
            Observable.just(errorMessage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    // The error message fills both message slots of the exception, and the first
                    // argument is null since this path has no network call.
                    callback.onFailure(
                        null,
                        ZDBaseException(it, errorCode, it, null)
                    )
                })
    }

}
