/*
 * Concrete binder proxy that only forwards the binder, descriptor and version to its superclass
 * constructor.
 */
package app.paywall;

import android.os.IBinder;
import B6.a_2;

/**
 * Binder proxy (Android).
 */
public final class RemoteBinderProxy extends a_2 {

    public RemoteBinderProxy(final IBinder binder, final String descriptor, final int version) {
        super(binder, descriptor, version);
    }
}
