/*
 * Wraps a remote binder so that incoming RPC requests can carry a reply channel.
 */
package app.model;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class RpcResponseCallbackProxy extends BinderProxyBase {
    public RpcResponseCallbackProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
