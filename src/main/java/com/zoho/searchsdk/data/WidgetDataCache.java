package com.zoho.searchsdk.data;

import com.zoho.searchsdk.model.filter.ParentFilterObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each service's portal list as DBQueryUtil last read it from the database, so the search
 * screens do not query it again for every result. A widget data sync, and any change
 * WidgetDataUtil stores, empties it.
 */
public class WidgetDataCache {

    private static final Map<String, List<ParentFilterObject>> PORTALS = new HashMap<>();

    /**
     * Copies, so a caller that changes a portal does not change the cached one.
     */
    static synchronized List<ParentFilterObject> getPortals(String serviceName) {
        List<ParentFilterObject> portals = PORTALS.get(serviceName);
        return portals == null ? null : copy(portals);
    }

    static synchronized void putPortals(String serviceName, List<ParentFilterObject> portals) {
        PORTALS.put(serviceName, copy(portals));
    }

    private static List<ParentFilterObject> copy(List<ParentFilterObject> portals) {
        List<ParentFilterObject> copies = new ArrayList<>(portals.size());
        for (ParentFilterObject portal : portals) {
            copies.add(portal.copy());
        }
        return copies;
    }

    public static synchronized void invalidateCache() {
        PORTALS.clear();
    }
}
