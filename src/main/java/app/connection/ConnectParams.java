package app.connection;

import java.util.Hashtable;

/**
 * Who connects: the session's wms id, its auth key, the client type and any extra query values.
 */
public final class ConnectParams {
    public String wmsId;
    public String authKey;
    public int clientType;
    public Hashtable<String, String> extras;
}
