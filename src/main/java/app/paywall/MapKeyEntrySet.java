/*
 * A Set view over a CompactMap, showing either its entries (kind 0) or its keys. Each operation
 * first asks the map for its delegate Map. If there is one, the call goes to that map's entrySet
 * or keySet; otherwise it works directly on the compact arrays and hash table. Changes made
 * through the view write to the backing map.
 */
package app.paywall;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapKeyEntrySet extends AbstractSet {
    // 0 selects the entry view, any other value the key view
    public final int kind;
    public final CompactMap backing;

    public MapKeyEntrySet(CompactMap map, int kind) {
        this.kind = kind;
        this.backing = map;
    }

    /**
     * Both views clear the whole backing map.
     */
    @Override
    public void clear() {
        switch (this.kind) {
            case 0:
                this.backing.clear();
                return;
            default:
                this.backing.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                CompactMap owner = this.backing;
                Map delegate = owner.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // An entry is present only if its key is found and the stored value is equal
                    // by Equality.equal; a matching key with a different value gives false.
                    int i = owner.indexOf(entry.getKey());
                    if (i != -1 && Equality.equal(owner.values()[i], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.backing.containsKey(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                CompactMap owner = this.backing;
                Map delegate = owner.delegate();
                // CompactMapIterator is given 1 for the entry view and 0 for the key view.
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(owner, 1);
            default:
                CompactMap keyOwner = this.backing;
                Map keyDelegate = keyOwner.delegate();
                return keyDelegate != null ? keyDelegate.keySet().iterator() : new CompactMapIterator(keyOwner, 0);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                CompactMap owner = this.backing;
                Map delegate = owner.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // With no allocated table there are no entries, so removal returns false.
                    if (!owner.needsAllocation()) {
                        int mask = owner.mask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = owner.table;
                        Objects.requireNonNull(table);
                        // The pair is removed only when both key and value match; -1 means no such
                        // pair, and the map is left untouched.
                        int index = HashTableOps.remove(key, value, mask, table, owner.entries(), owner.keys(), owner.values());
                        if (index != -1) {
                            // The map's bookkeeping runs only after a successful removal:
                            // moveLastEntry first, then count drops by one and metadata is
                            // changed.
                            owner.moveLastEntry(index, mask);
                            owner.count--;
                            owner.metadata += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                CompactMap keyOwner = this.backing;
                Map keyDelegate = keyOwner.delegate();
                // Key removal counts as successful when removeKey returns anything other than the
                // NOT_FOUND sentinel.
                return keyDelegate != null ? keyDelegate.keySet().remove(obj) : keyOwner.removeKey(obj) != CompactMap.NOT_FOUND;
        }
    }

    @Override
    public int size() {
        // Both views report the backing map's size.
        switch (this.kind) {
            case 0:
                return this.backing.size();
            default:
                return this.backing.size();
        }
    }
}
