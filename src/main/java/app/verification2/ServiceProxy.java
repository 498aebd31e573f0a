/*
 * Wraps a raw IBinder as a ServiceApi; asBinder returns that same binder.
 */
package app.verification2;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy implements ServiceApi, IInterface {

    public final IBinder binder;

    public ServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
