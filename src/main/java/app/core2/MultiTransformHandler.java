package app.core2;

import app.core.SurfaceProvider;
import app.core.SurfaceRequest;

import app.runtime.Intrinsics;

import app.transport.PayloadTransformer;

import app.camerautil.CameraExecutors;
import app.camerautil.MainThreadUtils;

import app.camera.CameraLogger;

import app.sessions.SessionEventEncoder;

import app.events.SessionEvent;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import app.version.LibraryVersion;
import app.version.UserAgentPublisher;
import app.version.VersionHolder;

import app.colorspace.ColorSpaceTransfers;
import app.colorspace.DoubleOperator;

import app.components.ComponentContainer;
import app.components.DataEncoder;

import app.registry.ComponentCreator;
import app.registry.QualifiedKey;

import app.tasks.CompleteListener;
import app.tasks.FailureListener;
import app.tasks.TaskCallback;

import app.taskflow.TaskContinuation;

import app.surface.SurfaceReleaser;

import app.graphics.Insets;

import app.view.WindowInsetsCompat;
import app.view.WindowInsetsImpl;
import app.view.WindowInsetsListener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.V_2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.zoho.accounts.lannovo.v2.ui.settings.AboutActivity;
import com.zoho.accounts.lannovo.v2.ui.wrapped.Wrapped2024Activity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity;
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class MultiTransformHandler implements U_2, TaskCallback, SurfaceProvider, PayloadTransformer, ComponentCreator, WindowInsetsListener, FailureListener, TaskContinuation, CompleteListener, DoubleOperator {
    public final int type;

    public MultiTransformHandler(int type) {
        this.type = type;
    }

    @Override
    public Object createComponents(ComponentContainer componentDefinition) {
        // Types 5 and 12 delegate to the registrar factories; every other type builds a user-agent
        // publisher.
        switch (this.type) {
            case 5:
                return FirebaseInstallationsRegistrar.a(componentDefinition);
            case 12:
                return FirebaseMessagingRegistrar.a(componentDefinition);
            default: {
                Set set = componentDefinition.getSet(QualifiedKey.of(LibraryVersion.class));
                // Double-checked lazy creation of the shared holder: the second read under the
                // class lock stops two threads from each installing their own instance.
                VersionHolder holder = VersionHolder.instance;
                if (holder == null) {
                    synchronized (VersionHolder.class) {
                        holder = VersionHolder.instance;
                        if (holder == null) {
                            holder = new VersionHolder(0);
                            VersionHolder.instance = holder;
                        }
                    }
                }
                return new UserAgentPublisher(set, holder);
            }
        }
    }

    @Override
    public Object getStatusCode(Task task) {
        // Only type 9 reports 403; every other type reports -1.
        switch (this.type) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onRatingTaskComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Events are recorded only when the task reports success; a failed task is ignored
        // silently.
        if (it.g()) {
            try {
                CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                AnalyticsEventLogger.trackEvent("NATIVE_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS", null);
                AnalyticsLogger.shared.recordEvent("NATIVE_RATING_PROMPT_SHOWN-IN_APP_STORE_ACTIONS");
                return;
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger logger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                return;
            }
        }
    }

    @Override
    public void b(V_2 imageReader) {
        try {
            try {
                // An image may be absent; a null result is skipped, and an IllegalStateException
                // from the reader is swallowed.
                AutoCloseable image = imageReader.c();
                if (image != null) {
                    MainThreadUtils.checkMainThread();
                    image.toString();
                    CameraLogger.debug("CaptureNode");
                    // The image is closed here, so this consumer owns every image it takes from
                    // the reader.
                    image.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable th) {
            // Rethrows any other throwable unchanged, including checked ones, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * The first argument is ignored; only the type is kept.
     */
    public MultiTransformHandler(Object obj, int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        event.getClass();
        DataEncoder encoder = SessionEventEncoder.encoder;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An encoding IOException is swallowed, so a failed encode returns whatever bytes were
            // written, possibly none.
            encoder.encode(event, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Each type selects one transfer function; any type other than 23 to 27 falls to the PQ EOTF,
     * so an unknown type never throws.
     */
    @Override
    public double applyTransferCurve(double x) {
        switch (this.type) {
            case 23: {
                double absX;
                if (x < 0.0) {
                    absX = -x;
                } else {
                    absX = x;
                }
                // Inverse sRGB-style curve: below about 0.0031308 the value is divided by 0.0774
                // (linear segment), above it pow(x, 1/2.4) is shifted by 0.0521 and scaled by
                // 1/0.9479; copySign keeps negatives symmetric, so -0.5 maps to the negative of
                // the result for 0.5.
                return Math.copySign(absX >= 0.0031308049535603718
                        ? (Math.pow(absX, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : absX / 0.07739938080495357, x);
            }
            case 24: {
                double absX;
                if (x < 0.0) {
                    absX = -x;
                } else {
                    absX = x;
                }
                // Forward curve paired with case 23: threshold 0.04045, e.g. 0.5 gives
                // pow(0.9479*0.5+0.0521, 2.4), about 0.214; values under the threshold are scaled
                // linearly by 0.0774.
                return Math.copySign(absX >= 0.04045 ? Math.pow(0.9478672985781991 * absX + 0.05213270142180095, 2.4)
                        : 0.07739938080495357 * absX, x);
            }
            case 25: {
                float[] primaries = ColorSpaceTransfers.primaries;
                return ColorSpaceTransfers.hlgOetf(ColorSpaceTransfers.hlgTransferParameters, x);
            }
            case 26: {
                float[] primaries = ColorSpaceTransfers.primaries;
                return ColorSpaceTransfers.hlgEotf(ColorSpaceTransfers.hlgTransferParameters, x);
            }
            case 27: {
                float[] primaries = ColorSpaceTransfers.primaries;
                return ColorSpaceTransfers.pqOetf(ColorSpaceTransfers.pqTransferParameters, x);
            }
            default: {
                float[] primaries = ColorSpaceTransfers.primaries;
                return ColorSpaceTransfers.pqEotf(ColorSpaceTransfers.pqTransferParameters, x);
            }
        }
    }

    @Override
    public void setupSurface(SurfaceRequest request) {
        // The texture is detached right after creation so that a consumer can later attach it to
        // its own GL context.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The releaser receives both the surface and the texture so that both are freed once the
        // request is done with them.
        request.provideSurface(surface, CameraExecutors.directExecutor(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Each type pads a view with one kind of system insets and returns the insets unconsumed,
        // so child views still see them.
        switch (this.type) {
            case 6: {
                int marker = Wrapped2024Activity.defaultIndex;
                Intrinsics.checkNotNullParameter(view, "v");
                // Mask 519 combines several inset types into one request; the view takes all four
                // sides from it.
                Insets insets = windowInsets.impl.getInsets(519);
                Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 17: {
                int marker = IZAFeedbackActivity.i0;
                Intrinsics.checkNotNullParameter(view, "v");
                WindowInsetsImpl impl = windowInsets.impl;
                Insets navigationInsets = impl.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                Insets imeInsets = impl.getInsets(8);
                Intrinsics.checkNotNullExpressionValue(imeInsets, "windowInsets.getInsets(W…wInsetsCompat.Type.ime())");
                // The bottom padding adds the navigation bar and keyboard heights, so content
                // stays above both; the top padding is kept.
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, navigationInsets.bottom + imeInsets.bottom);
                return windowInsets;
            }
            case 18: {
                int marker = IZAFeedbackActivity.i0;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.impl.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                // Only the top padding changes, taken from the status bar; the other sides keep
                // their current padding.
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
            case 19: {
                int marker = IZAFeedbackDiagnosticsActivity.y;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets navigationInsets = windowInsets.impl.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, navigationInsets.bottom);
                return windowInsets;
            }
            case 20: {
                int marker = IZAFeedbackDiagnosticsActivity.y;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.impl.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
            case 21: {
                int marker = IZAImageAnnotationActivity.L;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets navigationInsets = windowInsets.impl.getInsets(2);
                Intrinsics.checkNotNullExpressionValue(navigationInsets, "windowInsets.getInsets(W…at.Type.navigationBars())");
                view.setPadding(navigationInsets.left, view.getPaddingTop(), navigationInsets.right, navigationInsets.bottom);
                return windowInsets;
            }
            default: {
                int marker = IZAImageAnnotationActivity.L;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets statusInsets = windowInsets.impl.getInsets(1);
                Intrinsics.checkNotNullExpressionValue(statusInsets, "windowInsets.getInsets(W…Compat.Type.statusBars())");
                view.setPadding(view.getPaddingLeft(), statusInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
        }
    }

    @Override
    public void reportException(Exception exc) {
        int value = AboutActivity.defaultValue;
        // The exception is wrapped in a new Throwable before it is reported, so the stack that
        // gets reported starts here.
        Throwable th = new Throwable(exc);
        try {
            // keeps the JSONException handler reachable for the compiler
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(th, null);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        exc.printStackTrace();
    }

    /**
     * Relies on erased generics to throw a checked throwable without declaring it; the declared
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
