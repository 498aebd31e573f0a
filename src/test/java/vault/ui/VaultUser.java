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
        VaultSignUpActivity signUp = signUpOpen(accounts, vault, master);
        signedUpEarlier(signUp);
        return signUp;
    }

    /** Signs the user in and up on the vault's sign-up screen, which unlocks the vault (VaultSignUpObserver kind 3). */
    private static VaultSignUpActivity signUpOpen(AccountsServer accounts, VaultServer vault, String master) throws Exception {
        signIn(accounts, vault);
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
        if (signUp.getViewModel().signUpResult.getValue() instanceof ApiSuccessResponse) {
            waitFor(signUp::isFinishing);
        }
        return signUp;
    }

    /**
     * A sign-up that went through unlocks the vault and closes its screen (VaultSignUpObserver kind 3); the user
     * signed up earlier, so by now the vault is locked again.
     */
    public static void signedUpEarlier(VaultSignUpActivity signUp) throws InterruptedException {
        if (signUp.getViewModel().signUpResult.getValue() instanceof ApiSuccessResponse) {
            waitFor(signUp::isFinishing);
            VaultComponents vault = VaultRegistry.INSTANCE.forUser(10001L);
            vault.syncService.lockVault("signed up earlier");
            waitFor(() -> !vault.sessionProvider.lockState.isUnlocked());
        }
    }

    /** Signs the user in (no vault yet) and points the vault at the stand-in, with the keystore stand-in installed. */
    public static void signIn(AccountsServer accounts, VaultServer vault) throws Exception {
        System.setProperty(VaultUrlFactory.BASE_URL_PROPERTY, vault.baseUrl());
        SignedIn.signIn(accounts, "10001", "ada@example.com", "ada", false);
        AndroidKeyStoreStandIn.install();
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
        signUpOpen(accounts, vault, master);
        VaultComponents components = VaultRegistry.INSTANCE.forUser(10001L);
        if (!components.sessionProvider.lockState.isUnlocked()) {
            throw new AssertionError("the sign-up did not unlock the vault");
        }
        // The unlock's other steps (its fetches and the cipher script's queue) finish first.
        waitFor(() -> components.sessionProvider.vaultRepository.isIdle());
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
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

    /** The accounts and vault stand-ins of one test, stopped after it with the keystore stand-in. */
    public static final class Servers extends org.junit.rules.ExternalResource {
        public AccountsServer accounts;
        public VaultServer vault;

        @Override
        protected void before() throws Throwable {
            accounts = new AccountsServer();
            vault = new VaultServer();
        }

        @Override
        protected void after() {
            accounts.stop();
            vault.stop();
            AndroidKeyStoreStandIn.uninstall();
        }
    }

    /** The hub opened on its vault tab, as its vault nav opens it. */
    public static com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity openVaultTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity.class).putExtra("set_Default", 3);
        return Robolectric.buildActivity(com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity.class, intent)
                .setup().get();
    }

    /** A website login as stored from the vault's web client. */
    public static org.json.JSONObject webLogin(String name) throws org.json.JSONException {
        return new org.json.JSONObject().put("secretname", name).put("classification", "P").put("istrashed", false)
                .put("accounttype", VaultServer.WEB_ACCOUNT).put("creationtime", 1).put("lastmodifiedtime", 1);
    }

    /** The fragment the screen shows under the tag of its class, once it is there. */
    public static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentActivity screen,
            Class<T> type) throws InterruptedException {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * A website login with a file attached in a custom file column, as the vault's web client stores it: the column's
     * value (the file's column name) and the file (a data URL) encrypted with the user's key (the vault unlocked).
     */
    public static long attach(VaultServer server, VaultComponents vault, String name, String fileName, String type,
            byte[] content) throws Exception {
        String column = "customattrivalue_0";
        org.json.JSONObject customColumns = new org.json.JSONObject().put("customcol", new org.json.JSONArray().put(
                new org.json.JSONObject().put("id", "custColDiv_0").put("colname", "Attachment").put("type", "file")
                        .put("value", encrypt(vault, column, false))));
        long secret = server.putSecret(webLogin(name).put("customcolumn", android.util.Base64.encodeToString(
                customColumns.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP)));
        server.putFile(secret, column, fileName, content.length, encrypt(vault,
                "data:" + type + ";base64," + android.util.Base64.encodeToString(content, android.util.Base64.NO_WRAP), true));
        return secret;
    }

    /** The value encrypted with the user's key by the vault's cipher script (as the web client's, the same one). */
    private static String encrypt(VaultComponents vault, String value, boolean isFile) throws InterruptedException {
        AtomicReference<Object> encrypted = new AtomicReference<>();
        vault.syncRepository.keyStore.vaultRepository.encrypt(value, vault.syncRepository.keyStore.keyCache.encryptionKey,
                isFile, encrypted::set);
        waitFor(() -> encrypted.get() != null);
        return (String) encrypted.get();
    }

    /** The device's network, as the connectivity service reports it. */
    public static void network(boolean up) {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.Shadows.shadowOf(connectivity).setDefaultNetworkActive(up);
    }

    /** The operation types in the SDK's offline audit table (audits kept, not sent yet). */
    public static java.util.List<String> kept(VaultComponents vault) {
        java.util.List<String> types = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = vault.database.getOpenHelper().getReadableDatabase()
                .query("SELECT operationType FROM offline_audits_table")) {
            while (cursor.moveToNext()) {
                types.add(cursor.getString(0));
            }
        }
        return types;
    }
}
