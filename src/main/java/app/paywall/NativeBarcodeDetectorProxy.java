/*
 * Client proxy that sends a barcode-detector creation request over a binder and turns the returned
 * binder into a ServerError handle.
 */
package app.paywall;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import app.binder.BinderProxy;
import app.dynamic.WrappedObject;

public final class NativeBarcodeDetectorProxy extends BinderProxy implements ExpandFlag {
    public NativeBarcodeDetectorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final ServerError newBarcodeDetector(WrappedObject typeA, FrameThread frameTypeB) {
        Parcel parcel = newRequest();
        ParcelUtils.writeBinder(parcel, typeA);
        parcel.writeInt(1);
        frameTypeB.writeToParcel(parcel, 0);
        // Transaction code 1 carries the request; the reply holds a strong binder, possibly null,
        // and a null binder yields a null result.
        Parcel response = call(parcel, 1);

        IBinder binder = response.readStrongBinder();
        ServerError result;
        if (binder == null) {
            result = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // A binder in this process that already implements ServerError is used as is;
            // otherwise it is wrapped in a new ServerError with the detector descriptor and 5.
            result = (iInterface instanceof ServerError)
                    ? (ServerError) iInterface
                    : new ServerError(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 5);
        }

        response.recycle();
        return result;
    }
}
