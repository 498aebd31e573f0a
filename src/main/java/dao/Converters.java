package dao;

import app.security.VaultEnumConverters;

import com.zoho.sdk.vault.model.RequestStatus;

/**
 * The vault database's type converters as the generated DAO code calls them statically; each
 * hands on to VaultEnumConverters.
 */
public final class Converters {
    private Converters() {
    }

    public static int fromRequestStatus(RequestStatus requestStatus) {
        return VaultEnumConverters.requestStatusCode(requestStatus);
    }
}
