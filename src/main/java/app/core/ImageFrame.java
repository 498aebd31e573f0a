package app.core;

import androidx.camera.core.ImageProxy;

/**
 * The camera frame a ResultListener receives: CameraX's ImageProxy under the name the listener
 * uses.
 */
public interface ImageFrame extends ImageProxy {
}
