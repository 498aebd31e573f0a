package app.config;

/**
 * Where a push-socket session connects: the socket host is subDomain + "." + domain.
 */
public abstract class ConnectionConfig {
    public abstract String getDomain();

    public abstract String getSubDomain();
}
