package app.secretview;

import com.zoho.sdk.vault.model.VaultResponse;

/**
 * Gives the response's operation details to the delegate, or null when the response or its
 * operation is missing.
 */
public final class OperationDetailsMapper extends Cd.n_2 implements Bd.k_2 {
    public final Cd.n_2 delegate;

    /**
     * The block must also be a Cd.n_2, or the cast fails.
     */
    public OperationDetailsMapper(Bd.k_2 block) {
        super(1);
        this.delegate = (Cd.n_2) block;
    }

    public final Object invoke(Object obj) {
        VaultResponse.Operation operation;
        VaultResponse vaultResponse = (VaultResponse) obj;
        Object details;
        if (vaultResponse != null && (operation = vaultResponse.getOperation()) != null) {
            details = operation.getDetails();
        } else {
            details = null;
        }
        return ((Bd.k_2) this.delegate).invoke(details);
    }
}
