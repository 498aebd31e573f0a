package callbacks;

import java.util.ArrayList;

/**
 * A list of callbacks that may be read while others change it: snapshot gives a copy to iterate.
 */
public final class CallbackList {
    private final ArrayList items;

    public CallbackList(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    public synchronized void add(Object callback) {
        items.add(callback);
    }

    public synchronized void remove(Object callback) {
        items.remove(callback);
    }

    /**
     * A new list holding the callbacks in the order they were added.
     */
    public synchronized ArrayList snapshot() {
        return new ArrayList(items);
    }
}
