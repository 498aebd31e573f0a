/*
 * Concrete HTTP response built one of two ways: from response data with a streaming body, or from
 * a cached call whose body is a byte array, with every other property copied from an existing
 * response. The variant field records which constructor ran and decides how getContent turns the
 * stored body into a ByteReadChannel. Every field is final and set once in a constructor, and the
 * getters return them unchanged.
 */
package app.http.response;

import app.http.call.CachedHttpCall;
import app.http.call.HttpCall;
import app.http.date.Timestamp;
import com.zoho.accounts.lannovo.v2.scoreapp.ResponseData;

import coroutines.base.ContextElement;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.P_2;
import io.ktor.utils.io.s_2;

import vault.network.MessageHeaders;
import vault.network.ProtocolVersion;
import vault.network.StatusCode;

public final class DefaultHttpResponse extends HttpResponseBase {

    // 0: built from response data, 1: built from a cached byte body
    public final int variant;

    /**
     * Holds the response headers despite its name; getHeaders returns it.
     */
    public final MessageHeaders coroutineContext;

    public final HttpCall call;

    public final Object body;

    /**
     * Context element taken from the builder or the origin response and returned by
     * getCoroutineContext.
     */
    public final ContextElement responseData;

    public final Timestamp requestTime;

    public final Timestamp responseTime;

    public final StatusCode status;

    public final ProtocolVersion version;

    @Override
    public final MessageHeaders getHeaders() {
        return this.coroutineContext;
    }

    @Override
    public final HttpCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getContent() {
        // Variant 0 stores a channel; any other variant stores a byte array, which is passed to
        // P_2.a on each call.
        switch (this.variant) {
            case 0:
                return (ByteReadChannel) this.body;
            default:
                return P_2.a((byte[]) this.body);
        }
    }

    @Override
    public final Timestamp getRequestTime() {
        return this.requestTime;
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.responseTime;
    }

    @Override
    public final StatusCode getStatus() {
        return this.status;
    }

    @Override
    public final ProtocolVersion getVersion() {
        return this.version;
    }

    public DefaultHttpResponse(HttpCall call, ResponseData builder) {
        this.variant = 0;
        this.call = call;
        this.responseData = builder.callContext;
        this.status = builder.statusCode;
        this.version = builder.version;
        this.requestTime = builder.requestTime;
        this.responseTime = builder.responseTime;
        Object obj = builder.body;
        // A body of any other type, including null, is replaced by s_2.b rather than stored.
        ByteReadChannel channel = obj instanceof ByteReadChannel ? (ByteReadChannel) obj : null;
        this.body = channel == null ? s_2.b : channel;
        this.coroutineContext = builder.headers;
    }

    @Override
    public final ContextElement getCoroutineContext() {
        return this.responseData;
    }

    public DefaultHttpResponse(CachedHttpCall call, byte[] body, HttpResponseBase origin) {
        this.variant = 1;
        // Rejects a null call with an exception before any field is set; body and origin get no
        // such check.
        Intrinsics.checkNotNullParameter(call, "call");
        this.call = call;
        this.body = body;
        // Every property except call and body is copied from origin through its getters.
        this.status = origin.getStatus();
        this.version = origin.getVersion();
        this.requestTime = origin.getRequestTime();
        this.responseTime = origin.getResponseTime();
        this.coroutineContext = origin.getHeaders();
        this.responseData = origin.getCoroutineContext();
    }
}
