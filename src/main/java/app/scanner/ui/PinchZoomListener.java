/*
 * Turns pinch gestures on the preview into CameraX zoom changes. Each scale step multiplies the
 * current zoom ratio by the gesture's scale factor and clamps the product to the camera's
 * supported range.
 */
package app.scanner.ui;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;
import kotlin.ranges.RangesKt;

import android.view.ScaleGestureDetector;

import androidx.camera.core.CameraInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final BarcodeScannerFragment owner;

    public PinchZoomListener(BarcodeScannerFragment barcodeScannerFragment) {
        this.owner = barcodeScannerFragment;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        BarcodeScannerFragment barcodeScannerFragment = this.owner;
        Camera cameraSession = barcodeScannerFragment.cameraInfo;
        // Without a bound camera or a published zoom state, the step changes nothing.
        if (cameraSession != null) {
            CameraInfo info = cameraSession.getCameraInfo();
            Intrinsics.checkNotNullExpressionValue(info, "getCameraInfo(...)");
            ZoomState zoomState = info.getZoomState().getValue();
            if (zoomState != null) {
                float zoomRatio = zoomState.getZoomRatio();
                float minZoomRatio = zoomState.getMinZoomRatio();
                float maxZoomRatio = zoomState.getMaxZoomRatio();
                // Example: ratio 2.0 with factor 1.1 gives 2.2; if the maximum is 2.0 the clamp
                // yields 2.0, which equals the current ratio, so no zoom call is made.
                float newZoomRatio = RangesKt.coerceIn(scaleGestureDetector.getScaleFactor() * zoomRatio, minZoomRatio, maxZoomRatio);
                if (newZoomRatio != zoomRatio) {
                    Camera currentSession = barcodeScannerFragment.cameraInfo;
                    Intrinsics.checkNotNull(currentSession);
                    currentSession.getCameraControl().setZoomRatio(newZoomRatio);
                }
            }
        }
        // Returning true tells the detector the step was handled, so the next scale factor is
        // measured from this event instead of accumulating.
        return true;
    }
}
