/*
 * Holds a shared empty MultiTargetListener array and a single MultiTargetListener built with 15,
 * both assigned once when the class loads.
 */
package buffers;

import app.callbacks.MultiTargetListener;

import java.util.ArrayList;

public abstract class BufferPool {

    static {
        MultiTargetListener[] multiTargetListenerArr = new MultiTargetListener[0];
        new ArrayList<>();
        cache = multiTargetListenerArr;
        emptyBuffer = new MultiTargetListener(15);
    }

    /**
     * Volatile, so an array assigned to this field by one thread is seen by other threads.
     */
    public static volatile MultiTargetListener[] cache;
    public static final MultiTargetListener emptyBuffer;
}
