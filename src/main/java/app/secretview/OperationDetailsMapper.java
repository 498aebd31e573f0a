/*
 * Extracts the operation details from a VaultResponse and hands them to the wrapped block,
 * returning whatever the block returns.
 */
package app.secretview;

import com.zoho.sdk.vault.model.VaultResponse;

public final class OperationDetailsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Lambda delegate;

    /**
     * The block must also be a kotlin.jvm.internal.Lambda, or the cast fails.
     */
    public OperationDetailsMapper(kotlin.jvm.functions.Function1 block) {
        super(1);
        this.delegate = (kotlin.jvm.internal.Lambda) block;
    }

    public final Object invoke(Object obj) {
        VaultResponse.Operation operation;
        VaultResponse vaultResponse = (VaultResponse) obj;
        Object details;
        // A null response, or a response without an operation, gives null details, so the block
        // must accept null.
        if (vaultResponse != null && (operation = vaultResponse.getOperation()) != null) {
            details = operation.getDetails();
        } else {
            details = null;
        }
        return ((kotlin.jvm.functions.Function1) this.delegate).invoke(details);
    }
}
