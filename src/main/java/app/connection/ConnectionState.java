package app.connection;

/**
 * Where a push-socket session stands. RECONNECTED marks a socket that dropped without being asked
 * to and is waiting for (or running) a scheduled reconnect.
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTED
}
