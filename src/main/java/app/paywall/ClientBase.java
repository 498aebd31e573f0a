package app.paywall;

import app.errors.WebSocketException;

/**
 * What a socket client offers its users: queueing a text message and telling whether it is open.
 */
public abstract class ClientBase {
    public abstract boolean send(String message) throws WebSocketException;

    public abstract boolean isOpen();
}
