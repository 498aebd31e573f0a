/*
 * Abstract base that subclasses fill in with the call, body channel, timing, status and version,
 * sharing one final toString.
 */
package app.http.response;

import app.http.call.HttpCall;
import app.http.date.Timestamp;
import app.paywall.ResponseUtils;

import kotlinx.coroutines.CoroutineScope;

import io.ktor.utils.io.ByteReadChannel;

import vault.network.HttpMessage;
import vault.network.ProtocolVersion;
import vault.network.StatusCode;

public abstract class HttpResponseBase implements HttpMessage, CoroutineScope {
    @Override // java.lang.Object
    public final String toString() {
        // Renders as HttpResponse[url, status], taking the URL from the request that
        // ResponseUtils.getRequest resolves for this response.
        return "HttpResponse[" + ResponseUtils.getRequest(this).getUrl() + ", " + getStatus() + "]";
    }

    public abstract HttpCall getCall();

    public abstract ByteReadChannel getContent();

    public abstract Timestamp getRequestTime();

    public abstract Timestamp getResponseTime();

    public abstract StatusCode getStatus();

    public abstract ProtocolVersion getVersion();
}
