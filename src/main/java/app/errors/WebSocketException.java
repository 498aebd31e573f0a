package app.errors;

/** Thrown by the app's WebSocket client when connecting, the handshake, reading or writing fails. */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
