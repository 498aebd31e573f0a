/*
 * Login-flow callback that decides when startup counts as checked and what loginResult gets; the
 * mode is fixed at construction. Mode 1 handles the unlock response. An error is published at
 * once. A success with offline data ready is either published directly or first followed by a
 * license-details request, whose response goes to a new mode-0 handler. Mode 0 publishes that
 * response and marks startup checked only on success. Every branch that publishes also clears
 * unlockInProgress first.
 */
package app.vault2;

import androidx.lifecycle.MediatorLiveData;

import app.vault.dispatch.DispatchLambda;

import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.rest.VaultApi;

import app.security.ApiRetrofitHolder;
import app.security.SecretVaultRepository;

import kotlin.Unit;
import app.livedata.LiveDataSourceObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.secretview.ApiResultUtilsKt;

public final class LicenseCheckHandler extends Lambda implements Function1 {
    public final LoginViewModel owner;
    /**
     * 0 handles the license-details response; any other value takes the unlock branch.
     */
    public final int mode;

    public LicenseCheckHandler(LoginViewModel loginViewModel, int i) {
        super(1);
        this.mode = i;
        this.owner = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.owner;
        switch (i) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                boolean success = apiResponse instanceof ApiSuccessResponse;
                if (success) {
                    loginViewModel.startupChecked = true;
                }
                // Cleared before publishing, so observers reacting to loginResult already see the
                // unlock as finished.
                loginViewModel.unlockInProgress.set(false);
                loginViewModel.loginResult.setValue(apiResponse);
                return unit;
            default:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                boolean success2 = apiResponse2 instanceof ApiSuccessResponse;
                MediatorLiveData loginResult = loginViewModel.loginResult;
                if (!success2) {
                    // Neither a success nor an error, e.g. a loading state: nothing is published,
                    // and the unlock stays marked in progress until the next value.
                    if (!(apiResponse2 instanceof ApiErrorResponse)) {
                        return unit;
                    }
                    loginViewModel.unlockInProgress.set(false);
                    loginResult.setValue(apiResponse2);
                    return unit;
                } else if (loginViewModel.loginProvider.isOfflineDataReady()) {
                    SecretVaultRepository secretVaultRepository = (SecretVaultRepository) loginViewModel.loginProvider.dataSource;
                    VaultInfoPref vaultInfoPref = (VaultInfoPref) secretVaultRepository.secureDataDecryptor;
                    // Organisation users fetch license details on every unlock. Other users fetch
                    // them only until the app-state preference says they have been fetched.
                    if (vaultInfoPref.isOrgUser() || !((AppStatePref) secretVaultRepository.appStatePref).isLicenseDetailsFetched()) {
                        MediatorLiveData liveDataSource = ApiResultUtilsKt.asNonNullLiveData(((VaultApi) secretVaultRepository.vaultApi).getLicenseDetailsLive(), new b0.G0_2(secretVaultRepository, 2));
                        LicenseCheckHandler licenseCheckHandler = new LicenseCheckHandler(loginViewModel, 0);
                        // The unlock success itself is not published here. loginResult gets the
                        // license-details response instead, through the mode-0 handler wrapped in
                        // LiveDataSourceObserver.
                        loginResult.addSource(liveDataSource, new LiveDataSourceObserver(licenseCheckHandler, 5));
                        return unit;
                    }
                    loginViewModel.startupChecked = true;
                    loginViewModel.unlockInProgress.set(false);
                    loginResult.setValue(apiResponse2);
                    return unit;
                } else {
                    // No offline data on this device yet (the vault was never opened here): the
                    // unlock still checks online (OPEN_VAULT), so startup does not count as checked.
                    loginViewModel.unlockInProgress.set(false);
                    loginResult.setValue(apiResponse2);
                    return unit;
                }
        }
    }
}
