package app.connection;

import java.util.Hashtable;

/**
 * The push-socket sessions of this process, one per wms id.
 */
public final class ConnectionRegistry {
    /** wms id to its SessionConnection. */
    public static final Hashtable sessions = new Hashtable();

    private ConnectionRegistry() {
    }

    /**
     * Returns the session for wmsId, creating and registering it on first use.
     */
    public static SessionConnection getConnection(String wmsId) {
        synchronized (sessions) {
            SessionConnection connection = (SessionConnection) sessions.get(wmsId);
            if (connection == null) {
                connection = new SessionConnection(wmsId);
                sessions.put(wmsId, connection);
            }
            return connection;
        }
    }
}
