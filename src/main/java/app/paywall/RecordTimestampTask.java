/*
 * Appends one timestamp to the list kept for an event under a key in W7_2's map. When tracker.d
 * allows it, it then stamps the key's report time and queues a PercentileReportTask that
 * summarises and clears that key's samples.
 */
package app.paywall;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class RecordTimestampTask implements Runnable {
    public final Y_2 event;
    public final Rc.a_2 listener;
    public final W7_2 tracker;
    public final long timestamp;
    public final F5_2 key;

    public RecordTimestampTask(W7_2 tracker, F5_2 key, Y_2 event, long j, Rc.a_2 listener) {
        this.tracker = tracker;
        this.key = key;
        this.event = event;
        this.timestamp = j;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        W7_2 tracker = this.tracker;
        HashMap map = tracker.j;
        F5_2 key = this.key;
        // The first record for a key creates its sample container.
        if (!map.containsKey(key)) {
            map.put(key, new q_2());
        }
        q_2 samples = (q_2) map.get(key);
        Long value = Long.valueOf(this.timestamp);
        Y_2 event = this.event;
        w_2 valuesByEvent = samples.g;
        Collection collection = (Collection) valuesByEvent.get(event);
        // An event's first value starts a list of capacity 3 that is stored in the map; later
        // values are appended to it.
        if (collection == null) {
            ArrayList arrayList = new ArrayList(3);
            if (!arrayList.add(value)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            valuesByEvent.put(event, arrayList);
        } else {
            collection.add(value);
        }
        long now = SystemClock.elapsedRealtime();
        if (!tracker.d(key, now)) {
            return;
        }
        // The report time is stored under the key before the PercentileReportTask is queued on
        // b9.k_2's executor.
        tracker.i_2.put(key, now);
        b9.k_2.INSTANCE.execute(new PercentileReportTask(tracker, key, this.listener));
    }
}
