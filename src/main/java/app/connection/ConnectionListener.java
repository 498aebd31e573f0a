package app.connection;

import android.util.Log;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import app.ui3.FrameThread;

/**
 * Listens to one session's socket: schedules reconnects with growing delays after an unasked
 * disconnect, and hands control (mtype -3) and status (mtype -4) messages to the session's message
 * listener. kind is the caller's role number (9: the reverse sign-in socket).
 */
public final class ConnectionListener {
    /** Delays before the 1st, 2nd, ... reconnect; the last one repeats. */
    static final long[] RETRY_DELAYS = {2000L, 5000L, 15000L, 30000L, 60000L};

    public final SessionConnection connection;
    public final int kind;

    public ConnectionListener(SessionConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
        connection.callback = this;
    }

    /**
     * Schedules the next reconnect. The session's state stays RECONNECTED until the socket is
     * open again; a stopped session is not reconnected.
     */
    public void reconnect() {
        final SessionConnection session = this.connection;
        synchronized (session.lock) {
            if (session.stopped) {
                session.reconnecting = false;
                return;
            }
            long delay = RETRY_DELAYS[Math.min(session.retryCount, RETRY_DELAYS.length - 1)];
            session.retryCount++;
            if (session.timer != null) {
                session.timer.cancel();
            }
            session.timer = new Timer();
            session.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    FrameThread client = session.socketClient;
                    if (session.stopped || client == null) {
                        session.reconnecting = false;
                        return;
                    }
                    // Cleared before the attempt, so a failed attempt's disconnect schedules the next.
                    session.reconnecting = false;
                    try {
                        session.state = ConnectionState.CONNECTING;
                        session.connectStartTime = System.currentTimeMillis();
                        client.open();
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                        session.state = ConnectionState.RECONNECTED;
                        session.reconnecting = true;
                        reconnect();
                    }
                }
            }, delay);
        }
    }

    public void handleControlMessage(Hashtable message) {
        MessageListener listener = this.connection.messageListener;
        if (listener != null) {
            listener.handleControlMessage(message.get("msg"));
        }
    }

    public void handleStatusMessage(Hashtable message) {
        MessageListener listener = this.connection.messageListener;
        if (listener != null) {
            listener.handleStatusMessage(message.get("msg"));
        }
    }

    /**
     * Any message the server pushed, in order, on the socket's message thread.
     */
    public void handleMessage(Hashtable message) {
        MessageListener listener = this.connection.messageListener;
        if (listener != null) {
            listener.handleMessage(message);
        }
    }
}
