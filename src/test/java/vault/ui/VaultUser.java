package vault.ui;

import android.content.Intent;

import app.security.VaultUrlFactory;
import app.vault2.LoginViewModel;

import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultRegistry;

import errors.VaultError;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.AccountsServer;
import standin.AndroidKeyStoreStandIn;
import standin.VaultServer;

/** A signed-in user with a vault: signs up on the vault's sign-up screen and unlocks as the unlock screen does. */
public final class VaultUser {
    private VaultUser() {
    }

    /** Signs the user in, points the vault at the stand-in, signs up with the master passphrase; the sign-up screen. */
    public static VaultSignUpActivity signUp(AccountsServer accounts, VaultServer vault, String master) throws Exception {
        System.setProperty(VaultUrlFactory.BASE_URL_PROPERTY, vault.baseUrl());
        SignedIn.signIn(accounts, "10001", "ada@example.com", "ada", false);
        AndroidKeyStoreStandIn.install();
        // The vault's launcher opens the sign-up for a master passphrase only.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VaultSignUpActivity.class)
                .putExtra("isVaultPassOnly", true).putExtra("VaultPersonalAcc", true);
        VaultSignUpActivity signUp = Robolectric.buildActivity(VaultSignUpActivity.class, intent).setup().get();
        // The screen takes the master passphrase once the master password policy is fetched.
        waitFor(() -> signUp.getViewModel().passwordPolicies.getValue() instanceof ApiSuccessResponse);
        signUp.getViewModel().selectedSecretType.setValue(master);
        signUp.updateSignupState(true);
        signUp.binding.submitButton.performClick();
        waitFor(() -> signUp.getViewModel().signUpResult.getValue() != null);
        return signUp;
    }

    /** Unlocks as the unlock screen's submit does; the error that refused it, or null. */
    public static VaultError unlock(LoginViewModel login, String passphrase) throws Exception {
        AtomicReference<Object[]> outcome = new AtomicReference<>();
        login.unlock(passphrase, UnlockMode.ManualUnlock, () -> { }, (error, failed) -> outcome.set(new Object[] {error}));
        waitFor(() -> outcome.get() != null);
        // The attempt's other steps (its fetches and the cipher script's queue) finish before the next one.
        waitFor(() -> login.loginProvider.getProviderConfig().vaultRepository.isIdle());
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return (VaultError) outcome.get()[0];
    }

    /** Signs up and unlocks; the user's vault. */
    public static VaultComponents signUpAndUnlock(AccountsServer accounts, VaultServer vault, String master) throws Exception {
        signUp(accounts, vault, master);
        VaultComponents components = VaultRegistry.INSTANCE.forUser(10001L);
        VaultError error = unlock(new LoginViewModel(components.vaultDependencies), master);
        if (error != null) {
            throw error;
        }
        return components;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
