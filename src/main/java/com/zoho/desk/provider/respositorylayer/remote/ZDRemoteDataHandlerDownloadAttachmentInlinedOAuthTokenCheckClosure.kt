/*
 * Downloads an attachment from a given URL once an OAuth token is supplied, and returns the raw
 * response body to apiCallback. Optional request parameters may be null at construction and are
 * replaced with an empty map when the request is built. The token and any token failure are both
 * delivered on the Android main thread through subscriptions held by the shared disposable, and a
 * failure reaches callback.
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
import okhttp3.ResponseBody

class ZDRemoteDataHandlerDownloadAttachmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ResponseBody>,

    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val attachmentUrl: String,
    private val optionalParams: HashMap<String, Any>?,
	private val apiCallback : ZDCallback<ResponseBody>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // With token abc the value becomes "Zoho-oauthtoken abc", the scheme prefix and
                // the token joined by one space.
                val authorization = "Zoho-oauthtoken $it"

                val params = HashMap<String, Any>()
                params.addHeaderParams(authorization, orgId)
                // attachmentUrl is used as given. A null optionalParams becomes a new empty map,
                // so the call never receives null. For example, constructing with null sends no
                // extra parameters, while a map with one entry passes that entry through.
                handler.networkInterface.downloadAttachment(
                    attachmentUrl,
                    optionalParams ?: HashMap(),
                    params
                )
                    .enqueue(apiCallback)
            })
    }


    /**
     * Both callbacks are typed on ResponseBody, but this path hands callback a null first argument
     * and an exception built from the message and code.
     */
    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback.onFailure(
                    null,
                    ZDBaseException(
                        it,
                        errorCode,
                        it,
                        null
                    )
                )
            })
    }


}
