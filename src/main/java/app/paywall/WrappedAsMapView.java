/*
 * Presents a multimap's key-to-collection map as a Map whose values come back as collections
 * wrapped together with the owning multimap and their key. Lookups, size, equality and toString go
 * to delegateMap, while keySet comes from the multimap. The entry-set and values views are created
 * on first use and cached in transient fields. clear and remove also empty the underlying value
 * collections, not just the map entries.
 */
package app.paywall;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class WrappedAsMapView extends AbstractMap {
    public final SerializableEmptyMap multimap;
    public final transient OpenHashMap delegateMap;
    public transient LoadLogoCoroutine entrySetCache;
    public transient MapValuesCollection valuesCache;

    public WrappedAsMapView(SerializableEmptyMap multimap, OpenHashMap delegateMap) {
        this.multimap = multimap;
        this.delegateMap = delegateMap;
    }

    /** Removes all mappings from this map. */
    @Override
    public void clear() {
        // When this view covers the multimap's whole backing map, every value collection is
        // cleared and then the backing map itself; otherwise entries are removed one at a time
        // through a MapIterator over this view.
        if (delegateMap == multimap.backingMap) {
            OpenHashMap backingMap = multimap.backingMap;
            for (Collection collection : (Collection<Collection>) backingMap.values()) {
                collection.clear();
            }
            backingMap.clear();
        } else {
            MapIterator entryIterator = new MapIterator(this);
            while (entryIterator.hasNext()) {
                entryIterator.next();
                entryIterator.remove();
            }
        }
    }

    @Override
    public boolean containsKey(Object key) {
        try {
            return delegateMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /** Returns a set view of the mappings contained in this map. */
    @Override
    public Set entrySet() {
        LoadLogoCoroutine result = entrySetCache;
        if (result == null) {
            // Created on the first call and reused afterwards.
            entrySetCache = result = new LoadLogoCoroutine(this);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        // Equality and hashCode both go to delegateMap, so the two stay consistent with each
        // other.
        return this == object || delegateMap.equals(object);
    }

    @Override
    public Object get(Object key) {
        Object value = null;
        try {
            value = delegateMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // a key the delegate cannot look up is treated as absent
        }
        Collection collection = (Collection) value;
        if (collection == null) {
            return null;
        }
        // The value is cast to List, so the delegate must hold List values. A RandomAccess list is
        // wrapped as WrappedList and any other list as WrappedCollection, both bound to the
        // multimap and key.
        List list = (List) collection;
        return (list instanceof RandomAccess)
                ? new WrappedList(multimap, key, list, null)
                : new WrappedCollection(multimap, key, list, null);
    }

    @Override
    public int hashCode() {
        return delegateMap.hashCode();
    }

    @Override
    public Set keySet() {
        return multimap.keySet();
    }

    @Override
    public Object remove(Object key) {
        Collection collection = (Collection) delegateMap.remove(key);

        if (collection == null) {
            return null;
        }

        // The removed values are copied into a fresh list before the stored collection is cleared,
        // so the caller keeps the old values while the original collection ends up empty.
        ArrayList output = new ArrayList(3);
        output.addAll(collection);
        collection.size();
        collection.clear();

        return output;
    }

    @Override
    public int size() {
        return delegateMap.size();
    }

    @Override
    public String toString() {
        return delegateMap.toString();
    }

    /** Returns a collection view of all values contained in this map. */
    @Override
    public Collection values() {
        MapValuesCollection result = valuesCache;
        if (result == null) {
            valuesCache = result = new MapValuesCollection(this);
        }
        return result;
    }
}
