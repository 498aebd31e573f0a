package app.scanner.ui;

import app.camera.CameraSession;
import androidx.camera.core.ZoomState;
import app.paywall.MathUtils;

import android.view.ScaleGestureDetector;

import androidx.camera.core.impl.n0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pinch zoom scales the current zoom ratio by the gesture factor, clamped to the camera's range.
 */
public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final BarcodeScannerFragment owner;

    public PinchZoomListener(BarcodeScannerFragment barcodeScannerFragment) {
        this.owner = barcodeScannerFragment;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        BarcodeScannerFragment barcodeScannerFragment = this.owner;
        CameraSession cameraSession = barcodeScannerFragment.cameraInfo;
        if (cameraSession != null) {
            n0_2 info = cameraSession.camera.cameraInfo;
            Intrinsics.checkNotNullExpressionValue(info, "getCameraInfo(...)");
            ZoomState zoomState = (ZoomState) info.b.k().d();
            if (zoomState != null) {
                float zoomRatio = zoomState.getZoomRatio();
                float minZoomRatio = zoomState.getMinZoomRatio();
                float maxZoomRatio = zoomState.getMaxZoomRatio();
                // For example a 2.0 ratio and a 1.5 factor gives 3.0, lowered to the maximum if
                // that is smaller.
                float newZoomRatio = MathUtils.coerceIn(scaleGestureDetector.getScaleFactor() * zoomRatio, minZoomRatio, maxZoomRatio);
                // Skips the camera call when clamping leaves the ratio unchanged.
                if (newZoomRatio != zoomRatio) {
                    CameraSession currentSession = barcodeScannerFragment.cameraInfo;
                    Intrinsics.checkNotNull(currentSession);
                    currentSession.camera.cameraControl.b(newZoomRatio);
                }
            }
        }
        // Always consumes the gesture, even with no camera or zoom state yet.
        return true;
    }
}
