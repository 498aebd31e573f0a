package com.zoho.search.android.client.networks.oksse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The type Ok http sse.
 */
public class OkHttpSSE {
    private final OkHttpClient client;

    /**
     * Instantiates a new Ok http sse.
     */
    public OkHttpSSE() {
        // A read timeout of 0 disables it, so a stream that stays idle between events is never cut
        // off by the client.
        this(new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build());
    }

    /**
     * Instantiates a new Ok http sse.
     *
     * @param client the client
     */
    public OkHttpSSE(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Gets client.
     *
     * @return the client
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * New server sent event server sent event.
     *
     * @param request  the request
     * @param listener the listener
     * @return the server sent event
     */
    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        ServerSentEventImpl sse = new ServerSentEventImpl(request, listener);
        sse.connect(client);
        return sse;
    }
}
