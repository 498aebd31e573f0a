/*
 * Holds an activity-result handler and, inside the block comment below, callback bodies kept as
 * text. The handler reads the result code, shows a loader dialog and attaches two listeners to the
 * fragment view model's pending request. The commented bodies cover several jobs: counting frames
 * before handing an image on, completing futures, posting a gzipped JSON batch and mapping the
 * reply to a status, removing observers from shared lists, and reading a registration id out of a
 * finished task's Bundle.
 */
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
import app.secretview.SecretViewKt;
import app.vault.BooleanResultHandler;
import app.vault.ErrorHandler;
import errors.VaultError;
import app.vault.fields.PasswordFieldViewHolder;
import app.vault.ui2.ComposeHostFragment;
import app.vault.ui2.FragmentShowListener;
import vault.ui.VaultPasswordListFragment;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity-result default of ActionCallback.a, which no code in the app builds: the vault sign-up result of a
 * ComposeHostFragment whose view model holds a pending request. The ComposeHostFragment in the commit registers its own
 * result callback and has no such view model, so nothing hands this type a ComposeHostFragment. It stays out of the
 * build (README).
 */
final class ActionCallbackUnbuiltKinds {
    /**
     * The object each kind acts on; invoke casts it to ComposeHostFragment, and the commented
     * bodies cast it to their own receiver types.
     */
    Object target;

    Object invoke(int kind) {
        Object obj = null;
        Object obj3 = this.target;
        switch (kind) {
            default: {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Android's RESULT_CANCELED is 0, so only a cancelled result skips the loader;
                // RESULT_OK (-1) and any custom code show it.
                if (activityResult.getResultCode() != 0) {
                    AutoDismissDialogFragment loaderDialog = new AutoDismissDialogFragment();
                    ComposeHostFragment composeHostFragment = (ComposeHostFragment) obj3;
                    FragmentManager parentFragmentManager = composeHostFragment.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
                    // The dialog goes on the parent's fragment manager under the tag "loader", so
                    // it belongs to the host's manager rather than to the fragment itself.
                    loaderDialog.show(parentFragmentManager, "loader");
                    // Both listeners get the same dialog instance: FragmentShowListener also gets
                    // the fragment, and ActionCallback is built as kind 24.
                    composeHostFragment.getViewModel().pendingRequest.addListener(new FragmentShowListener(loaderDialog, composeHostFragment), new ActionCallback(loaderDialog, 24));
                }
                return;
            }
        }
        return null;
    }
}

/*
 * More first-commit lines that were taken out of ActionCallback with nothing in their place (kinds 17, 28 and
 * 20 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from.
 */
// ActionCallback.java, first-commit line 25
import L6.E7_2;
// ActionCallback.java, first-commit line 28
import android.content.Context;
// ActionCallback.java, first-commit lines 31-33
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
// ActionCallback.java, first-commit line 39
import com.google.android.gms.tasks.Task;
// ActionCallback.java, first-commit line 42
import com.google.firebase.messaging.FirebaseMessaging;
// ActionCallback.java, first-commit lines 55-67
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
// ActionCallback.java, first-commit lines 69-71
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.collections.CollectionsKt;
// ActionCallback.java, first-commit lines 281-292
    @Override
    public void b(androidx.camera.core.impl.V_2 imageReader) {
        FrameReader frameReader = (FrameReader) this.target;
        // The count is raised under frameReader.lock before the image is passed on, so it already
        // includes this frame when onImageAvailable runs.
        synchronized (frameReader.lock) {
            frameReader.pendingFrames++;
        }
        frameReader.onImageAvailable(imageReader);
    }
// ActionCallback.java, first-commit lines 326-342
            default: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                N8.x_2 topicsSubscriber = (N8.x_2) obj;
                // The flag is read under the subscriber's own monitor, and f(0L) runs only when
                // both outer checks pass and the flag is false.
                if (firebaseMessaging.e.g() && topicsSubscriber.h.a() != null) {
                    boolean syncScheduled;
                    synchronized (topicsSubscriber) {
                        syncScheduled = topicsSubscriber.g;
                    }
                    if (!syncScheduled) {
                        topicsSubscriber.f(0L);
                    }
                }
                return;
            }
// ActionCallback.java, first-commit lines 346-367
    @Override
    public Object e(P1.i completer) {
        // Each branch keeps the completer on its target so the future can be completed later; the
        // returned string only labels the future.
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
// ActionCallback.java, first-commit line 375
        int defaultFlags = VaultSignUpActivity.defaultFlags;
// ActionCallback.java, first-commit lines 393-490
    @Override
    public Object h(dc.d_2 container) {
        // Context and t8.f_2 are looked up by class, and the Executor is looked up under the key
        // held in target.
        return new E8.d_2((Context) container.a(Context.class), ((t8.f_2) container.a(t8.f_2.class)).c(),
                container.e(v8.s_2.a(E8.e_2.class)), container.d(Q8.b_2.class), (Executor) container.c((v8.s_2) this.target));
    }

    public L5.b_2 i(r8.c_2 request) throws IOException {
        L5.c_2 backend = (L5.c_2) this.target;
        boolean loggable = Log.isLoggable(E7_2.b("CctTransportBackend"), 4);
        URL url = (URL) request.d;
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from backend.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the check below and is returned
        // with its Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // The JSON body is written through a GZIPOutputStream, so these headers must match that
        // encoding.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.r;
        // The API key header is sent only when request.r is non-null.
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
            encoder.b.flush();
        } catch (ConnectException | UnknownHostException ex) {
            Log.isLoggable(E7_2.b("CctTransportBackend"), 6);
            return new L5.b_2(500, null, 0L);
        } catch (z8.b_2 | IOException ex) {
            Log.isLoggable(E7_2.b("CctTransportBackend"), 6);
            return new L5.b_2(400, null, 0L);
        }
        // The status is read only after the gzipped body has been fully written and flushed.
        int responseCode = connection.getResponseCode();
        Integer statusCode = responseCode;
        if (Log.isLoggable(E7_2.b("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", statusCode);
        }
        E7_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        E7_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example, a 503 returns (503, null, 0). A 200 returns (200, null, wait read from the
        // body). A 301 returns (301, URL from Location, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new L5.b_2(responseCode, null, 0L);
            }
            // The reply is unzipped only when the response's own Content-Encoding says gzip;
            // otherwise it is read raw.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // Only field a of the parsed reply is kept, as the wait passed back in the result.
                long nextRequestWait = M5.m_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                return new L5.b_2(responseCode, null, nextRequestWait);
            }
        }
        String location = connection.getHeaderField("Location");
        return new L5.b_2(responseCode, new URL(location), 0L);
    }

    @Override
    public void j(Task task) {
        switch (this.type) {
            // Kind 28 passes the held Intent to N8.A_2.b; any other kind calls d(null) on the
            // target's field b.
            case 28:
                N8.A_2.b((Intent) this.target);
                return;
            default:
                ((N8.E_2) this.target).b.d(null);
                return;
        }
    }
// ActionCallback.java, first-commit lines 506-580
    public void l() {
        switch (this.type) {
            case 20: {
                h0.V_2 observer = (h0.V_2) this.target;
                synchronized (K0.o_2.c) {
                    // CollectionsKt.minus builds a new list without the observer. The shared field
                    // is replaced rather than changed in place, so a reader still holding the old
                    // list is unaffected.
                    K0.o_2.i = CollectionsKt.minus((List) K0.o_2.i, observer);
                }
                // After the lock is released, kind 20 also calls K0.o_2.a(); the default branch
                // only removes its observer from list h.
                K0.o_2.a();
                return;
            }
            default: {
                Bd.n_2 observer = (Bd.n_2) this.target;
                synchronized (K0.o_2.c) {
                    K0.o_2.h = CollectionsKt.minus((List) K0.o_2.h, observer);
                }
                return;
            }
        }
    }

    @Override
    public Object o(Task task) throws IOException {
        ((dc.i) this.target).getClass();
        X6.n_2 taskImpl = (X6.n_2) task;
        Object result;
        // The task's state is read under its lock. A cancelled task throws CancellationException.
        // An IOException failure is rethrown as it is, and any other failure is wrapped in X6.g_2.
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
        // A null Bundle means there was no reply at all, reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // The keys are checked in order. For example, {registration_id: "r", error: "e"} returns
        // "r", because registration_id comes first.
        String registrationId = bundle.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        // Only the exact error "RST" maps to INSTANCE_ID_RESET; any other error text becomes the
        // exception message.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        bundle.toString();
        new Throwable();
        // A Bundle with none of the three keys also ends as SERVICE_NOT_AVAILABLE.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
