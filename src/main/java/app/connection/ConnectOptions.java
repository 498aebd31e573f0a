package app.connection;

/**
 * Feature bits asked of the server for this connection (64: cross-product messages).
 */
public final class ConnectOptions {
    public long flags;
}
