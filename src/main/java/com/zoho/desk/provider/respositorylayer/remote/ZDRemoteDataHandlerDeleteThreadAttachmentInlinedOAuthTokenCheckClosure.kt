/*
 * Sends a delete request for one attachment of a ticket thread once the SDK hands this listener an
 * OAuth token. Token delivery and token failure each emit once on an io scheduler and run on the
 * Android main thread. A token leads to a request whose result goes to apiCallback, while a failed
 * token fetch is reported to callback instead. Each subscription is added to the shared
 * disposable, so disposing it before the hop runs stops the request or report.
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

class ZDRemoteDataHandlerDeleteThreadAttachmentInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<Void>,

    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val ticketId: String,
    private val threadId: String,
    private val attachmentId: String,
	private val apiCallback : ZDCallback<Void>
) : ZDSdkInterface {
    override fun setOAuthToken(oAuthToken: String) {

        disposable.add(Observable.just(oAuthToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // The header value is the fixed scheme prefix followed by the raw token, so a
                // token abc gives "Zoho-oauthtoken abc".
                val authorization = "Zoho-oauthtoken $it"

                val params = HashMap<String, Any>()
                params.addHeaderParams(authorization, orgId)
                handler.networkInterface.deleteThreadAttachment(
                    ticketId,
                    threadId,
                    attachmentId,
                    params
                )
                    .enqueue(apiCallback)
            })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        disposable.add(Observable.just(errorMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // No request exists on this path, so the first argument is null and the message
                // fills both text slots of the exception.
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
