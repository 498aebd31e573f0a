/*
 * Lazily builds a key-set view and a values view over the backing map of a SerializableEmptyMap
 * subclass and caches each in a transient field. Both accessors cast this to SerializableEmptyMap,
 * so any other subclass gets a ClassCastException on first use. equals, hashCode and toString all
 * go through the values view.
 */
package app.paywall;

import java.util.Map;
import java.util.Set;

// Views are created on first use and cached
public abstract class AbstractMapView {

    public transient KeySetView keySetView;
    public transient ValuesView valuesView;

    public AbstractMapView() {
    }

    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            SerializableEmptyMap map = (SerializableEmptyMap) this;
            return this.keySetView = new KeySetView(map, map.backingMap);
        }
        return keySetView;
    }

    public final Map values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            SerializableEmptyMap map = (SerializableEmptyMap) this;
            return this.valuesView = new ValuesView(map, map.backingMap);
        }
        return valuesView;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof AbstractMapView)) {
            return false;
        }

        AbstractMapView that = (AbstractMapView) obj;
        // Equality depends only on ValuesView.equals, so two instances are equal whenever their
        // values views compare equal.
        return this.values().equals(that.values());
    }

    @Override
    public final int hashCode() {
        // Reading values() here creates and caches the values view if it does not exist yet;
        // toString below does the same.
        return ((ValuesView) values()).submap.hashCode();
    }

    @Override
    public final String toString() {
        return ((ValuesView) values()).submap.toString();
    }

    public AbstractMapView(int unused) {
    }
}
