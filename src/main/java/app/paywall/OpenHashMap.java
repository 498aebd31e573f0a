/*
 * Implements a map that keeps entries in parallel arrays in insertion order and reaches them
 * through a bucket table of 1-based entry numbers, with chains linked through the int array. The
 * values array holds the keys and the entries array holds the mapped values. Each element of keys
 * packs the hash bits above the table mask with the 1-based number of the next entry in its chain
 * below the mask. The first put allocates the arrays. A chain of nine or more entries makes the
 * map copy everything into a LinkedHashMap kept in table, and operations delegate to that map
 * until clear. Removal moves the last entry into the gap so the arrays stay dense.
 */
package app.paywall;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class OpenHashMap extends AbstractMap implements Serializable {
    public static final Object NOT_FOUND = new Object();
    /**
     * Counts the entries held in the arrays. It is not kept up to date while the LinkedHashMap is
     * in use, where size() asks the map instead.
     */
    public transient int size;
    // Holds the expected size until the arrays are allocated; afterwards the low 5 bits
    // hold log2 of the table size and the upper bits a modification count.
    public transient int metadata = Math.min(Math.max(12, 1), 1073741823);
    /**
     * Holds either a BucketTable array (byte[], short[] or int[], as clear handles) of 1-based
     * entry numbers, with 0 for an empty bucket, or the LinkedHashMap fallback. It is null until
     * the first put.
     */
    public transient Object table;
    /**
     * For each entry, holds the hash bits above the mask plus, in the masked bits, the 1-based
     * number of the next entry in the chain. A link of 0 ends the chain.
     */
    public transient int[] keys;
    public transient Object[] values;
    public transient Object[] entries;
    public transient MapKeyEntrySet entrySetView;
    public transient MapKeyEntrySet keySetView;
    public transient MapValuesCollection valuesView;

    public final int[] getKeys() {
        int[] keys = this.keys;
        Objects.requireNonNull(keys);
        return keys;
    }

    public final Object[] getValues() {
        Object[] values = this.values;
        Objects.requireNonNull(values);
        return values;
    }

    public final Object[] getEntries() {
        Object[] entries = this.entries;
        Objects.requireNonNull(entries);
        return entries;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final Map backingMap() {
        Object table = this.table;
        Map map = table instanceof Map ? (Map) table : null;
        return map;
    }

    public final int tableMask() {
        return (1 << (this.metadata & 31)) - 1;
    }

    /**
     * Returns the 0-based index of key, or -1. It starts at the bucket's 1-based head and follows
     * the chain links. At each step it compares the stored high hash bits before calling
     * equalsNullSafe on the stored key.
     */
    public final int indexOf(Object key) {
        if (this.isUninitialized()) {
            return -1;
        } else {
            int hash = IconProvider.hash(key);
            int mask = this.tableMask();
            Object table = this.table;
            Objects.requireNonNull(table);
            int nextIndex = BucketTable.get(hash & mask, table);
            if (nextIndex != 0) {
                int tag = hash & ~mask;

                do {
                    int entryIndex = nextIndex - 1;
                    int entryKey = this.getKeys()[entryIndex];
                    if ((entryKey & ~mask) == tag && EqualityUtils.equalsNullSafe(key, this.getValues()[entryIndex])) {
                        return entryIndex;
                    }

                    nextIndex = entryKey & mask;
                } while (nextIndex != 0);
            }

            return -1;
        }
    }

    /**
     * Rebuilds the buckets at newSize, a power of two, and returns the new mask. The entry being
     * added at index goes in first. Rehashed entries are then pushed at chain heads, which leaves
     * the new entry at the tail of its chain and matches the link of 0 that put writes for it
     * afterwards. Each entry's full hash is rebuilt from its old bucket number together with its
     * stored high bits.
     */
    public final int resizeTable(int oldMask, int newSize, int rawHash, int index) {
        int mask = newSize - 1;
        Object newTable = BucketTable.allocate(newSize);
        if (index != 0) {
            BucketTable.put(rawHash & mask, index + 1, newTable);
        }

        Object table = this.table;
        Objects.requireNonNull(table);
        int[] keys = this.getKeys();

        for (int bucket = 0; bucket <= oldMask; ++bucket) {
            int slot = BucketTable.get(bucket, table);

            while (slot != 0) {
                int slotIndex = slot - 1;
                int entryKey = keys[slotIndex];
                int hashPrefix = entryKey & ~oldMask;
                int newHashBits = bucket | hashPrefix;
                int newSlot = newHashBits & mask;
                int previousHead = BucketTable.get(newSlot, newTable);
                BucketTable.put(newSlot, slot, newTable);
                keys[slotIndex] = ~mask & newHashBits | previousHead & mask;
                // The next link was taken from entryKey, which was read before keys[slotIndex] was
                // overwritten.
                slot = entryKey & oldMask;
            }
        }

        this.table = newTable;
        // Only the low 5 bits change, so the modification count in the upper bits is kept.
        this.metadata = 32 - Integer.numberOfLeadingZeros(mask) & 31 | this.metadata & ~31;
        return mask;
    }

    @Override
    public final Object get(Object key) {
        Map map = this.backingMap();
        if (map != null) {
            return map.get(key);
        }
        int index = this.indexOf(key);
        if (index == -1) {
            return null;
        }
        return this.getEntries()[index];
    }

    @Override
    public final void clear() {
        if (!this.isUninitialized()) {
            // Each structural change adds 32, which steps the count in the upper bits without
            // touching the log2 in the low 5 bits.
            this.metadata = this.metadata + 32;
            Map map = this.backingMap();
            if (map != null) {
                // Setting table to null makes the next put allocate fresh arrays sized for the old
                // entry count, with a minimum of 3.
                this.metadata = Math.min(Math.max(this.size(), 3), 1073741823);
                map.clear();
                this.table = null;
                this.size = 0;
            } else {
                // Only the first size slots can be occupied, so only they are cleared. The bucket
                // table is zeroed, meaning empty, in its own element type.
                Arrays.fill(this.getValues(), 0, this.size, null);
                Arrays.fill(this.getEntries(), 0, this.size, null);
                Object table = this.table;
                Objects.requireNonNull(table);
                if (table instanceof byte[]) {
                    Arrays.fill((byte[]) table, (byte) 0);
                } else if (table instanceof short[]) {
                    Arrays.fill((short[]) table, (short) 0);
                } else {
                    Arrays.fill((int[]) table, 0);
                }

                Arrays.fill(this.getKeys(), 0, this.size, 0);
                this.size = 0;
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map map = this.backingMap();
        boolean contains;
        if (map != null) {
            contains = map.containsKey(key);
        } else {
            contains = this.indexOf(key) != -1;
        }

        return contains;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map map = this.backingMap();
        if (map == null) {
            // Scans the stored values one by one in array order.
            for (int i = 0; i < this.size; ++i) {
                if (EqualityUtils.equalsNullSafe(value, this.getEntries()[i])) {
                    return true;
                }
            }

            return false;
        } else {
            return map.containsValue(value);
        }
    }

    @Override
    public final Set entrySet() {
        MapKeyEntrySet view = this.entrySetView;
        if (view == null) {
            // Each view is created once and then cached. The flag 0 selects the entry view and 1
            // selects the key view.
            view = new MapKeyEntrySet(this, 0);
            this.entrySetView = view;
        }

        return view;
    }

    @Override
    public final Set keySet() {
        MapKeyEntrySet view = this.keySetView;
        if (view == null) {
            view = new MapKeyEntrySet(this, 1);
            this.keySetView = view;
        }

        return view;
    }

    @Override
    public final Collection values() {
        MapValuesCollection view = this.valuesView;
        if (view == null) {
            view = new MapValuesCollection(this);
            this.valuesView = view;
        }

        return view;
    }

    /**
     * Fills the hole at dataIndex with the last entry, then repoints whatever held the last
     * entry's 1-based number (size) to dataIndex + 1. It reads the old count, so the caller must
     * decrement size afterwards. Example: with 5 entries, removing index 1 moves entry 4 to index
     * 1, and the bucket head or chain link holding 5 becomes 2.
     */
    public final void removeAt(int dataIndex, int mask) {
        Object table = this.table;
        Objects.requireNonNull(table);
        int[] keys = this.getKeys();
        Object[] values = this.getValues();
        Object[] entries = this.getEntries();
        int size = this.size();
        int last = size - 1;
        if (dataIndex < last) {
            int movedIndex = dataIndex + 1;
            Object movedKey = values[dataIndex] = values[last];
            entries[dataIndex] = entries[last];
            values[last] = null;
            entries[last] = null;
            keys[dataIndex] = keys[last];
            keys[last] = 0;
            // The moved key's bucket is recomputed from its hash so its chain can be searched for
            // the old number.
            int nextIndex = IconProvider.hash(movedKey) & mask;
            int index = BucketTable.get(nextIndex, table);
            if (index != size) {
                // Relink the chain entry that pointed at the moved last element.
                int entryKey;
                while (true) {
                    index--;
                    entryKey = keys[index];
                    int entryIndex = entryKey & mask;
                    if (entryIndex == size) {
                        break;
                    }

                    index = entryIndex;
                }

                keys[index] = entryKey & ~mask | mask & movedIndex;
                return;
            }

            // The moved entry was the head of its bucket, so the bucket itself is repointed.
            BucketTable.put(nextIndex, movedIndex, table);
        } else {
            values[dataIndex] = null;
            entries[dataIndex] = null;
            keys[dataIndex] = 0;
        }
    }

    /**
     * Returns the removed value, or NOT_FOUND when the key is absent or the arrays are
     * unallocated. This lets a stored null value be told apart from a missing key.
     */
    public final Object removeEntry(Object key) {
        if (!this.isUninitialized()) {
            int mask = this.tableMask();
            Object table = this.table;
            Objects.requireNonNull(table);
            // The result is used as the entry's 0-based index, with -1 meaning not found.
            int dataIndex = BucketTable.findSlot(key, null, mask, table, this.getKeys(), this.getValues(), null);
            if (dataIndex != -1) {
                Object oldValue = this.getEntries()[dataIndex];
                this.removeAt(dataIndex, mask);
                this.size = this.size - 1;
                this.metadata = this.metadata + 32;
                return oldValue;
            }
        }

        return NOT_FOUND;
    }

    /**
     * Allocates lazily on the first call. It then delegates to the fallback map, replaces the
     * value of an existing key, or appends a new entry at index size with 1-based number size + 1.
     */
    @Override
    public final Object put(Object key, Object value) {
        Object result;
        if (this.isUninitialized()) {
            Checks.checkState("Arrays already allocated", this.isUninitialized());
            // metadata still holds the expected size at this point. With the default 12, the value
            // 13 rounds up to 16 buckets, log2 4 goes into the low bits, and the arrays get 12
            // slots.
            int expectedSize = this.metadata;
            int clampedSize = Math.max(expectedSize + 1, 2);
            int tableSize = Integer.highestOneBit(clampedSize);
            if ((double) clampedSize > (double) tableSize * (double) 1.0F) {
                tableSize <<= 1;
                if (tableSize <= 0) {
                    tableSize = 1073741824;
                }
            }

            int buckets = Math.max(4, tableSize);
            this.table = BucketTable.allocate(buckets);
            this.metadata = 32 - Integer.numberOfLeadingZeros(buckets - 1) & 31 | this.metadata & ~31;
            this.keys = new int[expectedSize];
            this.values = new Object[expectedSize];
            this.entries = new Object[expectedSize];
        }

        Map backing = this.backingMap();
        if (backing != null) {
            result = backing.put(key, value);
        } else {
            int[] dataKeys = this.getKeys();
            Object[] dataValues = this.getValues();
            Object[] dataEntries = this.getEntries();
            int index = this.size;
            int newSize = index + 1;
            int hash = IconProvider.hash(key);
            int mask = this.tableMask();
            int slot = hash & mask;
            Object table = this.table;
            Objects.requireNonNull(table);
            int nextSlot = BucketTable.get(slot, table);
            if (nextSlot == 0) {
                // A chain link must fit in the mask bits, so the table grows once the new 1-based
                // number exceeds the mask. It grows fourfold while the mask is below 32 and
                // twofold after that: mask 15 leads to 64 buckets and mask 63 to 128.
                if (newSize > mask) {
                    mask = this.resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
                } else {
                    Object currentTable = this.table;
                    Objects.requireNonNull(currentTable);
                    BucketTable.put(slot, newSize, currentTable);
                }
            } else {
                int hashPrefix = hash & ~mask;
                // chainLength counts the entries already in this bucket. Reaching nine at the tail
                // triggers the fallback below.
                int chainLength = 0;

                while (true) {
                    int currentSlot = nextSlot - 1;
                    int existingKeyEntry = dataKeys[currentSlot];
                    int existingHashPrefix = existingKeyEntry & ~mask;
                    // An equal key keeps its slot and gets the new value, and size and the
                    // modification count stay unchanged.
                    if (existingHashPrefix == hashPrefix && EqualityUtils.equalsNullSafe(key, dataValues[currentSlot])) {
                        Object existingValue = dataEntries[currentSlot];
                        dataEntries[currentSlot] = value;
                        return existingValue;
                    }

                    nextSlot = existingKeyEntry & mask;
                    chainLength++;
                    if (nextSlot == 0) {
                        // Too many collisions: fall back to a LinkedHashMap.
                        if (chainLength >= 9) {
                            // The LinkedHashMap gets the bucket count as its capacity and a load
                            // factor of 1.0. It is filled in array order, which it then keeps for
                            // iteration.
                            int linkedMapSize = this.tableMask() + 1;
                            LinkedHashMap map = new LinkedHashMap(linkedMapSize, 1.0F);
                            int i = 0;
                            if (i < this.size) {
                                do {
                                    int current = i++;
                                    map.put(this.getValues()[current], this.getEntries()[current]);
                                } while (i < this.size);
                            }

                            this.table = map;
                            this.keys = null;
                            this.values = null;
                            this.entries = null;
                            this.metadata = this.metadata + 32;
                            return map.put(key, value);
                        }

                        if (newSize > mask) {
                            mask = this.resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
                        } else {
                            // Appends to the tail by writing the new 1-based number into the last
                            // entry's link bits.
                            dataKeys[currentSlot] = existingHashPrefix | newSize & mask;
                        }
                        break;
                    }
                }
            }

            int length = this.getKeys().length;
            if (newSize > length) {
                // Grows by about half, with the result forced odd and capped at 1073741823: 12
                // slots become 19.
                int newCapacity = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
                if (newCapacity != length) {
                    this.keys = Arrays.copyOf(this.getKeys(), newCapacity);
                    this.values = Arrays.copyOf(this.getValues(), newCapacity);
                    this.entries = Arrays.copyOf(this.getEntries(), newCapacity);
                }
            }

            // Uses the mask as it stands after any resize. The link of 0 makes the new entry the
            // tail of its chain or its only entry.
            int keyHash = ~mask & hash;
            this.getKeys()[index] = keyHash;
            this.getValues()[index] = key;
            this.getEntries()[index] = value;
            this.size = newSize;
            this.metadata = this.metadata + 32;
            result = null;
        }

        return result;
    }

    @Override
    public final Object remove(Object key) {
        Map map = this.backingMap();
        if (map != null) {
            return map.remove(key);
        } else {
            Object removedEntry = this.removeEntry(key);
            return removedEntry == NOT_FOUND ? null : removedEntry;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes the count first so readObject knows how many key/value pairs follow, whichever
        // storage is active.
        out.writeInt(this.size());
        Map map = this.backingMap();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                out.writeObject(e.getKey());
                out.writeObject(e.getValue());
            }
        } else {
            for (int i = 0; i < this.size; ++i) {
                out.writeObject(this.getValues()[i]);
                out.writeObject(this.getEntries()[i]);
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int count = in.readInt();
        // Deserialization does not run this class's field initializers, so metadata is set to an
        // expected size, with a minimum of 3, before the puts allocate the arrays.
        this.metadata = Math.min(Math.max(count, 3), 1073741823);
        for (int i = 0; i < count; ++i) {
            Object key = in.readObject();
            Object value = in.readObject();
            this.put(key, value);
        }
    }

    @Override
    public final int size() {
        Map map = this.backingMap();
        int count;
        if (map != null) {
            count = map.size();
        } else {
            count = this.size;
        }

        return count;
    }
}
