/*
 * Zero-argument supplier tied to the barcode reader activity. By id it returns the default view
 * model factory (0), the view model store (1) or the default creation extras (any other id). Each
 * call reads from the activity anew instead of caching.
 */
package app.scanner.ui;

import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int id;
    public final BarcodeReaderActivity activity;

    public ViewModelSupplier(BarcodeReaderActivity activity, int i) {
        super(0);
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
