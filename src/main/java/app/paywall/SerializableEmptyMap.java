/*
 * Serializable map whose transient backing OpenHashMap is created empty; the constructor throws
 * IllegalArgumentException if a new map is not.
 */
package app.paywall;

import java.io.Serializable;

public final class SerializableEmptyMap extends AbstractMapView implements Serializable {

    public final transient OpenHashMap backingMap;

    public SerializableEmptyMap() {
        super(0);
        OpenHashMap map = new OpenHashMap();
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        backingMap = map;
    }
}
