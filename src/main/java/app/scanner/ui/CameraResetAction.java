/*
 * Callback the scanner fragment invokes with no arguments. Id 0 re-checks camera permission and
 * reports it through onPermissionResult. Any other id restarts the camera and clears
 * DecodeState.decoded so that the ZXing analyzer will report a new code again.
 */
package app.scanner.ui;

import app.scan.DecodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraResetAction implements Function0 {
    public final int id;
    public final BarcodeScannerFragment owner;

    public CameraResetAction(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.id = i;
        this.owner = barcodeScannerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                barcodeScannerFragment.onPermissionResult(barcodeScannerFragment.getPermissionManager().hasCameraPermission());
                return Unit.INSTANCE;
            }
            default: {
                BarcodeScannerFragment barcodeScannerFragment = this.owner;
                barcodeScannerFragment.getPermissionManager();
                barcodeScannerFragment.startCamera();
                // Cleared after startCamera; without this the analyzer would keep rejecting every
                // frame after its first result.
                DecodeState.decoded = false;
                return Unit.INSTANCE;
            }
        }
    }
}
