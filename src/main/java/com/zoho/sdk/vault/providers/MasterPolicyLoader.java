/*
 * Two-argument function that turns a master-password-policy-id response into a password policy
 * published on the given MediatorLiveData. It saves the policy id to UserConfigPref first. A
 * positive id is then fetched through VaultApi, with the result normalized by
 * PasswordPolicyNormalizer, and each emission is forwarded into the mediator by LiveDataUpdater
 * kind 0. A zero or negative id publishes the default policy at once. It returns Unit, and results
 * arrive only through the mediator.
 */
package com.zoho.sdk.vault.providers;

import app.auth.ObserverAdapter;
import app.secretview.ApiResultUtilsKt;
import app.secretview.TextTransform;
import app.security.ApiRetrofitHolder;
import com.zoho.sdk.vault.model.MasterPasswordPolicyIdDetails;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.rest.VaultApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MediatorLiveData;

public final class MasterPolicyLoader extends Lambda implements Function2 {
    public final ApiRetrofitHolder repository;

    public MasterPolicyLoader(ApiRetrofitHolder retrofitHolder) {
        super(2);
        this.repository = retrofitHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object response, Object liveData) {
        final long policyId;
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) response;
        final MediatorLiveData mediatorLiveData = (MediatorLiveData) liveData;
        Intrinsics.checkNotNullParameter(apiSuccessResponse, "apiSuccessResponse");
        Intrinsics.checkNotNullParameter(mediatorLiveData, "mediatorLiveData");
        // Each level of the response, meaning the data, the operation and the details, must be
        // present, or the call throws before anything is stored.
        VaultResponse vaultResponse = (VaultResponse) apiSuccessResponse.getData();
        Intrinsics.checkNotNull(vaultResponse);
        VaultResponse.Operation operation = vaultResponse.getOperation();
        Intrinsics.checkNotNull(operation);
        MasterPasswordPolicyIdDetails masterPasswordPolicyIdDetails = (MasterPasswordPolicyIdDetails) operation.getDetails();
        Intrinsics.checkNotNull(masterPasswordPolicyIdDetails);
        ApiRetrofitHolder apiRetrofitHolder = this.repository;
        UserConfigPref userConfigPref = (UserConfigPref) apiRetrofitHolder.userConfigPref;
        policyId = masterPasswordPolicyIdDetails.getPolicyId();
        // Stores the id before branching, so 0 or a negative value is saved too.
        userConfigPref.setMasterPasswordPolicyId$library_release(policyId);
        // Example: id 5 triggers a fetch, and id 0 publishes the default policy without a network
        // call.
        if (policyId > 0) {
            // Builds the live data for the fetched policy. The normalizer raises a minimum below 8
            // to 8 and sets the maximum to 100 before the value reaches the mediator.
            MediatorLiveData policyLiveData = ApiResultUtilsKt.asLiveData(ApiResultUtilsKt.transformLiveData(((VaultApi) apiRetrofitHolder.api).getPolicyByIdNoPassSync(policyId), true, new b0.G0_2(apiRetrofitHolder, 4), PasswordPolicyNormalizer.normalizer), false, null, TextTransform.PASSTHROUGH, 3);
            // Adds the fetched stream as a source. Each of its values is copied into the mediator
            // unchanged.
            mediatorLiveData.addSource(policyLiveData, new ObserverAdapter(new LiveDataUpdater(mediatorLiveData, 0), 8));
        } else {
            // Wraps the default policy as a success. It does not pass through the normalizer.
            mediatorLiveData.setValue(new ApiSuccessResponse(ApiRetrofitHolder.defaultPasswordPolicy(), null));
        }
        return Unit.INSTANCE;
    }
}
