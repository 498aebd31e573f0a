/*
 * Click listener for the scanner fragment; every id forwards the click to handleButtonClick, so
 * one class serves each view it is attached to.
 */
package app.scanner.ui;

import android.view.View;

public final class ScannerClickListener implements View.OnClickListener {
    public final int id;
    public final BarcodeScannerFragment owner;

    public ScannerClickListener(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.id = i;
        this.owner = barcodeScannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                this.owner.handleButtonClick();
                return;
            default:
                this.owner.handleButtonClick();
                return;
        }
    }
}
