/*
 * Client-side handle to the remote wearable service; PutDataOperation sends its transactions
 * through it.
 */
package app.model;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class WearableServiceProxy extends BinderProxyBase {
    public WearableServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.wearable.internal.IWearableService", 6);
    }
}
