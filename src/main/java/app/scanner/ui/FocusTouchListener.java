/*
 * Touch handler for the camera preview that combines pinch and tap gestures. Every event first
 * goes to the scale detector, and while a pinch is in progress the listener consumes nothing else.
 * A tap released inside the fragment's overlayRect becomes a CameraX autofocus request at that
 * point, mapped through the preview's metering point factory.
 */
package app.scanner.ui;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import app.databinding.PanelBinding2;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.view.PreviewView;

import kotlin.jvm.internal.Intrinsics;

public final class FocusTouchListener implements View.OnTouchListener {
    public final ScaleGestureDetector detector;
    public final BarcodeScannerFragment owner;

    public FocusTouchListener(ScaleGestureDetector scaleGestureDetector, BarcodeScannerFragment barcodeScannerFragment) {
        this.detector = scaleGestureDetector;
        this.owner = barcodeScannerFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector scaleGestureDetector = this.detector;
        // Fed before any check so the detector sees the full event stream, including the event
        // that starts a pinch.
        scaleGestureDetector.onTouchEvent(motionEvent);
        if (!scaleGestureDetector.isInProgress()) {
            int action = motionEvent.getAction();
            // Action 0 is ACTION_DOWN and is consumed so that the later ACTION_UP (1) is
            // delivered; every other action returns false. getAction is not masked, so pointer
            // events that carry an index also count as other actions.
            if (action != 0) {
                if (action != 1) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                // Coordinates are truncated to ints: a tap at (120.7, 300.2) is tested as (120,
                // 300) in the view's pixel space.
                if (barcodeScannerFragment.overlayRect.contains((int) x, (int) y)) {
                    PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                    if (panelBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MeteringPointFactory meteringPointFactory = ((PreviewView) panelBinding2.header).getMeteringPointFactory();
                    Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "getMeteringPointFactory(...)");
                    // The factory maps the touch position through the preview transform.
                    MeteringPoint focusPoint = meteringPointFactory.createPoint(x, y);
                    // Mode 1 (FLAG_AF) selects the metering type applied to this single point.
                    FocusMeteringAction focusAction = new FocusMeteringAction.Builder(focusPoint, FocusMeteringAction.FLAG_AF).build();
                    Camera cameraSession = barcodeScannerFragment.cameraInfo;
                    // With no bound camera or no camera control, no focus is started, but the tap
                    // is still consumed by the return true below.
                    if (cameraSession != null) {
                        CameraControl cameraControl = cameraSession.getCameraControl();
                        if (cameraControl != null) {
                            cameraControl.startFocusAndMetering(focusAction);
                            return true;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}
