/*
 * Hosts the camera preview in a TextureView that is created for each incoming PreviewRequest and
 * sized to its resolution. onSurfaceRequest builds the view and stores the request, and
 * TextureViewSurfaceListener stores the SurfaceTexture once the view has one. setupSurface
 * combines the two into a Surface once both are present, whichever arrives last. When the view
 * drops its texture while a surface is in use, the texture is kept in detachedTexture, and
 * applyPendingTexture puts it back after markDetached has been called.
 */
package camera.preview;

import app.core.PreviewRequest;
import app.core.TaskDispatcher;

import app.settings.Releaser;

import app.paywall.FutureFactory;

import app.messaging.CallbackDispatcher;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import androidx.camera.view.c_2;

import app.async.ObservableFuture;
import app.cleanup.SurfaceReleaseTask;
import app.concurrent.DelegateFuture;
import app.concurrent.SafeFuture;
import androidx.core.content.ContextCompat;

public final class TextureViewImpl extends ExpandFlag {
    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    /**
     * Non-null once setupSurface has handed out a surface; the listener uses it to choose between
     * building a surface and reusing the current one.
     */
    public SafeFuture surfaceReleaseFuture;
    public PreviewRequest surfaceRequest;
    /**
     * Set by markDetached; together with detachedTexture it lets applyPendingTexture restore a
     * texture the view gave up.
     */
    public boolean textureDetached;
    public SurfaceTexture detachedTexture;
    /**
     * Holds a callback that the next drawn frame completes and clears.
     */
    public AtomicReference frameCompleter;
    public Releaser releaseListener;

    public TextureViewImpl(final FrameLayout frameLayout, final c_2 viewConfig) {
        super(frameLayout, viewConfig);
    }

    @Override
    public final View getView() {
        return this.textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        final TextureView view = this.textureView;
        // isAvailable is false until the view has a SurfaceTexture, so no bitmap can be copied
        // before then.
        if (view == null || !view.isAvailable()) {
            return null;
        }
        return this.textureView.getBitmap();
    }

    @Override
    public final void applyPendingTexture() {
        if (this.textureDetached && this.detachedTexture != null) {
            final SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            final SurfaceTexture detached = this.detachedTexture;
            // The texture is swapped in only when the view holds a different one; otherwise both
            // fields stay set, so a later call can still apply it.
            if (surfaceTexture != detached) {
                this.textureView.setSurfaceTexture(detached);
                this.detachedTexture = null;
                this.textureDetached = false;
            }
        }
    }

    @Override
    public final void markDetached() {
        this.textureDetached = true;
    }

    @Override
    public final void onSurfaceRequest(final PreviewRequest surfaceRequest, final Releaser releaser) {
        final Size size = this.resolution = surfaceRequest.resolution;
        this.releaseListener = releaser;
        final FrameLayout container = this.container;
        // Throws NullPointerException when the request carries no resolution, before any view is
        // created.
        size.getClass();
        (this.textureView = new TextureView(container.getContext())).setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
        this.textureView.setSurfaceTextureListener(new TextureViewSurfaceListener(this));
        // Any earlier preview view is removed so the container shows only the new one.
        container.removeAllViews();
        container.addView(this.textureView);
        final PreviewRequest previous = this.surfaceRequest;
        if (previous != null) {
            // A request being replaced is declined before the new one takes its place.
            previous.decline();
        }
        this.surfaceRequest = surfaceRequest;
        final Executor mainExecutor = ContextCompat.getMainExecutor(this.textureView.getContext());
        // Runs on the main thread once the new request's cancellation future completes; no
        // listener is added when the request has no such future.
        final DelayedFocusRunnable clearRequest = new DelayedFocusRunnable(0, this, surfaceRequest);
        final DelegateFuture cancellationFuture = surfaceRequest.cancellation.future;
        if (cancellationFuture != null) {
            cancellationFuture.addListener(clearRequest, mainExecutor);
        }
        // Returns early unless a resolution, a SurfaceTexture and a request are all present;
        // onSurfaceTextureAvailable calls it again when a texture arrives.
        this.setupSurface();
    }

    @Override
    public final ObservableFuture requestSurfaceFuture() {
        return FutureFactory.getFuture(new CallbackDispatcher(this, 3));
    }

    public final void setupSurface() {
        final Size resolution = this.resolution;
        if (resolution == null) {
            return;
        }
        final SurfaceTexture texture = this.surfaceTexture;
        if (texture == null) {
            return;
        }
        final PreviewRequest request = this.surfaceRequest;
        if (request == null) {
            return;
        }
        // The buffer size is set before the texture is wrapped, so the surface's frames match the
        // request's resolution.
        texture.setDefaultBufferSize(resolution.getWidth(), this.resolution.getHeight());
        final Surface surface = new Surface(this.surfaceTexture);
        final SafeFuture future = FutureFactory.getFuture(new TaskDispatcher(14, this, surface));
        this.surfaceReleaseFuture = future;
        // SurfaceReleaseTask is run on the main thread when the surface future completes.
        final SurfaceReleaseTask releaseTask = new SurfaceReleaseTask(this, surface, future, request, 2);
        final Executor mainExecutor = ContextCompat.getMainExecutor(this.textureView.getContext());
        future.delegate.addListener(releaseTask, mainExecutor);
        // Reached only when all three inputs were present.
        this.hasSurface = true;
        this.onReady();
    }
}
