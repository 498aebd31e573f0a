/*
 * Routes callbacks from many interfaces (biometric prompts, Retrofit, push-token delivery, data
 * binding, OAuth results, lifecycle and simple success/cancel listeners) into actions on one
 * object handed in at construction. Each instance pairs a target with an int kind. Each callback
 * casts the target to the concrete screen, dialog or executor it expects and calls into it. Only
 * the biometric callbacks and onStart branch on kind; the others assume one fixed target type.
 * Several interface methods only forward to a named handler, such as onReset to onUpdateSuccess
 * and onInput to onUpdateFailed, so both entry points share one body.
 */
package app.callbacks;

import app.settings.SignOutDialog;
import app.settings.PasskeySetupCoroutine;
import app.settings.TpaDeleteResultCallback;

import coroutines.CoroutineBuilders;

import app.paywall.TextBindingAdapter;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import androidx.credentials.CredentialManager;
import app.auth.flow.TpaManager;

import com.zoho.accounts.lannovo.v2.listener.SuccessListener;

import app.databinding.LoginFormBaseBinding;
import app.databinding.LoginFormBinding;
import app.databinding.PreferencesBinding;

import app.vault2.SecretEditorViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.PasswordLessActivity;
import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.UnlockMode;

import app.callbacks2.ActivityResultListener;
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;
import com.zoho.accounts.lannovo.v2.listener.CommonListener;
import app.callbacks2.IamAuthListener;
import app.callbacks2.MessageListener;
import app.callbacks2.PairListener;
import app.callbacks2.TextListener;
import app.callbacks2.TextResultListener;
import app.callbacks2.VoidListener;

import app.model2.PasskeyRequestResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import handlers.ActionHandler;

import kotlin.jvm.internal.Intrinsics;

import app.oauth.OAuthAction;

import app.analytics.AnalyticsEventLogger;

import app.vault.ui2.VaultPasswordFragment;

import app.resources.VariantHolder;

import app.prefs.PrefsHelper;

import app.notification.ViewUtilsKt;

import app.setup.ActivityTransitionCompat;

import androidx.core.content.ContextCompat;

import androidx.core.util.Pair;

import androidx.credentials.CreatePublicKeyCredentialRequest;

import app.version.VersionHolder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Shared listener used by many call sites; {@code kind} selects the behaviour and
 * {@code target} holds the object the callbacks act on.
 */
public final class MultiTargetListener implements IamAuthListener, PairListener, BiometricCallback, ActionHandler,
        Callback, TextResultListener, VoidListener, MessageListener, ActivityResultListener, SuccessListener,
        TextListener, androidx.databinding.InverseBindingListener, com.zoho.accounts.lannovo.v2.listener.PushTokenListener,
        app.callbacks2.LifecycleListener {
    public static MultiTargetListener sharedInstance;
    /**
     * Chooses the branch in onAuthenticationSuccess, onAuthenticationSuccessful and
     * onAuthenticationFailed (10, 12 or anything else) and decides whether onStart acts (6). Other
     * callbacks ignore it, apart from putting it in the PairListener exception messages.
     */
    public final int kind;
    /**
     * Each callback casts this to its own concrete type, so a target that does not match the
     * callback that fires throws ClassCastException at the cast. It is final and set once in the
     * constructor.
     */
    public final Object target;

    /**
     * The action type, result string and intent are all ignored; any arrival here reports success
     * to the target callback.
     */
    @Override
    public void onActivityResult2(OAuthAction type, String result, Intent intent) {
        ((TpaDeleteResultCallback) this.target).onSuccess();
    }

    /**
     * Behaves like onActivityResult2: the new intent is not inspected and only onSuccess is
     * called.
     */
    @Override
    public void onNewIntent2(OAuthAction type, Intent intent) {
        ((TpaDeleteResultCallback) this.target).onSuccess();
    }

    /**
     * Forwards to onUpdateSuccess, so on this path the target must be an EditModeActivity.
     */
    @Override
    public void onReset() {
        onUpdateSuccess();
    }

    /**
     * The token string itself is dropped. Per ExecutorService.shutdown, tasks already submitted
     * still run, but the executor accepts no new ones.
     */
    @Override
    public void onTokenReceived(String token) {
        ((ExecutorService) this.target).shutdown();
    }

    /**
     * Cancelling restarts the secondary setup on the target activity with the arguments 0 and
     * false.
     */
    @Override
    public void onCancelled() {
        ((SetupSecondaryActivity) this.target).startSecondarySetup(0, false);
    }

    /**
     * ActionHandler's start does nothing; as a LifecycleListener (kind 6, the passphrase screen's
     * own listener for its reset when the choice screen gave none) it is the failed reset.
     */
    @Override
    public void onStart() {
        if (this.kind == 6) {
            onMigrationPassphraseResetFailed();
        }
    }

    /**
     * LifecycleListener's stop (kind 6): the reset flow was closed without a new passphrase, and
     * the passphrase screen stays for another try.
     */
    @Override
    public void onStop() {
    }

    /** LifecycleListener's pause (kind 6): the new passphrase is set. */
    @Override
    public void onPause() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS SUCCESS");
        app.migration.MigrationFragment2 fragment = (app.migration.MigrationFragment2) this.target;
        // Back to the migration screen first, so the caller reacts after this screen has closed.
        fragment.openMigrationScreen();
        app.callbacks2.ResponseCallback commonListener = fragment.viewModel;
        // The view model is a late-initialised property. An unset one throws
        // UninitializedPropertyAccessException, and the following throw null never runs; it only
        // ends the branch for the compiler.
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        commonListener.onSuccess();
    }

    /**
     * Kind 6: the reset failed; the passphrase screen goes back to the migration screen and its
     * listener gets one generic message.
     */
    private void onMigrationPassphraseResetFailed() {
        AppShortcuts.log("FORGOT PASSPHRASE => SET NEW PASS FAIL");
        app.migration.MigrationFragment2 fragment = (app.migration.MigrationFragment2) this.target;
        fragment.openMigrationScreen();
        app.callbacks2.ResponseCallback commonListener = fragment.viewModel;
        // Uses the same late-init guard as onPause; the screen has already been switched back
        // before the failure is reported.
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        // The failure text is a fixed string resource taken from the fragment, not any detail of
        // what went wrong.
        commonListener.onFailure(fragment.getString(2131952148));
    }

    /**
     * Kind 10 signs out through the dialog and kind 12 hands over to the settings page. Every
     * other kind treats the target as a VaultPasswordFragment and stores a biometric unlock token.
     * The body matches onAuthenticationSuccessful line for line, so a change to one needs the same
     * change in the other.
     */
    @Override
    public void onAuthenticationSuccess() {
        Object payload = this.target;
        switch (this.kind) {
            case 10:
                ((SignOutDialog) payload).signOut();
                return;
            case 12:
                ZohoAccountSettingPage.onBiometricVerified((ZohoAccountSettingPage) payload);
                return;
            default: {
                // Analytics errors are caught and reported as a non-fatal and to the logger, so
                // the token save below still runs when logging throws.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("ENABLED_BIOMETRIC_VERIFICATION_FROM_ALERT-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.logEventProtocol("ENABLED_BIOMETRIC_VERIFICATION_FROM_ALERT-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.reportException(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                VaultPasswordFragment vaultPasswordFragment = (VaultPasswordFragment) payload;
                Context context = vaultPasswordFragment.requireContext();
                Context appContext = LannoVoApplication.appContext;
                // The user id comes from the app-wide preferences, and a stored null is treated as
                // empty. The key is the fixed prefix plus the id, so each user has its own slot;
                // for example, a user id of 123 gives vault_bio_unlock_token123.
                String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                String key = "vault_bio_unlock_token".concat(zuid != null ? zuid : "");
                // The token is fetched for the biometric unlock mode and then written to the
                // VariantHolder preferences, not the app preferences read above. apply writes to
                // disk asynchronously, so the main fragment opens without waiting for the write.
                String unlockToken = vaultPasswordFragment.getViewModel().vaultManager
                        .getUnlockToken(UnlockMode.BiometricUnlock);
                SharedPreferences.Editor editor = new VariantHolder(context).getPrefs().edit();
                editor.putString(key, unlockToken);
                editor.apply();
                vaultPasswordFragment.showMainFragment();
                return;
            }
        }
    }

    /**
     * Follows the same kind dispatch and token save as onAuthenticationSuccess.
     */
    @Override
    public void onAuthenticationSuccessful() {
        Object payload = this.target;
        switch (this.kind) {
            case 10:
                ((SignOutDialog) payload).signOut();
                return;
            case 12:
                ZohoAccountSettingPage.onBiometricVerified((ZohoAccountSettingPage) payload);
                return;
            default: {
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.logEvent("ENABLED_BIOMETRIC_VERIFICATION_FROM_ALERT-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.logEventProtocol("ENABLED_BIOMETRIC_VERIFICATION_FROM_ALERT-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.reportException(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                VaultPasswordFragment vaultPasswordFragment = (VaultPasswordFragment) payload;
                Context context = vaultPasswordFragment.requireContext();
                Context appContext = LannoVoApplication.appContext;
                String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                String key = "vault_bio_unlock_token".concat(zuid != null ? zuid : "");
                String unlockToken = vaultPasswordFragment.getViewModel().vaultManager
                        .getUnlockToken(UnlockMode.BiometricUnlock);
                SharedPreferences.Editor editor = new VariantHolder(context).getPrefs().edit();
                editor.putString(key, unlockToken);
                editor.apply();
                vaultPasswordFragment.showMainFragment();
                return;
            }
        }
    }

    /**
     * Dismisses the loading dialog and shows the success toast, then routes on whether the current
     * user has recovery set up.
     */
    public void onUpdateSuccess() {
        EditModeActivity activity = (EditModeActivity) this.target;
        activity.getLoadingDialog().dismiss();
        String string = activity.getString(2131952565);
        ViewUtilsKt.showToastIfNotBlank(activity, string);
        ZohoUser currentZohoUser = activity.currentUser;
        // Same late-init guard as elsewhere: an unset currentUser throws before any navigation
        // starts.
        if (currentZohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");
            throw null;
        }
        // Users whose recovery is set up go on to the landing page.
        if (currentZohoUser.isRecoveryAdded()) {
            // The landing page opens with a shared-element transition from this view, paired with
            // the transition name mode_summary.
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new Pair<>(activity.findViewById(2131363117), "mode_summary"));
            Intent intent = new Intent(activity, LandingPageActivity.class);
            // Both destinations receive set_Default 2 and shared_anim true; only the
            // recovery-setup path also gets is_edit_mfa, zuid and revsignin.
            intent.putExtra("set_Default", 2);
            intent.addFlags(335544320);
            intent.putExtra("shared_anim", true);
            ContextCompat.startActivity(activity, intent, compat.toBundle());
            return;
        }
        // A user without recovery goes to MFA recovery setup in edit mode instead of the landing
        // page.
        Intent intent = new Intent(activity, MfaRecoverySetupActivity.class);
        intent.putExtra("set_Default", 2);
        intent.putExtra("shared_anim", true);
        intent.putExtra("is_edit_mfa", true);
        // currentUser is read and guarded again; it was checked above, but the second read repeats
        // the check.
        ZohoUser user = activity.currentUser;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");
            throw null;
        }
        intent.putExtra("zuid", user.zuid);
        // revsignin is copied from the intent that started this activity, and is false when that
        // extra is absent.
        intent.putExtra("revsignin", activity.getIntent().getBooleanExtra("revsignin", false));
        intent.addFlags(268468224);
        activity.startActivity(intent);
        // On API level 34 and above, a compat helper applies the transition. Older levels fall
        // back to overridePendingTransition with the two animation resources.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionCompat.applyEditModeTransition(activity);
            return;
        }
        activity.overridePendingTransition(2130772040, 2130772044);
    }

    /**
     * Logs the completed reverse sign-in event, with the same non-fatal fallback as the other
     * analytics blocks, then stores the account and routes with the flag true.
     */
    @Override
    public void onStarted() {
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.logEvent("REVERSE_SIGN_IN_COMPLETED-REVERSE_SIGN_IN", null);
            AnalyticsLogger.shared.logEventProtocol("REVERSE_SIGN_IN_COMPLETED-REVERSE_SIGN_IN");
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.reportException(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        int marker = WalkthroughActivity.NO_FLAG;
        ((WalkthroughActivity) this.target).storeTpaAccountAndRoute(true);
    }

    /**
     * The error text is prefixed and wrapped in a Throwable for non-fatal reporting, and the raw
     * error is also logged. The executor is shut down just as in onTokenReceived, so either token
     * outcome ends it.
     */
    @Override
    public void onTokenFailed(String error) {
        String message = "FCM registration failed:".concat(error);
        Throwable e = new Throwable(message);
        try {
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        AppShortcuts.log(error);
        ((ExecutorService) this.target).shutdown();
    }

    /**
     * A failed biometric check sets the switch back to checked for kinds 10 and 12. For other
     * kinds, the vault screen moves on without storing an unlock token.
     */
    @Override
    public void onAuthenticationFailed() {
        switch (this.kind) {
            case 10:
                ((SignOutDialog) this.target).getBinding().toggleSwitch.setChecked(true);
                return;
            case 12: {
                // Late-init guard on the settings page binding before the switch is touched.
                PreferencesBinding preferencesBinding = ((ZohoAccountSettingPage) this.target).binding;
                if (preferencesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                preferencesBinding.enableSwitch.setChecked(true);
                return;
            }
            default:
                ((VaultPasswordFragment) this.target).showMainFragment();
                return;
        }
    }

    /**
     * Retrofit network failure: the throwable is not used, and the generic error resource is shown
     * before the screen is dismissed.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
        Context applicationContext = passkeyActivity.getApplicationContext();
        String string = applicationContext.getString(2131951797);
        passkeyActivity.showErrorAndDismiss(string);
    }

    /**
     * Logs the body, then lets AccountSessionHelper.handleResponse judge it. When it accepts, the
     * body is re-encoded as a passkey creation request and run in a coroutine on the activity's
     * lifecycle scope, so that work is cancelled if the activity is destroyed. When it rejects, an
     * error is shown instead.
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Retrofit returns a null body for unsuccessful responses; String.valueOf then logs
            // the text null rather than throwing.
            PasskeyRequestResponse body = (PasskeyRequestResponse) response.body();
            String bodyText = String.valueOf(body);
            int marker = PasskeyActivity.marker;
            PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
            passkeyActivity.appendLog(bodyText);
            boolean handled = AccountSessionHelper.handleResponse(new AccountSessionHelper(), passkeyActivity, "POST",
                    body);
            String message = null;
            if (handled) {
                String requestJson = body.toEncodedJson();
                CreatePublicKeyCredentialRequest request = new CreatePublicKeyCredentialRequest(requestJson);
                CredentialManager resultHandler = CredentialManager.create(passkeyActivity);
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(passkeyActivity), null, null,
                        new PasskeySetupCoroutine(resultHandler, passkeyActivity, request, null), 3);
                return;
            }
            Context applicationContext = passkeyActivity.getApplicationContext();
            if (body != null) {
                message = body.getMessage();
            }
            // A missing or empty server message falls back to the generic resource. For example, a
            // body whose message is "" shows the same text as a network failure.
            if (message == null || message.length() == 0) {
                message = applicationContext.getString(2131951797);
            }
            passkeyActivity.showErrorAndDismiss(message);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Logs the failed reverse sign-in event, then shows the error state with the server message
     * and error code. The activity is passed both as receiver and as argument.
     */
    @Override
    public void onError(String message, IAMErrorCodes iamErrorCodes) {
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.logEvent("REVERSE_SIGN_IN_FAILED-REVERSE_SIGN_IN", null);
            AnalyticsLogger.shared.logEventProtocol("REVERSE_SIGN_IN_FAILED-REVERSE_SIGN_IN");
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger logger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.reportException(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        ((WalkthroughActivity) this.target).showErrorState((WalkthroughActivity) this.target, message, iamErrorCodes);
    }

    /**
     * This is the inverse-binding hook: the confirm field's text is copied into the view model's
     * submitState. Nothing is written while either the view model or that LiveData is null.
     * LiveData.setValue must be called on the main thread.
     */
    @Override
    public void onChange() {
        LoginFormBaseBinding loginFormBinding = (LoginFormBinding) this.target;
        String text = TextBindingAdapter.getTextString(loginFormBinding.confirmInput);
        SecretEditorViewModel viewModel = loginFormBinding.viewModel;
        if (viewModel != null) {
            MutableLiveData confirmText = viewModel.submitState;
            if (confirmText != null) {
                confirmText.setValue(text);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    /**
     * The result string is unused. The toast is shown first, and user data is then refetched; any
     * exception from the fetch is printed and swallowed, so the screen keeps the toast with no
     * further feedback.
     */
    public void onTaskComplete(String result) {
        ActiveSessionsActivity activeSessionsActivity = (ActiveSessionsActivity) this.target;
        String string = activeSessionsActivity.getString(2131951984);
        ViewUtilsKt.showToastIfNotBlank(activeSessionsActivity, string);
        try {
            new TpaManager().fetchCurrentUserData(activeSessionsActivity, new VersionHolder(activeSessionsActivity, 6));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Skipping passwordless setup opens the mode summary with the argument 0.
     */
    public void onSkip() {
        ((PasswordLessActivity) this.target).openModeSummary(0);
    }

    /**
     * The walkthrough panels are shown and pp_accepted is saved as true. Application-level work
     * that waits for consent is then initialised before it is started; that order is kept here.
     */
    public void onPolicyAccepted() {
        WalkthroughActivity activity = (WalkthroughActivity) this.target;
        activity.showWalkthroughPanels(activity);
        PrefsHelper.put(PrefsHelper.getPreferences(activity), "pp_accepted", Boolean.TRUE);
        Context appContext = LannoVoApplication.appContext;
        LannoVoApplication application = LannoVoApplication.getInstance();
        application.initializeAfterConsent();
        application.startAfterConsent();
    }

    /**
     * Dismisses the loading dialog and passes the given message to the toast helper; no navigation
     * follows.
     */
    public void onUpdateFailed(String message) {
        EditModeActivity activity = (EditModeActivity) this.target;
        activity.getLoadingDialog().dismiss();
        ViewUtilsKt.showToastIfNotBlank(activity, message);
    }

    /**
     * Neither argument is checked, so a null or mismatched target only fails when a callback casts
     * it.
     */
    public MultiTargetListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The message is ignored; a failure only reloads the session list.
     */
    @Override
    public void onFailure(String message) {
        ((ActiveSessionsActivity) this.target).refreshSessions();
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as-is while the
     * compiler treats it as unchecked. The RuntimeException return type lets callers write throw
     * rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** MessageListener's failure (kind 21, the edit-mode save): its message goes to onUpdateFailed. */
    @Override
    public void onInput(String message) {
        onUpdateFailed(message);
    }

    /** TextResultListener's result (kind 7, the session list's sign-out): onTaskComplete takes it. */
    @Override
    public void onToken(String result) {
        onTaskComplete(result);
    }

    /**
     * PairListener's first answer: no kind the app builds is handed out as a PairListener (the
     * forgot-passphrase reset's answers, whose screen the commit lacks, are in
     * MultiTargetListenerUnbuiltKinds).
     */
    @Override
    public void onShow() {
        // The exception message carries the kind, so a crash report shows which wiring reached
        // this listener.
        throw new IllegalStateException("kind " + this.kind);
    }

    /** PairListener's second answer: as onShow, no kind the app builds takes it. */
    @Override
    public void onHide() {
        throw new IllegalStateException("kind " + this.kind);
    }

    /** VoidListener's cancel: the passwordless setup is skipped. */
    @Override
    public void cancel() {
        onSkip();
    }

    /** SuccessListener's callback: the privacy policy was accepted. */
    @Override
    public void onSuccessCallback() {
        onPolicyAccepted();
    }

    /** TextListener's pair is the push token's: received hands on to onTokenReceived. */
    @Override
    public void onLoaded(String content) {
        // Both the received and failed paths end by shutting down the same executor target.
        onTokenReceived(content);
    }

    /** TextListener's failure hands on to onTokenFailed. */
    @Override
    public void onFailed(String message) {
        onTokenFailed(message);
    }
}
