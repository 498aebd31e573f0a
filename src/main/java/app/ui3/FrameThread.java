package app.ui3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import app.connection.ConnectOptions;
import app.connection.ConnectParams;
import app.connection.ConnectionListener;
import app.errors.WebSocketException;
import app.websocket.MessageThread;
import app.websocket.WebSocketClient;

/**
 * The socket client of one push session. connect() opens a WebSocketClient on the session's
 * /pconnect URL; its TaskHandler parses what arrives, answers sequence numbers, routes control
 * and status messages to listener, and queues every message for this client's message thread.
 */
public final class FrameThread {
    /** The session's listener; its connection is the SessionConnection this client belongs to. */
    public ConnectionListener listener;
    /** The open (or opening) socket; replaced on each reconnect. */
    public volatile WebSocketClient client;
    /** 1 while the socket is up, 0 once it went down. */
    public volatile int state;
    /** Delivers queued messages to the listener, one at a time. */
    public MessageThread messageThread;
    public final LinkedBlockingQueue<Hashtable> messageQueue = new LinkedBlockingQueue<>();
    public final Logger logger = Logger.getLogger("wms");
    /** The full socket URL of the last connect; reconnects reuse it. */
    public String url;
    /** Extra handshake headers of the last connect. */
    public Hashtable requestHeaders = new Hashtable();

    public FrameThread() {
    }

    /**
     * Builds the socket URL from url plus the session's id, key, client type, option bits, extras
     * and request params, and opens the socket on it. The handshake and the reading run on the
     * socket's own threads.
     */
    public void connect(String url, ConnectOptions options, ConnectParams params, Hashtable headers, Hashtable requestParams) throws WebSocketException {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        Hashtable<String, Object> query = new Hashtable<>();
        if (params != null) {
            if (params.wmsId != null) {
                query.put("wmsid", params.wmsId);
            }
            if (params.authKey != null) {
                query.put("authkey", params.authKey);
            }
            query.put("clienttype", String.valueOf(params.clientType));
            if (params.extras != null) {
                query.putAll(params.extras);
            }
        }
        if (options != null) {
            query.put("config", String.valueOf(options.flags));
        }
        if (requestParams != null) {
            query.putAll(requestParams);
        }
        Iterator<Map.Entry<String, Object>> it = query.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            separator = '&';
        }
        this.url = sb.toString();
        this.requestHeaders = headers != null ? headers : new Hashtable();
        open();
    }

    /**
     * Opens a new socket on the last URL; the previous socket, if any, is closed first.
     */
    public void open() throws WebSocketException {
        WebSocketClient previous = this.client;
        if (previous != null && !previous.closed) {
            // The old socket must not report its end as a drop of the new one.
            previous.handler = null;
            WebSocketClient.close(previous);
        }
        WebSocketClient socket = new WebSocketClient(this.url);
        socket.handler = new TaskHandler(this, 2);
        this.client = socket;
        socket.start2();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
