/*
 * Describes a network load as a status plus an optional error, with shared constants for the
 * loaded and loading states that carry no error. Equality is by value, so a newly built
 * NetworkState with the same status and a null error equals the matching constant.
 */
package secretlist;


import errors.VaultError;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {

    public static final NetworkState LOADED = new NetworkState(RequestStatus2.SUCCESS, null);

    public static final NetworkState LOADING = new NetworkState(RequestStatus2.RUNNING, null);

    // The same two states under the names the list refresh reports them (G0_2 kind 16).
    public static final NetworkState running = LOADING;

    public static final NetworkState success = LOADED;

    public final RequestStatus2 status;

    /**
     * Null in LOADED and LOADING; SecretPageCallback sets it together with FAILED.
     */
    public final VaultError exception;

    public NetworkState(RequestStatus2 requestStatus2, VaultError vaultError) {
        this.status = requestStatus2;
        this.exception = vaultError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.status == networkState.status && Intrinsics.areEqual(this.exception, networkState.exception);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        VaultError vaultError = this.exception;
        // A null error adds 0, so the two shared states hash by status alone.
        return hashCode + (vaultError == null ? 0 : vaultError.hashCode());
    }

    @Override
    public final String toString() {
        return "NetworkState(status=" + this.status + ", exception=" + this.exception + ')';
    }
}
