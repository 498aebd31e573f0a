/*
 * Forwards a Status result to its wrapped callback. On certain statuses it first removes, and
 * releases, the ListenerRequest stored in a shared map under a view-model key. Weak references
 * keep this callback from holding the map or the key alive.
 */
package app.model;

import app.maps.MapResultCallback;
import app.settings.WearSyncViewModel;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class WeakMapResultCallback extends ResultCallbackBase {
    /**
     * Set to 0 by the MapResultCallback constructor and to 1 by the TaggedWrapper one; it picks
     * the removal rule in onStatusResult.
     */
    public final int mode;
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public WeakMapResultCallback(
            HashMap map,
            WearSyncViewModel wearSyncViewModel,
            MapResultCallback mapResultCallback) {
        super(mapResultCallback);
        this.mode = 0;
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(wearSyncViewModel);
    }

    @Override
    public final void onStatusResult(Status status) {
        switch (this.mode) {
            case 0:
                Map map = (Map) this.mapRef.get();
                Object object = this.keyRef.get();
                // Removal happens only when status.m() is false and neither weak reference has
                // been cleared; the map stays locked across both the remove and the release.
                if (!status.m() && map != null && object != null) {
                    synchronized (map) {
                        ListenerRequest listenerRequest = (ListenerRequest) map.remove(object);
                        if (listenerRequest != null) {
                            listenerRequest.release();
                        }
                    }
                }
                // Every path ends in setResult, whether or not an entry was removed.
                setResult(status);
                return;
            default:
                Map map2 = (Map) this.mapRef.get();
                Object object2 = this.keyRef.get();
                // Mode 1 removes the entry only when status.a equals 4002, with the same checks
                // for cleared references.
                if (status.a == 4002 && map2 != null && object2 != null) {
                    synchronized (map2) {
                        ListenerRequest listenerRequest2 = (ListenerRequest) map2.remove(object2);
                        if (listenerRequest2 != null) {
                            listenerRequest2.release();
                        }
                    }
                }
                setResult(status);
        }
    }

    public WeakMapResultCallback(
            HashMap map,
            WearSyncViewModel wearSyncViewModel,
            TaggedWrapper taggedWrapper) {
        super(taggedWrapper);
        this.mode = 1;
        this.mapRef = new WeakReference(map);
        this.keyRef = new WeakReference(wearSyncViewModel);
    }
}
