/*
 * Describes a listener registration: a WearableListener plus intent filters and an optional node
 * id and path prefix. Writing it sends the listener's binder so it can cross the process boundary.
 * One constructor adapts a local ListenerRequest, and the other rebuilds the listener from a raw
 * IBinder.
 */
package app.model;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.paywall.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class ListenerRegistration extends SafeParcelBase {
    public static final Parcelable.Creator<ListenerRegistration> CREATOR = new ParcelCreator(9);
    public final WearableListener listener;
    public final IntentFilter[] intentFilters;
    public final String nodeId;
    public final String pathPrefix;

    /**
     * The request object itself serves as the listener, and its own filters are reused; node id
     * and path prefix stay null.
     */
    public ListenerRegistration(ListenerRequest listenerRequest) {
        this.listener = listenerRequest;
        this.intentFilters = listenerRequest.intentFilters;
        this.nodeId = null;
        this.pathPrefix = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        WearableListener wearableListener = this.listener;
        // Only the binder is sent, not the listener object; a null listener writes a null binder
        // in field 2.
        ParcelWriter.writeBinder(parcel, 2, wearableListener == null ? null : wearableListener.asBinder());
        ParcelWriter.writeTypedArray(parcel, 3, this.intentFilters, flags);
        ParcelWriter.writeString(parcel, 4, this.nodeId);
        ParcelWriter.writeString(parcel, 5, this.pathPrefix);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    public ListenerRegistration(IBinder binder, IntentFilter[] intentFilters, String nodeId, String pathPrefix) {
        WearableListener wearableListenerProxy;
        if (binder == null) {
            wearableListenerProxy = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the existing
            // WearableListener and it is used directly; otherwise calls go through a new proxy
            // around the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            wearableListenerProxy = localInterface instanceof WearableListener ? (WearableListener) localInterface : new WearableListenerProxy(binder, "com.google.android.gms.wearable.internal.IWearableListener", 6);
        }
        this.listener = wearableListenerProxy;
        this.intentFilters = intentFilters;
        this.nodeId = nodeId;
        this.pathPrefix = pathPrefix;
    }
}
