package app.scanner.ui;

import android.view.ViewTreeObserver;

import androidx.camera.view.PreviewView;

import app.databinding.PanelBinding2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0: once the camera preview is laid out, places the scan window (the overlay rectangle that
 * taps focus in and the periodic autofocus aims at) in its centre, then stops listening.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BarcodeScannerFragment owner;
    public final int id;

    public PreviewLayoutListener(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.owner = barcodeScannerFragment;
        this.id = i;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.id) {
            default: {
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                PanelBinding2 panelBinding2 = barcodeScannerFragment.binding;
                if (panelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PreviewView previewView = panelBinding2.previewView;
                int width = previewView.getWidth();
                int height = previewView.getHeight();
                // Not laid out yet: wait for the next pass.
                if (width == 0 || height == 0) {
                    return;
                }
                previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A square of 70 % of the shorter side, centred; on 1080x1920 that is 756 px
                // from (162, 582).
                int side = (int) (Math.min(width, height) * 0.7f);
                int left = (width - side) / 2;
                int top = (height - side) / 2;
                barcodeScannerFragment.overlayRect.set(left, top, left + side, top + side);
                return;
            }
        }
    }
}
