/*
 * Turns the timestamps gathered for one key in W7_2's map into per-event summaries. For each event
 * it sorts the values and takes their mean and their 0, 25, 50, 75 and 100 percentile points. It
 * wraps these with the sample count and a thick or thin type into a log event, and queues a B3.W_2
 * task on b9.k_2's executor. The key's entry is removed once all events are queued, so later
 * records for it start fresh.
 */
package app.paywall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class PercentileReportTask implements Runnable {
    public final Rc.a_2 config;
    public final F5_2 key;
    public final W7_2 tracker;

    public PercentileReportTask(W7_2 tracker, F5_2 key, Rc.a_2 config) {
        this.tracker = tracker;
        this.key = key;
        this.config = config;
    }

    @Override // java.lang.Runnable
    public final void run() {
        W7_2 tracker = this.tracker;
        HashMap hashMap = tracker.j;
        F5_2 key = this.key;
        // A key with no entry, such as one already reported, makes run do nothing.
        q_2 samples = (q_2) hashMap.get(key);
        if (samples != null) {
            Iterator it = ((h_2) samples.b()).iterator();
            while (it.hasNext()) {
                Object event = it.next();
                Collection collection = (Collection) samples.g.get(event);
                if (collection == null) {
                    collection = new ArrayList(3);
                }
                List list = (List) collection;
                // Copies the event's values into a new list, so sorting leaves the stored
                // collection's order alone.
                ArrayList arrayList = new ArrayList(list instanceof RandomAccess
                        ? new l_2(samples, event, list, null)
                        : new n_2(samples, event, list, null));
                Collections.sort(arrayList);
                Cb.a_2 stats = new Cb.a_2();
                long j = 0;
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    j += ((Number) it2.next()).longValue();
                }
                // The mean uses integer division, and each value is masked with Long.MAX_VALUE to
                // clear its sign bit: values 30, 10, 20 sort to 10, 20, 30 with mean 60 / 3 = 20.
                stats.g = (j / arrayList.size()) & Long.MAX_VALUE;
                stats.a = W7_2.a(arrayList, 100.0d) & Long.MAX_VALUE;
                stats.y = W7_2.a(arrayList, 75.0d) & Long.MAX_VALUE;
                stats.x = W7_2.a(arrayList, 50.0d) & Long.MAX_VALUE;
                stats.r = W7_2.a(arrayList, 25.0d) & Long.MAX_VALUE;
                stats.d = Long.MAX_VALUE & W7_2.a(arrayList, 0.0d);
                j5_2 percentiles = new j5_2(stats);
                int size = arrayList.size();
                Rc.a_2 config = this.config;
                Y_2 eventType = (Y_2) event;
                H5.S0_2 logEvent = new H5.S0_2();
                // config.d.i chooses TYPE_THICK when true and TYPE_THIN otherwise.
                logEvent.g = ((g9.e_2) config.d).i ? D5_2.TYPE_THICK : D5_2.TYPE_THIN;
                S_2 summary = new S_2();
                summary.d = size & Integer.MAX_VALUE;
                summary.a = eventType;
                summary.g = percentiles;
                logEvent.y = new Z_2(summary);
                D9.b_2 payload = new D9.b_2(logEvent, 0);
                String s = tracker.c();
                b9.k_2.INSTANCE.execute(new B3.W_2(tracker, payload, key, s, 1));
            }
            hashMap.remove(key);
        }
    }
}
