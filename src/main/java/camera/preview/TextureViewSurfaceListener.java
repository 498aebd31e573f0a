/*
 * Forwards TextureView surface events to a TextureViewImpl, updating its surfaceTexture, its
 * current request's ready signal and its saved texture. A new texture either completes the ready
 * signal or starts surface setup. A destroyed texture is kept alive while a surface made from it
 * is still in use. Each drawn frame completes any waiting frame callback.
 */
package camera.preview;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.zoho.sdk.vault.util.ResultCallback;
import app.concurrent.SafeFuture;
import androidx.core.content.ContextCompat;
import app.dispatch5.MultiHandler;
import app.logging.Logger;
import app.tasks.TaskRunnable;

public final class TextureViewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final TextureViewImpl impl;

    public TextureViewSurfaceListener(TextureViewImpl textureViewImpl) {
        this.impl = textureViewImpl;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int n, int n2) {
        Logger.debug("TextureViewImpl");
        final TextureViewImpl impl = this.impl;
        impl.surfaceTexture = surfaceTexture;
        // When a surface was already made, only the request's ready signal is completed; otherwise
        // setupSurface builds the surface now that a texture exists.
        if (impl.surfaceReleaseFuture != null) {
            impl.surfaceRequest.getClass();
            Objects.toString(impl.surfaceRequest);
            Logger.debug("TextureViewImpl");
            impl.surfaceRequest.readySignal.complete();
        }
        else {
            impl.setupSurface();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        final TextureViewImpl impl = this.impl;
        impl.surfaceTexture = null;
        final SafeFuture releaseFuture = impl.surfaceReleaseFuture;
        // Returning false tells TextureView not to release the texture: it is saved for
        // applyPendingTexture, and the MultiHandler task runs on the main thread after the release
        // future completes.
        if (releaseFuture != null) {
            final MultiHandler multiHandler = new MultiHandler(17, this, surfaceTexture, false);
            final Executor mainExecutor = ContextCompat.getMainExecutor(impl.textureView.getContext());
            releaseFuture.addListener(new TaskRunnable(0, releaseFuture, multiHandler), mainExecutor);
            impl.detachedTexture = surfaceTexture;
            return false;
        }
        Logger.debug("TextureViewImpl");
        // No surface was handed out, so TextureView may release the texture itself.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int n, int n2) {
        Logger.debug("TextureViewImpl");
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // getAndSet(null) takes the callback out, so each waiting callback is completed by exactly
        // one frame even when frames arrive quickly.
        final ResultCallback resultCallback = (ResultCallback)this.impl.frameCompleter.getAndSet(null);
        if (resultCallback != null) {
            resultCallback.set(null);
        }
    }
}
