/*
 * Supplies password-policy and recovery values for the secret editor view model, one case per
 * value of which. Case 0 turns a string into a recovery sign-in URL, and case 1 returns LiveData
 * of the captcha digest. Case 2 reduces a policy response to a PasswordPolicy, falling back to the
 * default. The default case returns LiveData of the master password policy, choosing between a
 * ready default, a background load, a fetch by id and a fetch of the id itself. Each case reads
 * its providers from the view model given at construction.
 */
package app.vault2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.autolock.AppContextHolder;
import kotlin.jvm.functions.Function1;
import tasks.BackgroundTask;
import app.livedata.LiveDataSourceObserver;
import kotlin.jvm.internal.Lambda;
import app.secretview.ApiResponseRouter;
import app.secretview.ApiResultUtilsKt;
import app.secretview.TextTransform;
import app.security.ApiRetrofitHolder;
import app.vault.dispatch.DispatchLambda;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.model.TimeInSeconds;
import com.zoho.sdk.vault.preference.CurrentUserInfoPref;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.providers.MasterPolicyLoader;
import com.zoho.sdk.vault.providers.PasswordPolicyNormalizer;
import com.zoho.sdk.vault.providers.ProviderMappers;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.ActivityFinder;
import com.zoho.sdk.vault.util.VaultUtils;

import java.net.MalformedURLException;
import java.net.URL;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;

public final class VaultPolicyFunction extends Lambda implements Function1 {

    public final int which;
    public final SecretEditorViewModel viewModel;

    public VaultPolicyFunction(SecretEditorViewModel secretEditorViewModel, int i) {
        super(1);
        this.which = i;
        this.viewModel = secretEditorViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.which;
        SecretEditorViewModel secretEditorViewModel = this.viewModel;
        switch (i) {
            // The string is stored as the view model's password first because the format call
            // reads it back from there as the second argument, after the accounts URL. A null
            // string throws at checkNotNull.
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNull(str);
                secretEditorViewModel.password = str;
                String string = ((AppContextHolder) secretEditorViewModel.loginProvider.pagedList).context.getString(R.string.RECOVERY_SIGN_IN_FROM_LOCKED_APP_URL_FORMAT, ((CurrentUserInfoPref) secretEditorViewModel.loginProvider.userInfoPref).getAccountsUrl(), secretEditorViewModel.password);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                try {
                    return new URL(string);
                } catch (MalformedURLException e) {
                    // A string that does not form a valid URL rethrows MalformedURLException
                    // unchecked.
                    throw sneakyThrow(e);
                }
            case 1:
                VaultApi vaultApi = (VaultApi) ((ApiRetrofitHolder) secretEditorViewModel.loginProvider.component).api;
                // Each call returns a new LiveData for the captcha digest request, mapped by
                // captchaDigestMapper.
                return ApiResultUtilsKt.asLiveData(vaultApi.getGetCaptchaDigest(), true, null, ProviderMappers.captchaDigestMapper, 11);
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
                // A success must carry non-null data, which is returned as the policy; an error
                // response falls back to defaultPasswordPolicy instead of failing.
                if (apiResponse instanceof ApiSuccessResponse) {
                    Object data = ((ApiSuccessResponse) apiResponse).getData();
                    Intrinsics.checkNotNull(data);
                    return (PasswordPolicy) data;
                }
                ApiRetrofitHolder apiRetrofitHolder = secretEditorViewModel.passwordPolicyProvider;
                apiRetrofitHolder.getClass();
                return ApiRetrofitHolder.defaultPasswordPolicy();
            default:
                ApiRetrofitHolder apiRetrofitHolder2 = secretEditorViewModel.passwordPolicyProvider;
                // Non-enterprise users skip every request and get a MediatorLiveData already
                // holding a success that wraps the default policy.
                if (!secretEditorViewModel.isEnterprise) {
                    apiRetrofitHolder2.getClass();
                    MediatorLiveData q = new MediatorLiveData();
                    q.setValue(new ApiSuccessResponse(ApiRetrofitHolder.defaultPasswordPolicy(), null));
                    return q;
                }
                long masterPasswordPolicyId = ((UserConfigPref) apiRetrofitHolder2.userConfig).getMasterPasswordPolicyId();
                VaultApi vaultApi2 = (VaultApi) apiRetrofitHolder2.api;
                // The stored id is used only if it is not negative and the user config was updated
                // less than 30 seconds ago. For example, id 42 with config 10 s old stays here,
                // while id -1 or config 40 s old falls through to fetching the id.
                if (masterPasswordPolicyId >= 0 && System.currentTimeMillis() - ((UserConfigPref) apiRetrofitHolder2.userConfig).getLastConfigUpdatedTime() < new TimeInSeconds(30L).getTimeInMilliseconds()) {
                    // An id of 0 is answered with the default policy, with no request.
                    if (masterPasswordPolicyId == 0) {
                        MediatorLiveData q2 = new MediatorLiveData();
                        q2.setValue(new ApiSuccessResponse(ApiRetrofitHolder.defaultPasswordPolicy(), null));
                        return q2;
                    }
                    // This compares milliseconds against the 30-second window in milliseconds, as
                    // the check above does.
                    if (System.currentTimeMillis() - ((DbStatePref) apiRetrofitHolder2.dbState).getPasswordPolicyFetchTime() < new TimeInSeconds(30L).getTimeInMilliseconds()) {
                        Long lValueOf = Long.valueOf(masterPasswordPolicyId);
                        MutableLiveData s_2 = new MutableLiveData();
                        ActivityFinder activityFinder = VaultUtils.appCache;
                        // If the policy was fetched less than 30 s ago, a BackgroundTask run on
                        // the cached pool posts into s_2, and the returned LiveData maps each
                        // posted value with policyResultMapper.
                        VaultUtils.runOnCachedPool(new BackgroundTask(lValueOf, s_2, apiRetrofitHolder2, 6));
                        return Transformations.map(s_2, ProviderMappers.policyResultMapper);
                    }
                    // With an older fetch, the policy is requested by id and normalized; for
                    // example, id 42 last fetched 40 s ago takes this path.
                    return ApiResultUtilsKt.asLiveData(ApiResultUtilsKt.transformLiveData(vaultApi2.getPolicyByIdNoPassSync(masterPasswordPolicyId), true, new b0.G0_2(apiRetrofitHolder2, 4), PasswordPolicyNormalizer.normalizer), false, null, TextTransform.PASSTHROUGH, 3);
                }
                // When the stored id cannot be used, the master policy id is requested first, and
                // q3 follows that request through ApiResponseRouter and MasterPolicyLoader.
                LiveData masterPasswordPolicyIdNoPassSync = vaultApi2.getMasterPasswordPolicyIdNoPassSync();
                MediatorLiveData q3 = new MediatorLiveData();
                Intrinsics.checkNotNullParameter(masterPasswordPolicyIdNoPassSync, "<this>");
                q3.addSource(masterPasswordPolicyIdNoPassSync, new LiveDataSourceObserver(new ApiResponseRouter(new MasterPolicyLoader(apiRetrofitHolder2), q3), 1));
                return q3;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
