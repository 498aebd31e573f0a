/*
 * Turns inputs into outputs according to the integer `this.type`. Component creation either
 * delegates to a registrar or builds a publisher around one lazily created, shared VersionHolder.
 * An image is pulled from a reader and closed, and an event is encoded to bytes. A transfer curve
 * is applied to a double, and a detached SurfaceTexture-backed Surface is handed to a surface
 * request. Failures are swallowed in some places and rethrown unchecked through sneakyThrow in
 * others.
 */
package app.core2;

/*
 * First-commit lines that were taken out of MultiTransformHandler with nothing in their place (kinds 5, 12,
 * 23, 24, 25, 26 and 27 among them, with the members and imports that went with them). No build needs them:
 * they stand here unchanged, in their order, each under the first-commit line range it came from, and stay out
 * of the build (build/excludes.txt, README).
 */
// MultiTransformHandler.java, first-commit lines 3-4
import app.core.SurfaceProvider;
import app.core.SurfaceRequest;
// MultiTransformHandler.java, first-commit lines 8-17
import app.transport.PayloadTransformer;

import app.camerautil.CameraExecutors;
import app.camerautil.MainThreadUtils;

import app.camera.CameraLogger;

import app.sessions.SessionEventEncoder;

import app.events.SessionEvent;
// MultiTransformHandler.java, first-commit lines 30-31
import app.components.ComponentContainer;
import app.components.DataEncoder;
// MultiTransformHandler.java, first-commit lines 33-34
import app.registry.ComponentCreator;
import app.registry.QualifiedKey;
// MultiTransformHandler.java, first-commit lines 42-51
import app.surface.SurfaceReleaser;

import app.graphics.Insets;

import app.view.WindowInsetsCompat;
import app.view.WindowInsetsImpl;
import app.view.WindowInsetsListener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
// MultiTransformHandler.java, first-commit lines 54-55
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.V_2;
// MultiTransformHandler.java, first-commit lines 58-59
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
// MultiTransformHandler.java, first-commit lines 67-69
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
// MultiTransformHandler.java, first-commit lines 82-109
    public Object createComponents(ComponentContainer componentDefinition) {
        // Kinds 5 and 12 delegate to their registrar; every other type value falls through to
        // building a UserAgentPublisher.
        switch (this.type) {
            case 5:
                return FirebaseInstallationsRegistrar.a(componentDefinition);
            case 12:
                return FirebaseMessagingRegistrar.a(componentDefinition);
            default: {
                Set set = componentDefinition.getSet(QualifiedKey.of(LibraryVersion.class));
                VersionHolder holder = VersionHolder.instance;
                // Double-checked locking: instance is read again inside the lock, so when two
                // threads both see null, only the first one creates the holder.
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
// MultiTransformHandler.java, first-commit lines 142-163
    @Override
    public void b(V_2 imageReader) {
        // The outer catch sends any Throwable, checked ones included, through sneakyThrow so it
        // escapes without a throws clause.
        try {
            try {
                AutoCloseable image = imageReader.c();
                // A null image means nothing was available, and the method returns without doing
                // anything.
                if (image != null) {
                    MainThreadUtils.checkMainThread();
                    image.toString();
                    CameraLogger.debug("CaptureNode");
                    // Closing releases the image back to the reader, so each call consumes at most
                    // one image.
                    image.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
// MultiTransformHandler.java, first-commit lines 173-255
    public Object apply(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        event.getClass();
        DataEncoder encoder = SessionEventEncoder.encoder;
        encoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException is ignored, so a failed encode returns whatever bytes were written
            // before the failure, possibly an empty array.
            encoder.encode(event, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public double applyTransferCurve(double x) {
        switch (this.type) {
            case 23: {
                double absX;
                // The curve works on the magnitude, and copySign puts the input's sign back, so
                // f(-x) equals -f(x).
                if (x < 0.0) {
                    absX = -x;
                } else {
                    absX = x;
                }
                // Below the threshold the mapping is linear and above it a power curve; for
                // example, x = -0.001 gives -(0.001 / 0.0774), about -0.0129.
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
                // Uses the same split in the other direction: for example, x = 0.02 is below
                // 0.04045, so it gives 0.0774 × 0.02, about 0.00155.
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
            // Any type value not listed above, not only one particular kind, gets the PQ EOTF with
            // the PQ parameters.
            default: {
                float[] primaries = ColorSpaceTransfers.primaries;
                return ColorSpaceTransfers.pqEotf(ColorSpaceTransfers.pqTransferParameters, x);
            }
        }
    }

    @Override
    public void setupSurface(SurfaceRequest request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The default buffer size is set from the requested resolution so that frames queued to
        // the surface come out at that size.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        // Detaching leaves the texture bound to no GL context until one attaches it.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The direct executor runs the releaser on whichever thread signals release; the releaser
        // receives both the surface and its texture.
        request.provideSurface(surface, CameraExecutors.directExecutor(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
// MultiTransformHandler.java, first-commit lines 347-353
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
