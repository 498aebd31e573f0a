/*
 * Once request headers are ready, this signs them with a fresh timestamp and sends a close-session
 * call chosen by the session's type. The reply goes to CloseParticularWebSessionResponseCallback.
 * A header failure goes straight to the SessionResponseListener.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.LannoVoHeaderCallback
import com.zoho.accounts.lannovo.v2.listener.SessionResponseListener
import com.zoho.accounts.lannovo.v2.model.ActiveSessions
import app.model2.CloseWebSessionResponse
import com.zoho.accounts.lannovo.v2.network.ApiClient
import com.zoho.accounts.lannovo.v2.network.ApiInterface

import retrofit2.Call

class NetworkUtilCloseParticularWebSessionClosure(
    private val session: ActiveSessions,
    private val activity: Activity,
    private val sessionResponseListener: SessionResponseListener
) : LannoVoHeaderCallback {

    override fun headerSuccess(headers: HashMap<String, String>?) {
        val hashMap = headers!!
        // ts is computed once and passed both to signatureHeader and to whichever getQueryMap call
        // runs, so the signature and the query use the same timestamp.
        val ts = System.currentTimeMillis().toString()

        // This is called on the same map that is then handed to ApiClient, and its return value is
        // not used.
        MyZohoUtil().signatureHeader(ts, hashMap)
        val apiInterface = ApiClient.getClient(hashMap).create(ApiInterface::class.java)

        // session type: 0 = ZApp, 1 = third party, 2 = web
        val response: Call<CloseWebSessionResponse>? = when (session.type) {
            // Only the ZApp call takes a client id, and it is asserted non-null, so a type 0
            // session without one throws here.
            0 ->{
                apiInterface.closeParticularZAppSession(
                    "self",
                    "self",
                    session.clientId!!,
                    session.sessionId,
                    MyZohoUtil().getQueryMap(ts)
                )}
            1 ->{
                apiInterface.closeParticularTPSession(
                    "self",
                    "self",
                    session.sessionId,
                    MyZohoUtil().getQueryMap(ts)
                        )}
            2 ->{
                apiInterface.closeParticularWebSession(
                    "self",
                    "self",
                    session.sessionId,
                    MyZohoUtil().getQueryMap(ts)
                )}
            else -> {
                // Any type other than 0, 1 or 2 produces no call. Nothing is enqueued and the
                // listener is never notified.
                null
            }
        }
        response?.enqueue(
            CloseParticularWebSessionResponseCallback(
                activity,
                sessionResponseListener
            )
        )

    }

    override fun headerFailure(message: String?) {
        // A null message throws instead of reaching the listener.
        sessionResponseListener.onFailure(message!!)
    }

}
