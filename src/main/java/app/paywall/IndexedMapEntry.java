/*
 * A map entry tied to one key of a SecretDraftSource, which holds parallel key and value arrays
 * or, when it has one, a delegate map. With a delegate map, reads and writes go straight to the
 * map. Otherwise the entry caches the key's array index and checks it again before each array
 * access, because the owner's arrays can shift after the entry is made.
 */
package app.paywall;

import java.util.Map;

public final class IndexedMapEntry extends AppLockSwitchListener {
    public final Object key;
    public int index;
    public final SecretDraftSource owner;

    public IndexedMapEntry(SecretDraftSource secretDraftSource, int i) {
        super(0);
        this.owner = secretDraftSource;
        Object obj = SecretDraftSource.UNSET;
        // The key is fixed here; index is only a cached position that refreshIndex may change.
        this.key = secretDraftSource.keys()[i];
        this.index = i;
    }

    public final void refreshIndex() {
        int i = this.index;
        Object obj = this.key;
        SecretDraftSource secretDraftSource = this.owner;
        // The cached index is stale if it is -1, past the owner's size, or pointing at a different
        // key. In that case it is looked up again and becomes -1 if the key is gone.
        if (i == -1 || i >= secretDraftSource.size() || !ObjectsEq.equalsNullSafe(obj, secretDraftSource.keys()[i])) {
            Object obj2 = SecretDraftSource.UNSET;
            this.index = secretDraftSource.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        SecretDraftSource secretDraftSource = this.owner;
        Map map = secretDraftSource.delegateMap();
        if (map != null) {
            return map.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        // A key that has been removed reads as null instead of throwing.
        if (i == -1) {
            return null;
        }
        return secretDraftSource.values()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        SecretDraftSource secretDraftSource = this.owner;
        Map map = secretDraftSource.delegateMap();
        Object obj2 = this.key;
        if (map != null) {
            return map.put(obj2, obj);
        }
        refreshIndex();
        int i = this.index;
        // If the key is gone, setting the value inserts it again through put and reports no
        // previous value.
        if (i == -1) {
            secretDraftSource.put(obj2, obj);
            return null;
        }
        // The old value is read before it is overwritten so it can be returned, as
        // Map.Entry.setValue requires.
        Object obj3 = secretDraftSource.values()[i];
        int i2 = this.index;
        secretDraftSource.values()[i2] = obj;
        return obj3;
    }
}
