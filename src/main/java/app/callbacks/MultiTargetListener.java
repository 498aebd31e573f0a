package app.callbacks;

import resource.ResourceHandle;

import authclient.AuthApiClient;
import authclient.AuthBinderProxy;
import authclient.AuthParcels;
import authclient.AuthResultCallback;
import authclient.AuthServiceClient;
import authclient.AuthServiceProxy;

import identitycred.CredentialResultCallback;
import identitycred.CredentialService;
import identitycred.CredentialServiceClient;
import identitycred.CredentialServiceProxy;

import parcels.ParcelHelper;

import credrequest.CredentialRequest;

import credoptions.CallOptions;
import credoptions.CallOptionsParcel;

import passphrase.ForgotPassphraseFragment;

import app.settings.BiometricSettingsFragment;
import app.settings.PasskeySetupCoroutine;
import app.settings.TpaDeleteResultCallback;

import coroutines.CoroutineBuilders;
import coroutines.NoMatchingBranchException;

import util.ParametersUtil;
import util.TextFields;

import vault.network.EncodedParamsBuilder;
import vault.network.FocusTargetState;
import vault.network.ParamEncoder;

import flow.StateCell;
import flow.StateCells;

import loadstate.FailedState;
import loadstate.IdleState;
import loadstate.InitialState;
import loadstate.LoadState;
import loadstate.ProgressState;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.DebugLog;
import app.auth.flow.PasskeyResultHandler;
import app.auth.flow.TpaManager;

import animation.RequestExecutor;
import animation.SecretDraftCallback;

import tasks.Completable;
import com.zoho.accounts.lannovo.v2.listener.SuccessListener;
import tasks.TaskSource;

import anim.ClearCacheStep;
import anim.PasswordlessFragment;
import anim.SecretFieldSource;
import anim.SpringAnimations;
import anim.VectorizedSpec;

import app.security.ClickListener;

import specs.AnimationSpecDelegate;

import app.databinding.LoginFormBaseBinding;
import app.databinding.LoginFormBinding;
import app.databinding.PreferencesBinding;

import viewmodel.LoginFormViewModel;

import parameters.OptionsPanelBindingBase;
import parameters.ValuesBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.LocationResult;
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

import gmsapi.ListenerNotifier;
import gmsapi.RemoteInvocation;

import app.model2.PasskeyRequestResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import futures.AsyncTransform;
import futures.FutureFactory;
import futures.FutureListener;

import concurrent.PendingResult;

import functions.ValueMapper;

import app.security.ActionHandler;
import handlers.EventHook;
import handlers.MainThreadCallback;

import inject.InstanceProvider;
import inject.ProvidedInstance;

import kotlin.jvm.internal.Intrinsics;

import auth.ResultType;

import location.LocationResultListener;

import metadata.StyleKey;

import collections.CollectionSizes;

import app.analytics.AnalyticsEventLogger;

import app.vault.ui2.VaultPasswordFragment;

import prefs.SettingsPrefs;

import app.prefs.PrefsHelper;

import app.notification.ViewUtilsKt;

import transitions.TransitionUtils;

import compat.ContextStarter;

import pairs.ViewNamePair;

import credentials.PasskeyCreateRequest;

import sessions.FragmentCallback;

import registry.ListenerRegistry;

import app.lannovo.ui.ImportDialogs;

import appstate.ApplicationHolder;

import logging.Logs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared listener used by many call sites; {@code kind} selects the behaviour and
 * {@code target} holds the object the callbacks act on.
 */
public final class MultiTargetListener implements AsyncTransform, ListenerNotifier, IamAuthListener, PairListener,
        BiometricCallback, FutureListener, ActionHandler, Callback, TextResultListener, VoidListener, RemoteInvocation,
        InstanceProvider, ValuesBuilder, MessageListener, ActivityResultListener, DFS.Neighbors, SuccessListener,
        TextListener, VectorizedSpec, EventHook {
    public static MultiTargetListener sharedInstance;
    public final int kind;
    public final Object target;

    public MultiTargetListener(AuthApiClient client, com.google.android.gms.auth.api.identity.g_2 request) {
        this.kind = 5;
        this.target = request;
    }

    // Walks the registered listeners, recursing once per entry.
    public static void visitRegistered() {
        MultiTargetListener[] listeners = ListenerRegistry.listeners;
        for (MultiTargetListener listener : listeners) {
            listener.getClass();
            visitRegistered();
        }
    }

    @Override
    public void onActivityResult(ResultType type, String result, Intent intent) {
        ((TpaDeleteResultCallback) this.target).onSuccess();
    }

    @Override
    public void onResultReceived(ResultType type, Intent intent) {
        ((TpaDeleteResultCallback) this.target).onSuccess();
    }

    @Override
    public void onReset() {
    }

    @Override
    public PasswordlessFragment resolveValue(long time, PasswordlessFragment start, PasswordlessFragment end,
            PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).resolveValue(time, start, end, velocity);
    }

    /**
     * kind 2 sends a CredentialRequest to the identity credential service as transaction 10; every
     * other kind sends the g_2 request to the auth service as transaction 1. Each reply goes to a
     * callback bound to the task source.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        Object payload = this.target;
        switch (this.kind) {
            case 2: {
                TaskSource source = (TaskSource) taskSource;
                com.google.android.gms.common.internal.a_2 gmsClient = (CredentialServiceClient) client;
                CredentialResultCallback callback = new CredentialResultCallback(3, source);
                CredentialService service = (CredentialService) gmsClient.r();
                CallOptions options = new CallOptions(-1, -1, 0, true);
                CallOptionsParcel optionsParcel = new CallOptionsParcel(options);
                CredentialServiceProxy proxy = (CredentialServiceProxy) service;
                Parcel parcel = Parcel.obtain();
                // The interface token must be written first, because the receiving binder checks
                // it before reading the callback and the parcelables.
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int marker = ParcelHelper.marker;
                // The write order is callback binder, request, then options, and it must match the
                // order the service reads them in.
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, (CredentialRequest) payload);
                ParcelHelper.writeParcelable(parcel, optionsParcel);
                proxy.transact(parcel, 10);
                return;
            }
            default: {
                com.google.android.gms.common.internal.a_2 gmsClient = (AuthServiceClient) client;
                TaskSource source = (TaskSource) taskSource;
                AuthResultCallback callback = new AuthResultCallback(0, source);
                AuthBinderProxy proxy = (AuthServiceProxy) gmsClient.r();
                com.google.android.gms.auth.api.identity.g_2 request = (com.google.android.gms.auth.api.identity.g_2) payload;
                Parcel parcel = proxy.obtainParcel();
                int marker = AuthParcels.marker;
                parcel.writeStrongBinder(callback);
                AuthParcels.writeParcelable(parcel, request);
                proxy.transact(parcel, 1);
                return;
            }
        }
    }

    @Override
    public void onTokenReceived(String token) {
        ((ExecutorService) this.target).shutdown();
    }

    public void addEncodedParameter(String name, String value) {
        // Names are encoded with the flag false and values with true, so the two are escaped
        // differently.
        String encodedName = ParamEncoder.encode(name, false);
        String encodedValue = ParamEncoder.encode(value, true);
        ((EncodedParamsBuilder) this.target).append(encodedName, encodedValue);
    }

    public FocusTargetState build() {
        return ParametersUtil.build((EncodedParamsBuilder) this.target);
    }

    /**
     * Picks a decoder from the content type and the URL path without its query: zip types or
     * ".lottie" read as zip, gzip types or ".tgs" as gzip, anything else as plain JSON.
     */
    public SecretDraftCallback fromInputStream(Context context, String url, InputStream stream, String contentType,
            String cacheKey) throws IOException {
        // A missing content type falls back to JSON, so the contains checks below never see null.
        if (contentType == null) {
            contentType = "application/json";
        }
        boolean contains = contentType.contains("application/zip");
        FrameThread frameThread = (FrameThread) this.target;
        ClickHandler clickHandler;
        SecretDraftCallback result;
        if (!contains && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed")
                && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                Logs.debug();
                clickHandler = ClickHandler.JSON;
                // With a cache key the stream is first written to a temp file and parsed from
                // there; without one it is parsed directly and no cache file is kept.
                if (cacheKey != null) {
                    File file = frameThread.writeTempFile(url, stream, clickHandler);
                    result = RequestExecutor.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = RequestExecutor.fromJsonStream(stream, null);
                }
            } else {
                Logs.debug();
                clickHandler = ClickHandler.GZIP;
                if (cacheKey != null) {
                    File file = frameThread.writeTempFile(url, stream, clickHandler);
                    result = RequestExecutor.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = RequestExecutor.fromJsonStream(new GZIPInputStream(stream), null);
                }
            }
        } else {
            Logs.debug();
            clickHandler = ClickHandler.ZIP;
            if (cacheKey != null) {
                File file = frameThread.writeTempFile(url, stream, clickHandler);
                result = RequestExecutor.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = RequestExecutor.fromZipStream(context, new ZipInputStream(stream), null);
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded.
        if (cacheKey != null && result.value != null) {
            String fileName = FrameThread.fileNameForUrl(url, clickHandler, true);
            File file = new File(frameThread.getCacheDir(), fileName);
            // Every ".temp" in the path is removed, not just a trailing suffix, so a directory
            // name holding ".temp" would change too.
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File finalFile = new File(finalPath);
            boolean renamed = file.renameTo(finalFile);
            finalFile.toString();
            Logs.debug();
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                Logs.warn("Unable to rename cache file " + file.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    public LoadState getState() {
        return (LoadState) ((StateCell) this.target).getValue();
    }

    // Replaces the current state unless it is failed or a progress state of equal or higher level.
    public void updateState(LoadState newState) {
        StateCell cell;
        Object expected;
        LoadState current;
        do {
            cell = (StateCell) this.target;
            Object value;
            expected = value = cell.getValue();
            current = (LoadState) value;
            // Idle and InitialState always accept the new state; any other state must be
            // ProgressState or FailedState, or NoMatchingBranchException is thrown.
            if (current instanceof IdleState ? false : !Intrinsics.areEqual(current, InitialState.INSTANCE)) {
                if (!(current instanceof ProgressState)) {
                    if (!(current instanceof FailedState)) {
                        throw new NoMatchingBranchException();
                    }
                    // A failed state is sticky: the new state is dropped and the current value is
                    // written back unchanged.
                    continue;
                }
                // Progress only moves forward: with current level 3, a new state of level 3 or
                // lower is ignored and one of level 4 replaces it.
                int level = current.level;
                if (newState.level <= level) {
                    continue;
                }
            }
            current = newState;
        } while (!cell.compareAndSet(expected, current));
    }

    @Override
    public boolean isEndless() {
        ((AnimationSpecDelegate) this.target).getClass();
        return false;
    }

    /**
     * Maps the input synchronously and wraps the result in an already-completed future.
     */
    @Override
    public PendingResult apply(Object input) {
        return FutureFactory.immediate(((ValueMapper) this.target).apply(input));
    }

    @Override
    public Set getKeys() {
        // Builds the parameters from the current builder contents on every call, so the keys show
        // only what was appended up to then.
        return ((OptionsPanelBindingBase) ParametersUtil.build((EncodedParamsBuilder) this.target)).names();
    }

    @Override
    public void onCancelled() {
        int marker = SetupSecondaryActivity.marker;
        ((SetupSecondaryActivity) this.target).startSecondarySetup(0, false);
    }

    /**
     * kind 1 ignores the result; every other kind completes the target Completable.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                Void unused = (Void) result;
                return;
            }
            default: {
                Void unused = (Void) result;
                ((Completable) this.target).complete();
                return;
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public long durationOf(PasswordlessFragment start, PasswordlessFragment end, PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).durationOf(start, end, velocity);
    }

    @Override
    public PasswordlessFragment finalVelocity(PasswordlessFragment start, PasswordlessFragment end,
            PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).finalVelocity(start, end, velocity);
    }

    /**
     * Returns the direct supertypes that resolve to class descriptors, each replaced by the
     * customizer's mapping when it has one; supertypes without a class descriptor are skipped.
     */
    @Override
    public Iterable getNeighbors(Object current) {
        ClassifierDescriptor descriptor = (ClassDescriptor) current;
        StyleKey[] styleKeys = JvmBuiltInsCustomizer.i;
        Collection<KotlinType> supertypes = descriptor.getTypeConstructor().getSupertypes();
        Iterable<KotlinType> iterable = (Iterable) supertypes;
        ArrayList list = new ArrayList<>();
        for (KotlinType type : iterable) {
            ClassifierDescriptor declarationDescriptor = type.getConstructor().getDeclarationDescriptor();
            ClassDescriptor mapped = null;
            ClassifierDescriptor original;
            if (declarationDescriptor != null) {
                original = declarationDescriptor.getOriginal();
            } else {
                original = null;
            }
            ClassDescriptor classDescriptor;
            if (original instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) original;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                mapped = ((JvmBuiltInsCustomizer) this.target).a(classDescriptor);
                // With no mapping the descriptor itself is used, so a class supertype is never
                // dropped.
                if (mapped == null) {
                    mapped = classDescriptor;
                }
            }
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    @Override
    public void addEncodedParameters(String name, List values) {
        String encodedName = ParamEncoder.encode(name, false);
        // Presizes the list from the input, with 10 used when no size is known, as decided by
        // sizeOrDefault.
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(values, 10));
        for (String value : (List<String>) values) {
            list.add(ParamEncoder.encode(value, true));
        }
        ((EncodedParamsBuilder) this.target).appendAll(encodedName, list);
    }

    /**
     * kind 10 and 12 confirm a settings toggle; any other kind treats the target as the vault
     * password fragment, stores the biometric unlock token and opens the main screen.
     */
    @Override
    public void onAuthenticationSuccess() {
        Object payload = this.target;
        switch (this.kind) {
            case 10:
                ((BiometricSettingsFragment) payload).onBiometricVerified();
                return;
            case 12:
                ZohoAccountSettingPage.onBiometricVerified((ZohoAccountSettingPage) payload);
                return;
            default: {
                // An analytics failure is reported as non-fatal and does not stop the unlock steps
                // that follow.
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
                // The key is the fixed prefix followed by the current user's zuid, so each user
                // gets their own stored token; a null zuid leaves just the prefix.
                String key = "vault_bio_unlock_token".concat(zuid != null ? zuid : "");
                String unlockToken = vaultPasswordFragment.getViewModel().vaultManager
                        .getUnlockToken(UnlockMode.BiometricUnlock);
                SharedPreferences.Editor editor = new SettingsPrefs(context).getPreferences().edit();
                editor.putString(key, unlockToken);
                editor.apply();
                vaultPasswordFragment.showMainFragment();
                return;
            }
        }
    }

    @Override
    public PasswordlessFragment resolveVelocity(long time, PasswordlessFragment start, PasswordlessFragment end,
            PasswordlessFragment velocity) {
        return ((AnimationSpecDelegate) this.target).resolveVelocity(time, start, end, velocity);
    }

    /**
     * Same branches as onAuthenticationSuccess; a change to one should be made to both.
     */
    @Override
    public void onAuthenticationSucceeded() {
        Object payload = this.target;
        switch (this.kind) {
            case 10:
                ((BiometricSettingsFragment) payload).onBiometricVerified();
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
                SharedPreferences.Editor editor = new SettingsPrefs(context).getPreferences().edit();
                editor.putString(key, unlockToken);
                editor.apply();
                vaultPasswordFragment.showMainFragment();
                return;
            }
        }
    }

    /**
     * After a successful update, users with MFA go to the landing page with a shared-element
     * transition; the rest go to MFA recovery setup in edit mode.
     */
    @Override
    public void onUpdateSuccess() {
        EditModeActivity activity = (EditModeActivity) this.target;
        activity.progressDialog.dismiss();
        String string = activity.getString(2131952565);
        ViewUtilsKt.showToastIfNotBlank(activity, string);
        ZohoUser currentZohoUser = activity.currentZohoUser;
        // Reading the user before it is assigned throws instead of going on with null.
        if (currentZohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");
            throw null;
        }
        if (currentZohoUser.isMfaConfigured()) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                    new ViewNamePair(activity.findViewById(2131363117), "mode_summary"));
            Intent intent = new Intent(activity, LandingPageActivity.class);
            intent.putExtra("set_Default", 2);
            intent.addFlags(335544320);
            intent.putExtra("shared_anim", true);
            ContextStarter.startActivity(activity, intent, compat.toBundle());
            return;
        }
        Intent intent = new Intent(activity, MfaRecoverySetupActivity.class);
        intent.putExtra("set_Default", 2);
        intent.putExtra("shared_anim", true);
        intent.putExtra("is_edit_mfa", true);
        ZohoUser user = activity.currentZohoUser;
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");
            throw null;
        }
        intent.putExtra("zuid", user.zuid);
        // Passes the reverse sign-in flag from the incoming intent through to the next screen,
        // defaulting to false.
        intent.putExtra("revsignin", activity.getIntent().getBooleanExtra("revsignin", false));
        intent.addFlags(268468224);
        activity.startActivity(intent);
        // From API 34 the exit transition goes through the transition helper; older versions use
        // overridePendingTransition.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionUtils.applyExitTransition(activity);
            return;
        }
        activity.overridePendingTransition(2130772040, 2130772044);
    }

    @Override
    public void onSignInCompleted() {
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
     * The failure is reported as non-fatal and logged, then the executor is shut down, just as on
     * success.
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
        DebugLog.log(error);
        ((ExecutorService) this.target).shutdown();
    }

    @Override
    public void notifyListener(Object listener) {
        ((LocationResultListener) listener).onLocationResult((LocationResult) this.target);
    }

    /**
     * On failure the biometric switch is set back to checked for kinds 10 and 12; the vault
     * fragment just moves on to the main screen.
     */
    @Override
    public void onAuthenticationFailed() {
        switch (this.kind) {
            case 10:
                ((BiometricSettingsFragment) this.target).getBinding().biometricSwitch.setChecked(true);
                return;
            case 12: {
                PreferencesBinding preferencesBinding = ((ZohoAccountSettingPage) this.target).binding;
                if (preferencesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                preferencesBinding.biometricSwitch.setChecked(true);
                return;
            }
            default:
                ((VaultPasswordFragment) this.target).showMainFragment();
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
        Context applicationContext = passkeyActivity.getApplicationContext();
        String string = applicationContext.getString(2131951797);
        passkeyActivity.showErrorAndDismiss(string);
    }

    /**
     * When the body is handled, a passkey creation coroutine starts in the activity's lifecycle
     * scope; otherwise the server message is shown, or the default error string when that message
     * is null or empty.
     */
    @Override
    public void onResponse(Call call, Response response) {
        try {
            PasskeyRequestResponse body = (PasskeyRequestResponse) response.body();
            String bodyText = String.valueOf(body);
            int marker = PasskeyActivity.marker;
            PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
            passkeyActivity.appendLog(bodyText);
            boolean handled = AccountSessionHelper.handleResponse(new AccountSessionHelper(), passkeyActivity, "POST",
                    body);
            String message = null;
            if (handled) {
                String requestJson = body.getRequestJson();
                PasskeyCreateRequest request = new PasskeyCreateRequest(requestJson);
                PasskeyResultHandler resultHandler = new PasskeyResultHandler(passkeyActivity, 1);
                CoroutineBuilders.launch(androidx.lifecycle.j0_2.g(passkeyActivity), null, null,
                        new PasskeySetupCoroutine(resultHandler, passkeyActivity, request, null), 3);
                return;
            }
            Context applicationContext = passkeyActivity.getApplicationContext();
            if (body != null) {
                message = body.getMessage();
            }
            if (message == null || message.length() == 0) {
                message = applicationContext.getString(2131951797);
            }
            passkeyActivity.showErrorAndDismiss(message);
        } catch (Throwable undeclared$) {
            // Checked exceptions are rethrown unchanged and not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onSignInFailed(String message, IAMErrorCodes iamErrorCodes) {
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

    @Override
    public void onTextChanged() {
        // The confirm text is pushed only when both the view model and its field are set;
        // otherwise the edit is dropped.
        LoginFormBaseBinding loginFormBinding = (LoginFormBinding) this.target;
        String text = TextFields.getText(loginFormBinding.confirmInput);
        LoginFormViewModel viewModel = loginFormBinding.viewModel;
        if (viewModel != null) {
            LiveData confirmText = viewModel.confirmText;
            if (confirmText != null) {
                confirmText.setValue(text);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTaskComplete(String result) {
        ActiveSessionsActivity activeSessionsActivity = (ActiveSessionsActivity) this.target;
        String string = activeSessionsActivity.getString(2131951984);
        ViewUtilsKt.showToastIfNotBlank(activeSessionsActivity, string);
        // Exceptions from the TPA refresh are printed and swallowed, so the toast above is shown
        // either way.
        try {
            new TpaManager().execute(activeSessionsActivity, new FragmentCallback(activeSessionsActivity, 6));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void onSkip() {
        int marker = PasswordLessActivity.marker;
        ((PasswordLessActivity) this.target).onStartModeSelection(0);
    }

    @Override
    public void onPassphraseResetFailed() {
        DebugLog.log("FORGOT PASSPHRASE => SET NEW PASS FAIL");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        String string = fragment.getString(2131952148);
        commonListener.onFailure(string);
    }

    @Override
    public void onError(Throwable e) {
        try {
            ((ResourceHandle) this.target).close();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The consent flag is saved before the post-consent initialisation runs.
     */
    @Override
    public void onPolicyAccepted() {
        WalkthroughActivity activity = (WalkthroughActivity) this.target;
        activity.showWalkthroughPanels(activity);
        PrefsHelper.put(PrefsHelper.getPreferences(activity), "pp_accepted", Boolean.TRUE);
        Context appContext = LannoVoApplication.appContext;
        LannoVoApplication application = ApplicationHolder.getApplication();
        application.initializeAfterConsent();
        application.startAfterConsent();
    }

    @Override
    public void onUpdateFailed(String message) {
        EditModeActivity activity = (EditModeActivity) this.target;
        activity.progressDialog.dismiss();
        ViewUtilsKt.showToastIfNotBlank(activity, message);
    }

    @Override
    public void onPassphraseResetSuccess() {
        DebugLog.log("FORGOT PASSPHRASE => SET NEW PASS SUCCESS");
        ForgotPassphraseFragment fragment = (ForgotPassphraseFragment) this.target;
        fragment.hideProgress();
        CommonListener commonListener = fragment.commonListener;
        if (commonListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonListener");
            throw null;
        }
        commonListener.onSuccess();
    }

    /**
     * Passes on the provided instance but turns a null into an NullPointerException, because the
     * provider is not declared nullable.
     */
    @Override
    public Object zza() {
        ProvidedInstance instance = (ProvidedInstance) ((InstanceProvider) this.target).zza();
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    public MultiTargetListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public MultiTargetListener(EncodedParamsBuilder encodedParamsBuilder) {
        this.kind = 19;
        this.target = encodedParamsBuilder;
    }

    @Override
    public void onFailure(String message) {
        int marker = ActiveSessionsActivity.marker;
        ((ActiveSessionsActivity) this.target).refreshSessions();
    }

    /**
     * Chooses what target holds from kind: 9 uses a lock object and creates a main-looper handler,
     * 15 a ThreadLocal, 20 a state cell that starts at InitialState, 25 an access-ordered
     * LinkedHashMap, and any other kind an object picked by SDK level.
     */
    public MultiTargetListener(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new MainThreadCallback(this, 0));
                return;
            case 15:
                this.target = new ThreadLocal<>();
                return;
            case 20:
                this.target = StateCells.create(InitialState.INSTANCE);
                return;
            case 25:
                // With accessOrder true, every get moves the entry to the end, so iteration runs
                // from least to most recently used.
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                this.target = Build.VERSION.SDK_INT >= 28 ? new ImportDialogs(2) : new ApplicationHolder();
                return;
        }
    }

    public MultiTargetListener(FrameThread frameThread, ImportDialogs importDialogs) {
        this.kind = 0;
        this.target = frameThread;
    }

    /**
     * With a vector it uses a vector spring spec; with a null vector a scalar one is built from
     * the two floats.
     */
    public MultiTargetListener(float f, float f2, PasswordlessFragment vector) {
        this.kind = 28;
        int[] table = ClearCacheStep.table;
        SecretFieldSource animations = vector != null ? new SpringAnimations(f, f2, vector) : new ClickListener(f, f2);
        this.target = new AnimationSpecDelegate(animations);
    }

    /**
     * Throws any Throwable without declaring it, relying on type erasure of T.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
