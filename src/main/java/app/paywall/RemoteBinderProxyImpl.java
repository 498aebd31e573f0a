/*
 * Binder proxy that passes its binder, descriptor and version to its superclass and also
 * implements RemoteInterface.
 */
package app.paywall;

import android.os.IBinder;
import B6.a_2;

/**
 * Default binder proxy implementation (Android).
 */
public final class RemoteBinderProxyImpl extends a_2 implements RemoteInterface {

    public RemoteBinderProxyImpl(final IBinder binder, final String descriptor, final int version) {
        super(binder, descriptor, version);
    }
}
