package holders;

import app.config.ConnectionConfig;
import auth.dto.DeviceRevAuthResponseBody;

/**
 * A connection config backed by a value; kind says what the value is. Kind 27: the reverse
 * sign-in response, which names the socket's domain and subdomain.
 */
public final class ValueHolder extends ConnectionConfig {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public String getDomain() {
        return ((DeviceRevAuthResponseBody) this.value).getDomain();
    }

    @Override
    public String getSubDomain() {
        return ((DeviceRevAuthResponseBody) this.value).getSubDomain();
    }
}
