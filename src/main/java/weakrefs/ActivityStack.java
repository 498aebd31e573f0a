package weakrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered stack of weakly held items (the app's started activities, a vault's lifecycle owners,
 * the vaults set up so far). Adding an item already held moves it to the top; an item that is
 * collected drops out by itself. Safe to use from several threads.
 */
public final class ActivityStack<T> {

    private final ArrayList<WeakReference<T>> references;

    public ActivityStack(int initialCapacity) {
        this.references = new ArrayList<>(initialCapacity);
    }

    /**
     * Puts the item on top of the stack.
     */
    public synchronized void add(T item) {
        removeReferences(item);
        references.add(new WeakReference<>(item));
    }

    /**
     * Takes the item off the stack; an item not held is ignored.
     */
    public synchronized void remove(Object item) {
        removeReferences(item);
    }

    /**
     * The item on top of the stack, or null when it is empty.
     */
    public synchronized T last() {
        for (int i = references.size() - 1; i >= 0; i--) {
            T item = references.get(i).get();
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * A new list of the items still held, from the bottom of the stack to the top.
     */
    public synchronized ArrayList<T> getAll() {
        ArrayList<T> items = new ArrayList<>(references.size());
        for (WeakReference<T> reference : references) {
            T item = reference.get();
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    // Drops the references to item, and those whose item was collected.
    private void removeReferences(Object item) {
        Iterator<WeakReference<T>> iterator = references.iterator();
        while (iterator.hasNext()) {
            T held = iterator.next().get();
            if (held == null || held == item) {
                iterator.remove();
            }
        }
    }
}
