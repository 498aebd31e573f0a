package app.scanner.ui;

import app.camera.CameraSession;
import app.core.FocusAction;
import app.core.FocusPoint;
import androidx.camera.core.MeteringPointFactory;
import app.databinding.PanelBinding2;
import app.preview.MeteringPointFactoryImpl;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.impl.m0_2;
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
        scaleGestureDetector.onTouchEvent(motionEvent);
        if (!scaleGestureDetector.isInProgress()) {
            int action = motionEvent.getAction();
            // Action 0 (down) is consumed so the up event follows; action 1 (up) triggers focus;
            // everything else is not handled.
            if (action != 0) {
                if (action != 1) {
                    return false;
                }
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                // Only taps inside the scan overlay rectangle focus the camera.
                if (barcodeScannerFragment.overlayRect.contains((int) x, (int) y)) {
                    PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                    if (panelBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MeteringPointFactory meteringPointFactory = ((PreviewView) panelBinding2.header).getMeteringPointFactory();
                    Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "getMeteringPointFactory(...)");
                    MeteringPointFactoryImpl pointFactory = (MeteringPointFactoryImpl) meteringPointFactory;
                    float[] point = {x, y};
                    PointF mapped;
                    // maps the touch position through the preview transform, if one is set
                    mapping: {
                        // The factory's matrix is read under its lock; with no transform yet, the
                        // invalid point is used instead.
                        synchronized (pointFactory) {
                            Matrix matrix = pointFactory.transformMatrix;
                            if (matrix == null) {
                                mapped = MeteringPointFactoryImpl.INVALID_POINT;
                                break mapping;
                            }
                            matrix.mapPoints(point);
                        }
                        float mappedX = point[0];
                        float mappedY = point[1];
                        mapped = new PointF(mappedX, mappedY);
                    }
                    float normalizedX = mapped.x;
                    float normalizedY = mapped.y;
                    Rational aspectRatio = meteringPointFactory.mSurfaceAspectRatio;
                    FocusPoint focusPoint = new FocusPoint();
                    focusPoint.normalizedX = normalizedX;
                    focusPoint.normalizedY = normalizedY;
                    focusPoint.surfaceAspectRatio = aspectRatio;
                    FocusAction builder = new FocusAction(focusPoint);
                    // Mode 1 selects the metering type applied to this single point.
                    builder.addPoint(focusPoint, 1);
                    FocusAction focusAction = new FocusAction(builder);
                    CameraSession cameraSession = barcodeScannerFragment.cameraInfo;
                    // With no camera or control bound, the tap is still consumed but nothing
                    // happens.
                    if (cameraSession != null) {
                        m0_2 cameraControl = cameraSession.camera.cameraControl;
                        if (cameraControl != null) {
                            cameraControl.c(focusAction);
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
