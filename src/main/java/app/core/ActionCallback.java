package app.core;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.callbacks2.ForwardingLambda;
import app.callbacks3.MultiCaseLambda;
import app.databinding.PreferencesBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch.SwitchLambda;
import app.dispatch.TaggedLambda;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;
import app.settings.SecuritySettingsFragment;
import app.setup.RecoveryUriTask;
import app.ui.ViewExtensions;
import app.vault.BooleanResultHandler;
import app.vault.ErrorHandler;
import errors.VaultError;
import app.vault.fields.PasswordFieldViewHolder;
import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.FragmentShowListener;
import vault.ui.VaultPasswordListFragment;

import L6.E7_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One callback object serving many interfaces; `type` picks the branch and how `target` is cast,
 * so a constructor pair that doesn't match the branch fails with ClassCastException.
 */
public final class ActionCallback
        implements ResultListener, androidx.camera.core.impl.U_2, X6.e_2, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, v8.e_2, ErrorHandler, P1.j, U3.j, BooleanResultHandler, X6.a_2, X6.c_2 {
    /**
     * Case tag read by the switch in each method; values a method doesn't list fall to its default
     * branch.
     */
    public final int type;
    public final Object target;

    public ActionCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The activity-result callback (kinds 3 and 9): the result goes to the same branches as
     * a(Object).
     */
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        a(result);
    }

    /**
     * Result code -1 is Activity.RESULT_OK; most branches act only on it.
     */
    @Override
    public void a(Object obj) {
        boolean z = true;
        LandingPageActivity landingPageActivity = null;
        Integer scanType = null;
        Object obj3 = this.target;
        switch (this.type) {
            case 3: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int noFlag = WalkthroughActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        scanType = intent.getIntExtra("scan_type", 0);
                    }
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("key_captured_barcode");
                        if (stringExtra != null) {
                            WalkthroughActivity walkthroughActivity = (WalkthroughActivity) obj3;
                            // Scan type 7 reads the "code" query parameter, 1, 2 and 3 continue as
                            // guest, 8 starts a login scan, and anything else shows the
                            // not-supported toast. A missing extra reads as 0 and so gets the
                            // toast.
                            if (scanType == null || scanType.intValue() != 7) {
                                if ((scanType == null || scanType.intValue() != 3)
                                        && (scanType == null || scanType.intValue() != 1)
                                        && (scanType == null || scanType.intValue() != 2)) {
                                    if (scanType == null || scanType.intValue() != 8) {
                                        ViewUtilsKt.showToastFromResource(walkthroughActivity, R.string.qr_scan_not_supported);
                                    } else {
                                        // Set before the branch so the request survives both the
                                        // login prompt and the landing page.
                                        walkthroughActivity.setScanRequested(true);
                                        if (AccountSessionHelper.getCurrentUser() == null) {
                                            Toast.makeText(walkthroughActivity, walkthroughActivity.getString(R.string.login_to_lannovo), 0).show();
                                            walkthroughActivity.initPromptFlow();
                                        } else {
                                            walkthroughActivity.openLandingPage(false);
                                        }
                                    }
                                } else {
                                    walkthroughActivity.continueAsGuest(intent);
                                }
                            } else {
                                String queryParameter = Uri.parse(stringExtra).getQueryParameter("code");
                                // A scanned URI without a "code" parameter is dropped without
                                // feedback.
                                if (queryParameter != null) {
                                    walkthroughActivity.submitScanCode(queryParameter, Be.k_2.a0(stringExtra, "/qrs"));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 9: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = AboutActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    // Analytics runs inside try so a logging exception is reported as a non-fatal
                    // and never stops the update button from being hidden.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.addEvent("IN_APP_UPDATE_SUCCESS-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.INSTANCE.logEvent("IN_APP_UPDATE_SUCCESS-IN_APP_STORE_ACTIONS");
                    } catch (Exception ex) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        ex.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                    // The update button is hidden only after a successful update; a failed one
                    // leaves it visible.
                    MaterialButton button = ((AboutActivity) obj3).getBinding().updateButton;
                    Intrinsics.checkNotNullExpressionValue(button, "updateButton");
                    ViewExtensions.setVisible(button, Boolean.FALSE);
                } else {
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.addEvent("IN_APP_UPDATE_FAILED-IN_APP_STORE_ACTIONS", null);
                        AnalyticsLogger.INSTANCE.logEvent("IN_APP_UPDATE_FAILED-IN_APP_STORE_ACTIONS");
                    } catch (Exception ex) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(ex, null);
                        AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
                        ex.printStackTrace();
                        AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
                    }
                }
                return;
            }
            case 11: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // Vault state changes only when the extra is present; a missing extra leaves
                    // it as is instead of turning it off.
                    if (intent != null && intent.hasExtra("is_vault_enabled")) {
                        FragmentActivity activity = ((SecuritySettingsFragment) obj3).getActivity();
                        // Only a LandingPageActivity host is updated; any other host activity
                        // ignores the result.
                        if (activity instanceof LandingPageActivity) {
                            landingPageActivity = (LandingPageActivity) activity;
                        }
                        if (landingPageActivity != null) {
                            // z is always true here, so this passes the extra's own value.
                            landingPageActivity.setVaultEnabledState(!intent.getBooleanExtra("is_vault_enabled", false) ? false : z);
                        }
                    }
                }
                return;
            }
            case 12: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = VaultSettingsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                if (activityResult.getResultCode() == -1) {
                    ((VaultSettingsActivity) obj3).updateTimeoutLabels();
                }
                return;
            }
            case 13: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int defaultValue = ZohoAccountSettingPage.defaultValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) obj3;
                // Any non-OK result turns the switch back off and restores its enable label.
                if (activityResult.getResultCode() != -1) {
                    PreferencesBinding binding = settingPage.binding;
                    if (binding == null) {
                        // Matches Kotlin's lateinit check: an unset binding throws instead of
                        // being skipped.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.enableSwitch.setChecked(false);
                    PreferencesBinding binding2 = settingPage.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string2 = settingPage.getString(R.string.enable_using_pwdless);
                    binding2.enableSwitch.setText(string2);
                }
                // User settings are refreshed whatever the result; with no current user,
                // checkNotNull throws.
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                Intrinsics.checkNotNull(currentUser);
                settingPage.userSettings = currentUser;
                return;
            }
            case 14: {
                Uri uri = (Uri) obj;
                int initialValue = MfaRecoverySetupActivity.INITIAL_VALUE;
                // A null URI does nothing.
                if (uri != null) {
                    MfaRecoverySetupActivity mfaRecoverySetupActivity = (MfaRecoverySetupActivity) obj3;
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.j0_2.g(mfaRecoverySetupActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    Ee.E_2.z(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new RecoveryUriTask(mfaRecoverySetupActivity, uri, null), 2);
                }
                return;
            }
            default: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Any non-zero code shows the loader, including custom codes beyond RESULT_OK.
                if (activityResult.getResultCode() != 0) {
                    AutoDismissDialogFragment loaderDialog = new AutoDismissDialogFragment();
                    ComposeHostFragment composeHostFragment = (ComposeHostFragment) obj3;
                    FragmentManager parentFragmentManager = composeHostFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    loaderDialog.show(parentFragmentManager, "loader");
                    // Type 24 falls into onError's default branch, which dismisses this loader
                    // dialog.
                    composeHostFragment.getViewModel().pendingRequest.addListener(new FragmentShowListener(loaderDialog, composeHostFragment), new ActionCallback(loaderDialog, 24));
                }
                return;
            }
        }
    }

    /**
     * The counter is raised under frameReader.lock before onImageAvailable runs, so a check inside
     * that call already counts this frame.
     */
    @Override
    public void b(androidx.camera.core.impl.V_2 imageReader) {
        FrameReader frameReader = (FrameReader) this.target;
        synchronized (frameReader.lock) {
            frameReader.pendingFrames++;
        }
        frameReader.onImageAvailable(imageReader);
    }

    @Override
    public void onSuccess() {
        ((VaultPasswordListFragment) this.target).refreshSecrets(true);
    }

    /**
     * Types 2 and 4 go to TaggedLambda, 5 and 6 to ForwardingLambda, 7 to MultiCaseLambda, 10 to
     * SwitchLambda; any other type treats target as FirebaseMessaging.
     */
    @Override
    public void d(Object obj) {
        switch (this.type) {
            case 2:
                ((TaggedLambda) this.target).invoke(obj);
                return;
            case 4:
                ((TaggedLambda) this.target).invoke(obj);
                return;
            case 5:
                ((ForwardingLambda) this.target).invoke(obj);
                return;
            case 6:
                ((ForwardingLambda) this.target).invoke(obj);
                return;
            case 7:
                ((MultiCaseLambda) this.target).invoke(obj);
                return;
            case 10: {
                int defaultValue = AboutActivity.defaultValue;
                ((SwitchLambda) this.target).invoke(obj);
                return;
            }
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                N8.x_2 topicsSubscriber = (N8.x_2) obj;
                // Sync starts with zero delay only if both checks pass and no sync is already
                // scheduled.
                if (firebaseMessaging.e.g() && topicsSubscriber.h.a() != null) {
                    boolean syncScheduled;
                    // The scheduled flag is read under the subscriber's own monitor.
                    synchronized (topicsSubscriber) {
                        syncScheduled = topicsSubscriber.g;
                    }
                    if (!syncScheduled) {
                        topicsSubscriber.f(0L);
                    }
                }
                return;
            }
        }
    }

    /**
     * The completer is stored on the target so the future can be completed later; the returned
     * text describes the future and is not its value.
     */
    @Override
    public Object e(P1.i completer) {
        switch (this.type) {
            case 17: {
                J.k_2 surface = (J.k_2) this.target;
                surface.p = completer;
                return "SettableFuture hashCode: " + surface.hashCode();
            }
            default:
                ((J.m_2) this.target).X = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public void dispatch(ImageFrame frame) {
        ((ResultListener) this.target).dispatch(frame);
    }

    /**
     * Every call is logged as a signup failure whatever the flag; the activity then ends with
     * result code 5 for its caller.
     */
    @Override
    public void onResult(VaultError vaultError, Boolean flag) {
        int defaultFlags = VaultSignUpActivity.defaultFlags;
        Intrinsics.checkNotNullParameter(vaultError, "exception");
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.addEvent("SIGNUP_FAILURE-VAULT_LANNOVO", null);
            AnalyticsLogger.INSTANCE.logEvent("SIGNUP_FAILURE-VAULT_LANNOVO");
        } catch (Exception ex) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(ex, null);
            AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
            ex.printStackTrace();
            AnalyticsLogger.logError(logger, null, null, "kotlin.Unit", ex.getMessage(), 3);
        }
        Activity activity = (VaultSignUpActivity) this.target;
        activity.setResult(5);
        activity.finish();
    }

    @Override
    public Object h(dc.d_2 container) {
        // The executor is looked up with the qualified key held in target.
        return new E8.d_2((Context) container.a(Context.class), ((t8.f_2) container.a(t8.f_2.class)).c(),
                container.e(v8.s_2.a(E8.e_2.class)), container.d(Q8.b_2.class), (Executor) container.c((v8.s_2) this.target));
    }

    /**
     * Sends one batch as a gzipped JSON POST and returns the status, an optional redirect URL and
     * the next-request wait.
     */
    public L5.b_2 i(r8.c_2 request) throws IOException {
        L5.c_2 backend = (L5.c_2) this.target;
        boolean loggable = Log.isLoggable(E7_2.b("CctTransportBackend"), 4);
        URL url = (URL) request.d;
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 30000 ms is a 30 s connect timeout; the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 reach the caller along with their
        // Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.r;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while sending the gzipped body are mapped to a status here.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            Q8.c_2 dataEncoder = backend.a;
            M5.i batch = (M5.i) request.g;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            B8.d_2 encoderConfig = (B8.d_2) dataEncoder.d;
            B8.e_2 encoder = new B8.e_2(writer, encoderConfig.a, encoderConfig.d, encoderConfig.g, encoderConfig.r);
            encoder.f(batch);
            encoder.h();
            // The BufferedWriter is not a resource of this try, so its buffered text must be
            // flushed before the gzip stream closes and ends the body.
            encoder.b.flush();
        } catch (ConnectException | UnknownHostException ex) {
            Log.isLoggable(E7_2.b("CctTransportBackend"), 6);
            return new L5.b_2(500, null, 0L);
        } catch (z8.b_2 | IOException ex) {
            Log.isLoggable(E7_2.b("CctTransportBackend"), 6);
            return new L5.b_2(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable(E7_2.b("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", statusCode);
        }
        E7_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        E7_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // A non-200, non-redirect status comes back with a wait of 0 and no body read.
            if (responseCode != 200) {
                return new L5.b_2(responseCode, null, 0L);
            }
            // The body is unzipped only when the response declares gzip encoding.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                long nextRequestWait = M5.m_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                return new L5.b_2(responseCode, null, nextRequestWait);
            }
        }
        // A redirect without a Location header makes new URL throw MalformedURLException, which is
        // an IOException.
        String location = connection.getHeaderField("Location");
        return new L5.b_2(responseCode, new URL(location), 0L);
    }

    /**
     * The task's outcome is never inspected; type 28 hands over its Intent, and other types
     * complete b with null.
     */
    @Override
    public void j(Task task) {
        switch (this.type) {
            case 28:
                N8.A_2.b((Intent) this.target);
                return;
            default:
                ((N8.E_2) this.target).b.d(null);
                return;
        }
    }

    @Override
    public void onError(VaultError vaultError) {
        switch (this.type) {
            case 15:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                ((TextInputEditText) ((PasswordFieldViewHolder) this.target).binding.valueInput).setText(R.string.generic_error);
                return;
            default:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                ((AutoDismissDialogFragment) this.target).dismissAllowingStateLoss();
                return;
        }
    }

    /**
     * Each branch swaps its list under the shared lock K0.o_2.c; only type 20 then calls
     * K0.o_2.a(), outside the lock.
     */
    public void l() {
        switch (this.type) {
            case 20: {
                h0.V_2 observer = (h0.V_2) this.target;
                synchronized (K0.o_2.c) {
                    K0.o_2.i = od.n_2.V((List) K0.o_2.i, observer);
                }
                K0.o_2.a();
                return;
            }
            default: {
                kotlin.jvm.functions.Function2 observer = (kotlin.jvm.functions.Function2) this.target;
                synchronized (K0.o_2.c) {
                    K0.o_2.h = od.n_2.V((List) K0.o_2.h, observer);
                }
                return;
            }
        }
    }

    /**
     * Unwraps a finished task. It must already be complete, a cancelled task throws
     * CancellationException, an IOException is rethrown as is, and any other failure is wrapped in
     * X6.g_2.
     */
    @Override
    public Object o(Task task) throws IOException {
        ((dc.i) this.target).getClass();
        X6.n_2 taskImpl = (X6.n_2) task;
        Object result;
        // All task fields are read under the task's lock so they come from one consistent state.
        synchronized (taskImpl.a) {
            j6.l_2.i("Task is not yet complete", taskImpl.c);
            if (taskImpl.d) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(taskImpl.f)) {
                throw IOException.class.cast(taskImpl.f);
            }
            Exception failure = taskImpl.f;
            if (failure != null) {
                throw new X6.g_2(failure);
            }
            result = taskImpl.e;
        }
        BaseBundle bundle = (Bundle) result;
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins over unregistered; after both, "RST" becomes INSTANCE_ID_RESET and
        // any other error text becomes the message.
        String registrationId = bundle.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        // A bundle holding none of the three keys ends as SERVICE_NOT_AVAILABLE.
        bundle.toString();
        new Throwable();
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
