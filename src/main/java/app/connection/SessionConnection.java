package app.connection;

import java.util.Hashtable;
import java.util.Timer;

import app.ui3.FrameThread;
import holders.ValueHolder;

/**
 * One push-socket session (one wms id): its config, its socket client, its state and the
 * reconnect bookkeeping. Fields that several threads change are read and written under lock or
 * are volatile.
 */
public final class SessionConnection {
    public final String wmsId;
    public final Object lock = new Object();
    /** Where to connect; set before the first connect. */
    public ValueHolder config;
    /** The socket client; created lazily under lock. */
    public FrameThread socketClient;
    /** Told about state changes of the socket; the listener registers itself here. */
    public ConnectionListener callback;
    /** Gets the messages the server pushes. */
    public MessageListener messageListener;
    public volatile ConnectionState state = ConnectionState.DISCONNECTED;
    /** Runs the scheduled reconnect; a cancelled timer is replaced, never reused. */
    public Timer timer;
    /** The session was stopped on purpose: no reconnect follows a disconnect. */
    public volatile boolean stopped;
    /** A reconnect is scheduled or running. */
    public volatile boolean reconnecting;
    /** The next disconnect was asked for, so it is reported as DISCONNECTED. */
    public volatile boolean disconnectRequested;
    public int retryCount;
    /** Replaces subDomain.domain as the socket host when set. */
    public String hostOverride;
    public long connectStartTime;
    public Hashtable requestHeaders = new Hashtable();
    public Hashtable requestParams = new Hashtable();

    public SessionConnection(String wmsId) {
        this.wmsId = wmsId;
    }
}
