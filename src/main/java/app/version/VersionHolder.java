/*
 * Routes many UI and asynchronous callbacks through one object. Each interface method switches on
 * kind and casts target to the type that kind expects, so a mismatched kind and target fail with
 * ClassCastException only when the callback fires. The kinds cover account screens (walkthrough,
 * profile editing, recovery, secondary-device setup, sessions, password change), vault unlock and
 * secret deletion, migration retry, and coroutine continuations resumed with result maps. Two
 * extra constructors give a holder whose target is an empty HashSet, which VersionSet reads under
 * its lock, or an AtomicBoolean. The kind is fixed at construction, while target is a public
 * mutable field.
 */
package app.version;

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;

import com.zoho.accounts.lannovo.v2.listener.SetupSecondaryDeviceListener;
import com.zoho.accounts.lannovo.v2.listener.GetUserDataListener;
import com.zoho.accounts.lannovo.v2.model.response.Profile;
import app.callbacks2.PairListener;
import recovery.RecoveryMessageListener;
import app.callbacks2.MapResultListener;
import app.callbacks2.MessageListener;
import app.callbacks2.TaskListener;
import app.callbacks2.VoidListener;

import app.core.IndexedCallback;

import kotlin.coroutines.Continuation;

import app.dialogs.AutoDismissDialogFragment;

import zennonix.feedback.AppShareHelper;

import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.network.LoginHelper;

import app.oauth.ActivityCallback;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.notification.ViewUtilsKt;

import com.zoho.sdk.vault.util.HandlerExecutor;

import app.resources.VariantHolder;



import app.secret.TpaSecretHelper;

import app.secretview.ApiResultUtilsKt;
import app.secretview.SuccessMessageMapper;

import app.settings.CloseAccountCallback;
import app.settings.FunctionObserver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;

import app.vault.ui2.VaultPasswordFragment;
import app.vault.ui2.VaultUnlockFailureListener;
import app.vault.ui2.VaultUnlockSuccessListener;

import app.vault2.LoginViewModel;

import com.zoho.accounts.lannovo.v2.model.request.ChangePasswordMobile;
import com.zoho.accounts.lannovo.v2.model.request.ChangePasswordRequest;

import vault.ui.DetailsCallback;
import vault.ui.PasswordDetailsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ChangePasswordActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.EditProfilePicActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ProfileEditActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment;
import com.zoho.accounts.zohoaccounts.IAMConfig;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.WebSessionHandler;
import com.zoho.sdk.vault.model.VaultResponse;
import com.zoho.sdk.vault.providers.SecretSyncLambda;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.VaultApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code kind} selects which target type and behaviour apply.
 */
public final class VersionHolder implements SetupSecondaryDeviceListener, TaskListener, MapResultListener, VoidListener, BiometricCallback, MessageListener, OnCompleteListener,
        PairListener, GetUserDataListener, RecoveryMessageListener {

    /**
     * Volatile static slot for a shared holder, so a write made on one thread is visible to
     * readers on others.
     */
    public static volatile VersionHolder instance;
    /**
     * Picks the branch in every switch and so the concrete type target is cast to; any kind not
     * named in a switch falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Depending on kind this is an activity, a fragment, a TaskCompletionSource, a Continuation, a
     * HashSet or an AtomicBoolean.
     */
    public Object target;

    /**
     * Nothing checks that target matches kind; a wrong pairing only surfaces as a
     * ClassCastException in whichever callback runs first.
     */
    public VersionHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noop() {}

    /**
     * TaskListener's and VoidListener's cancel: the same action as onClick for this kind.
     */
    @Override
    public void cancel() {
        onClick();
    }

    @Override
    public void onClick() {
        // Kind 3 moves the walkthrough on, kind 9 opens this package's system details page, and
        // kind 13 and the default both open security settings only when the activity reports
        // unenrolled hardware.
        switch (this.kind) {
            case 3: {
                int state = WalkthroughActivity.NO_FLAG;
                ((WalkthroughActivity) this.target).proceed();
                return;
            }
            case 9: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = LannoVoApplication.appContext;
                // The package URI is built from the package name of TpaSecretHelper's app context,
                // giving a URI of the form package:<name> for the details screen.
                Uri uri = Uri.fromParts("package", TpaSecretHelper.getAppContext().getPackageName(), null);
                intent.setData(uri);
                ((EditProfilePicActivity) this.target).startActivityForResult(intent, 107);
                return;
            }
            case 13: {
                PasswordLessActivity activity = (PasswordLessActivity) this.target;
                // When the hardware is already enrolled nothing happens; the user is sent to
                // security settings only so they can enroll.
                if (activity.isHardwareNotEnrolled()) {
                    activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                }
                return;
            }
            default: {
                // The default branch assumes an EditModeActivity and applies the same enrollment
                // check as kind 13.
                EditModeActivity activity = (EditModeActivity) this.target;
                if (activity.isHardwareNotEnrolled()) {
                    activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                }
                return;
            }
        }
    }

    @Override
    public void onResponse2(ZohoUser data) {}

    @Override
    public void onAuthenticationSkipped() {
        String empty = "";
        switch (this.kind) {
            // Kind 12 closes the account of the current user; skipping authentication runs exactly
            // the same close flow as success does.
            case 12: {
                ZohoAccountSettingPage context = (ZohoAccountSettingPage) this.target;
                IAMOAuth2SDK.Companion.getInstance(context);
                UserData user = IAMOAuth2SDKImpl.currentUser;
                // With no current user set, nothing is started and the call simply returns.
                if (user != null) {
                    CloseAccountCallback callback = new CloseAccountCallback(context, user);
                    // The callback is stored on the SDK and the user bound before either close
                    // path runs, so the web-session path below reads back this same stored
                    // callback.
                    IAMOAuth2SDKImpl.tokenCallback = callback;
                    IAMOAuth2SDKImpl.bindUser(user);
                    // With web sessions enabled the close goes through WebSessionHandler;
                    // otherwise a dialog is shown unless the activity is finishing, in which case
                    // no dialog is shown.
                    if (IAMConfig.instance.webSessionEnabled) {
                        WebSessionHandler.Companion.getClass();
                        WebSessionHandler.Companion.getInstance().closeAccount(context, user, IAMOAuth2SDKImpl.tokenCallback);
                    } else if (context.isFinishing()) {
                        IAMErrorCodes codes = IAMErrorCodes.NETWORK_ERROR;
                    } else {
                        CloseAccountDialogFragment.Companion.getClass();
                        CloseAccountDialogFragment dialogFragment = new CloseAccountDialogFragment();
                        // The dialog gets the callback and user as fields before show, so they are
                        // in place when it starts.
                        dialogFragment.callback = callback;
                        dialogFragment.userData = user;
                        dialogFragment.show(context.getSupportFragmentManager(), "");
                    }
                }
                return;
            }
            default: {
                // Default kind: biometric vault unlock for a VaultPasswordFragment using a token
                // stored per user.
                VaultPasswordFragment fragment = (VaultPasswordFragment) this.target;
                FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
                // The loader shown here is the one onAuthenticationFailed dismisses for this same
                // kind.
                fragment.loaderDialog.show(manager, "loader");
                LoginViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Context appContext = LannoVoApplication.appContext;
                String myzoho = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                // The preference key is the fixed prefix followed by the current user id; for
                // example, id 42 gives vault_bio_unlock_token42.
                String key = "vault_bio_unlock_token".concat(myzoho == null ? "" : myzoho);
                Intrinsics.checkNotNullParameter(key, "key");
                // The token is read from VariantHolder's preferences, not the shared preferences
                // used for the user id; a missing token is passed to unlock as an empty string.
                String code = new VariantHolder(context).getPrefs().getString(key, null);
                // Listener index 1 marks this skipped-authentication path; onAuthenticationSuccess
                // passes index 2 to the same listener classes.
                viewModel.unlock(
                        code != null ? code : empty,
                        UnlockMode.BiometricUnlock,
                        new VaultUnlockSuccessListener(fragment, 1),
                        new VaultUnlockFailureListener(fragment, 1)
                );
                return;
            }
        }
    }

    @Override
    public void onComplete(Task result) {
        // Only failure is forwarded: a failed task sets its exception on the target
        // TaskCompletionSource, and a successful task leaves the source untouched.
        if (!result.isSuccessful()) {
            Exception exception = result.getException();
            // A failed task with no exception throws NullPointerException here, before the source
            // is completed.
            Objects.requireNonNull(exception);
            ((TaskCompletionSource) this.target).setException(exception);
        }
    }

    @Override
    public void onAuthenticationSuccess() {
        String empty = "";
        // Identical to onAuthenticationSkipped except that the unlock listeners receive index 2,
        // so they can tell success from skip.
        switch (this.kind) {
            case 12: {
                ZohoAccountSettingPage context = (ZohoAccountSettingPage) this.target;
                IAMOAuth2SDK.Companion.getInstance(context);
                UserData user = IAMOAuth2SDKImpl.currentUser;
                if (user != null) {
                    CloseAccountCallback callback = new CloseAccountCallback(context, user);
                    IAMOAuth2SDKImpl.tokenCallback = callback;
                    IAMOAuth2SDKImpl.bindUser(user);
                    if (IAMConfig.instance.webSessionEnabled) {
                        WebSessionHandler.Companion.getClass();
                        WebSessionHandler.Companion.getInstance().closeAccount(context, user, IAMOAuth2SDKImpl.tokenCallback);
                    } else if (context.isFinishing()) {
                        IAMErrorCodes codes = IAMErrorCodes.NETWORK_ERROR;
                    } else {
                        CloseAccountDialogFragment.Companion.getClass();
                        CloseAccountDialogFragment dialogFragment = new CloseAccountDialogFragment();
                        dialogFragment.callback = callback;
                        dialogFragment.userData = user;
                        dialogFragment.show(context.getSupportFragmentManager(), "");
                    }
                }
                return;
            }
            default: {
                VaultPasswordFragment fragment = (VaultPasswordFragment) this.target;
                FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");
                fragment.loaderDialog.show(manager, "loader");
                LoginViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                Context appContext = LannoVoApplication.appContext;
                String myzoho = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                String key = "vault_bio_unlock_token".concat(myzoho == null ? "" : myzoho);
                Intrinsics.checkNotNullParameter(key, "key");
                String code = new VariantHolder(context).getPrefs().getString(key, null);
                // Index 2 is what separates the success path from the skipped one inside the
                // success and failure listeners.
                viewModel.unlock(
                        code != null ? code : empty,
                        UnlockMode.BiometricUnlock,
                        new VaultUnlockSuccessListener(fragment, 2),
                        new VaultUnlockFailureListener(fragment, 2)
                );
                return;
            }
        }
    }

    @Override
    public void onReset() {
        // Runs after the secondary-device prompt is enabled: it closes the loader, shows the
        // confirmation, and then chooses the next screen.
        SetupSecondaryActivity activity = (SetupSecondaryActivity) this.target;
        activity.loadingDialog.dismiss();
        String msg = activity.getString(R.string.prompt_enabled);
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        Intrinsics.checkNotNullParameter(activity, "context");
        ViewUtilsKt.showToast(activity, msg);
        ZohoUser user = activity.zohoUser;
        if (user == null) {
            // An unset zohoUser raises Kotlin's uninitialized-property exception; the throw after
            // it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
            throw null;
        }
        // A user with sync enabled goes back to the landing screen; any other user is sent to
        // recovery setup.
        if (user.isSyncEnabled()) {
            activity.returnToLanding();
            return;
        }
        SetupSecondaryActivity.openRecoverySetup(activity);
    }

    @Override
    public void onError(String errorMessage) {
        switch (this.kind) {
            case 6: {
                // Kind 6 requires a non-null message (otherwise a NullPointerException is thrown),
                // closes the sessions loader and shows that message.
                Intrinsics.checkNotNull(errorMessage);
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                AutoDismissDialogFragment loadingDialog = activity.loadingDialog;
                if (loadingDialog == null) {
                    // An unset loadingDialog raises Kotlin's uninitialized-property exception
                    // instead of dismissing.
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                loadingDialog.dismiss();
                ViewUtilsKt.showToast(activity, errorMessage);
                return;
            }
            case 8: {
                // Kind 8 ignores errorMessage and shows the generic error string instead.
                int state = ChangePasswordActivity.state;
                Context activity = (ChangePasswordActivity) this.target;
                String msgOnError = activity.getString(com.zoho.accounts.phonecode.R.string.ERROR_OCCURED);
                Intrinsics.checkNotNullExpressionValue(msgOnError, "getString(...)");
                ViewUtilsKt.showToast(activity, msgOnError);
                return;
            }
            default: {
                // Default: the continuation resumes with a one-entry map keyed "failed", so the
                // waiting coroutine gets a value rather than an exception; for example, "timeout"
                // gives {failed=timeout}, and a null message is stored as "".
                HashMap map = new HashMap<>();
                map.put("failed", errorMessage == null ? "" : errorMessage);
                ((Continuation) this.target).resumeWith(map);
                return;
            }
        }
    }

    @Override
    public void onAuthenticationFailed() {
        switch (this.kind) {
            // Kind 12 ignores a failed attempt; every other kind dismisses the unlock loader,
            // allowing state loss so the dismissal does not throw once the fragment's state is
            // saved.
            case 12:
                break;
            default:
                ((VaultPasswordFragment) this.target).loaderDialog.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onResultMap(HashMap map) {
        switch (this.kind) {
            // Kind 6 uses the map to configure the API client and asks for the user's own details,
            // including web, third-party and app sessions.
            case 6: {
                // The nonce is the current time in milliseconds as a decimal string, so each
                // request carries a fresh value.
                String nonce = String.valueOf(System.currentTimeMillis());
                AccountsApi api = ApiClientFactory.createDefault(map).create(AccountsApi.class);
                ZohoUser user = AccountSessionHelper.getCurrentUser();
                String deviceToken;
                // With no current user the device_token parameter is null and the request is still
                // sent.
                if (user != null) {
                    deviceToken = user.deviceToken;
                } else {
                    deviceToken = null;
                }
                HashMap params = MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", nonce));
                params.put("include", "WebSessions,TPAppSessions,ZohoAppSessions");
                // The response is handled by IndexedCallback with kind 6 on the sessions activity.
                api.getUserDetails("self", "self", params).enqueue(new IndexedCallback((ActiveSessionsActivity) this.target, 6));
                return;
            }
            case 8: {
                // Kind 8 builds a password change from the two edit fields, read at the moment the
                // map arrives, and sends it with the same device-token and nonce parameters.
                String nonce = String.valueOf(System.currentTimeMillis());
                AccountsApi api = ApiClientFactory.createDefault(map).create(AccountsApi.class);
                ChangePasswordActivity activity = (ChangePasswordActivity) this.target;
                String currentPassword = String.valueOf(((AppCompatEditText) activity.getBinding().currentPassword).getText());
                String newPassword = String.valueOf(((AppCompatEditText) activity.getBinding().newPassword).getText());
                ChangePasswordRequest request = new ChangePasswordRequest(new ChangePasswordMobile(currentPassword, newPassword, false, false));
                ZohoUser user = AccountSessionHelper.getCurrentUser();
                String deviceToken;
                if (user != null) {
                    deviceToken = user.deviceToken;
                } else {
                    deviceToken = null;
                }
                // The response goes to IndexedCallback kind 8 on the same activity, which handles
                // success and failure.
                api.resetPassword("self", "self", request, MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", nonce))).enqueue(new IndexedCallback(activity, 8));
                return;
            }
            default:
                ((Continuation) this.target).resumeWith(map);
                return;
        }
    }

    @Override
    public void onHide() {
        switch (this.kind) {
            case 2: {
                // Kind 2: the retry choice on the migration failure dialog restarts the sync on
                // MigrationV2Activity with ActivityCallback kind 0.
                AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2 => onFailure => Update Failed popup => migrateFromV1ToV2 again");
                MigrationV2Activity activity = (MigrationV2Activity) this.target;
                activity.getClass();
                AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2");
                LoginHelper helper = new LoginHelper();
                ActivityCallback callback = new ActivityCallback(activity, 0);
                AppShortcuts.log("Migration v2sync");
                helper.v2sync(activity, callback);
                return;
            }
            default:
                ((PasswordDetailsFragment) this.target).dialog = null;
                return;
        }
    }

    @Override
    public void onShow() {
        switch (this.kind) {
            case 2:
                AppShortcuts.log("APP MIGRATION => V1 to V3 => MigrationV2Activity => migrateFromV1ToV2  => onFailure => Update Failed popup => openFeedback");
                // Kind 2: the other choice on the migration failure dialog opens feedback from the
                // migration activity.
                AppShareHelper.instance.openFeedback((MigrationV2Activity) this.target);
                return;
            default: {
                // Default confirms deletion: it clears the dialog reference, shows the loader, and
                // deletes the fragment's secret.
                PasswordDetailsFragment fragment = (PasswordDetailsFragment) this.target;
                fragment.dialog = null;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                fragment.loadingDialog.show(childFragmentManager, "loader");
                SecretRepository repository = fragment.getViewModel().secretProvider;
                long secretId = fragment.getSecretId();
                LiveData<ApiResponse<VaultResponse<com.google.gson.JsonElement>>> response = ((VaultApi) repository.apiHolder.vaultApi).deleteSecret(secretId);
                // SecretSyncLambda gets the same id and repository, so the mapped result can act
                // on the deleted secret locally.
                SecretSyncLambda action = new SecretSyncLambda(0, secretId, repository);
                Intrinsics.checkNotNullParameter(response, "<this>");
                LiveData mapped = ApiResultUtilsKt.transformLiveData(response, true, action, new SuccessMessageMapper(1));
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                DetailsCallback detailsCallback = new DetailsCallback(fragment, 3);
                // Observed on the view lifecycle, so LiveData drops the observer once the
                // fragment's view is destroyed and the result is handled by DetailsCallback kind
                // 3.
                mapped.observe(viewLifecycleOwner, new FunctionObserver(detailsCallback, 5));
                return;
            }
        }
    }

    /**
     * Kind 10, as the profile fetch's listener: keeps the fetched profiles on the profile editor,
     * fills its fields from the first one (the last name from the stored user) and closes the
     * loader.
     */
    @Override
    public void onSuccess(List<Profile> userList) {
        ProfileEditActivity activity = (ProfileEditActivity) this.target;
        activity.loadingDialog.dismiss();
        activity.setProfileList(userList);
        // An empty list throws IndexOutOfBoundsException here, after the loader is closed and the
        // list is stored.
        Profile profile = userList.get(0);
        ((AppCompatEditText) activity.getBinding().inputView).setText(profile.getFirstName());
        ZohoUser user = AccountSessionHelper.getCurrentUser();
        activity.getBinding().actionText.setText(user != null ? user.getLastName() : "");
        // Indexes 0, 1 and 2 hand the country, language and time zone to the editor's onProgress.
        activity.onProgress(0, profile.getCountry());
        activity.onProgress(1, profile.getLanguage());
        activity.onProgress(2, profile.getTimeZone());
        activity.getBinding().labelText.setText(activity.updateGenderText());
    }

    /**
     * Kind 10: the profile fetch failed; the message is not shown, the editor closes its loader
     * with its generic error.
     */
    @Override
    public void onFailure(String message) {
        onProfileError(message);
    }

    public void onProfileError(String message) {
        ((ProfileEditActivity) this.target).hideLoadingAndToast();
    }

    public void onProfileUpdated(String message) {
        // A null message throws NullPointerException here; an empty one skips the toast, and the
        // profile is fetched again either way.
        int length = message.length();
        ProfileEditActivity activity = (ProfileEditActivity) this.target;
        if (length > 0) {
            ViewUtilsKt.showToast(activity, message);
        }
        int state = ProfileEditActivity.state;
        activity.refreshProfile();
    }

    @Override
    public void showMessage(String message, boolean show) {
        int state = RecoveryActivity.state;
        RecoveryActivity activity = (RecoveryActivity) this.target;
        // The recovery loader is closed every time; the toast appears only when show is true, with
        // duration 0, the short length.
        activity.dismissLoader();
        if (show) {
            Toast.makeText(activity.getApplicationContext(), message, 0).show();
        }
    }

    @Override
    public void onInput(String message) {
        SetupSecondaryActivity activity = (SetupSecondaryActivity) this.target;
        // Closes the setup loader and shows a fixed string resource; the message argument is not
        // used.
        activity.loadingDialog.dismiss();
        String string = activity.getString(2131952958);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ViewUtilsKt.showToast(activity, string);
    }

    public VersionHolder(int kind) {
        this.kind = kind;
        // Kind 27 leaves target null, and any other kind makes an
        // empty HashSet such as VersionSet expects.
        switch (kind) {
            case 27:
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public VersionHolder(boolean flag) {
        // Kind 25 wraps the flag in an AtomicBoolean, so the value can be read and changed
        // atomically through target.
        this.kind = 25;
        this.target = new AtomicBoolean(flag);
    }
}
