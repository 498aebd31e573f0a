/*
 * Posts an e-mail reply on a ticket once an OAuth token is supplied, or fails through callback
 * when the token fetch fails. The token arrives on an io thread and is handled on the main thread.
 * There the code builds auth headers and a body map, then enqueues sendEmailReply with
 * inlinedCallback. The body is built in a fixed order: defaults first, then content, then caller
 * options, then sender and recipient. That order decides which value wins for each key.
 * Subscriptions are added to the shared CompositeDisposable, so disposing it cancels work that has
 * not run yet.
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
import retrofit2.Callback
import com.zoho.desk.provider.threads.ZDThreadDetail

class ZDRemoteDataHandlerSendEmailReplyInlinedOAuthTokenCheckClosure(
    private val disposable: CompositeDisposable,
    private val callback: ZDCallback<ZDThreadDetail>,
    private val handler: ZDRemoteDataHandler,
    private val orgId: String,
    private val content: String,
    private val optionalParams: HashMap<String, Any>?,
    private val from: String,
    private val to: String,
    private val ticketId: String,
    private val inlinedCallback: ZDCallback<ZDThreadDetail>) : ZDSdkInterface {

    override fun setOAuthToken(oAuthToken: String) {
        disposable.add(Observable.just(oAuthToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { oauthToken ->
                    val finalAuthToken = "Zoho-oauthtoken $oauthToken"
                    val headerPara = hashMapOf<String, Any>()
                    headerPara.addHeaderParams(finalAuthToken, orgId)
                    // The channel EMAIL and the plainText content type are only defaults; the
                    // merge below can replace either one.
                    val bodyParams = hashMapOf<String, Any>(
                            "channel" to "EMAIL",
                            "contentType" to "plainText"
                    ).also {
                        it["content"] = content
                        // The caller's options are merged last, so they override channel,
                        // contentType and even content; for example {channel: "OTHER"} leaves
                        // channel as "OTHER" and skips the sender block. A null map adds nothing.
                        it.putAll(optionalParams ?: hashMapOf())
                    }
                    // Sender and recipient only apply when the reply still goes out as an e-mail
                    if (bodyParams["channel"] == "EMAIL") {
                        // These are set after the merge, so they overwrite any fromEmailAddress or
                        // to passed in optionalParams.
                        bodyParams["fromEmailAddress"] = from
                        bodyParams["to"] = to
                    }
                    handler.networkInterface.sendEmailReply(ticketId, headerPara, bodyParams)
                            .enqueue(inlinedCallback)
                })
    }

    override fun onOAuthTokenFetchFailed(errorMessage: String, errorCode: Int) {
        // A token failure never reaches inlinedCallback; only callback hears about it, with a null
        // call argument.
        disposable.add(Observable.just(errorMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    callback.onFailure(null, ZDBaseException(message, errorCode, message, null))
                })
    }
}
