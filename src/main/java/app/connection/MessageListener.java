package app.connection;

/**
 * Receives what the server pushes on a session: status messages (mtype -4), control messages
 * (mtype -3) and every other message.
 */
public interface MessageListener {
    void handleStatusMessage(Object message);

    default void handleControlMessage(Object message) {
    }

    default void handleMessage(java.util.Hashtable message) {
    }
}
