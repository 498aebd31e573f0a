/*
 * Normalizes a password-policy response in place. It digs out the PasswordPolicy from the
 * response's operation details, raises a minimum length below 8 to 8, and sets the maximum to 100.
 * It returns the same response object. It is used as a shared singleton, for example by
 * MasterPolicyLoader when transforming a fetched policy.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordPolicyNormalizer extends Lambda implements Function1 {
    public static final PasswordPolicyNormalizer normalizer = new PasswordPolicyNormalizer(1);

    public PasswordPolicyNormalizer(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) obj;
        Intrinsics.checkNotNullParameter(apiSuccessResponse, "apiSuccessResponse");
        // Any missing level, meaning the data, the operation or the details, throws NPE instead of
        // passing an unnormalized policy through.
        VaultResponse vaultResponse = (VaultResponse) apiSuccessResponse.getData();
        Intrinsics.checkNotNull(vaultResponse);
        VaultResponse.Operation operation = vaultResponse.getOperation();
        Intrinsics.checkNotNull(operation);
        PasswordPolicy policy = (PasswordPolicy) operation.getDetails();
        Intrinsics.checkNotNull(policy);
        // Example: a minimum of 4 becomes 8, and a minimum of 10 is kept. The maximum is set to
        // 100 in every case.
        if (policy.getMinimumLength() < 8) {
            policy.setMinimumLength(8);
        }
        policy.setMaximumLength(100);
        return apiSuccessResponse;
    }
}
