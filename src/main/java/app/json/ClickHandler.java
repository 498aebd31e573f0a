/*
 * Converts between org.json values and Java collections, recursively. parseObject and parseArray
 * send each value through convert, which turns objects into Hashtables and arrays into ArrayLists.
 * toJsonString goes the other way through toJson. The logger is the only state.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON for the push socket's messages: objects become Hashtables, arrays ArrayLists (nested ones
 * too), and back. JSON null values are left out, as a Hashtable holds no nulls.
 */
public final class ClickHandler {
    public static final Logger logger = Logger.getLogger("wms.json");

    private ClickHandler() {
    }

    public static Hashtable parseObject(JSONObject json) throws JSONException {
        Hashtable map = new Hashtable();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = convert(json.get(key));
            // convert returns null for JSON null, and Hashtable.put throws on a null value, so
            // such keys are skipped.
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static ArrayList parseArray(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Unlike in objects, a JSON null element stays as a Java null, so indexes keep their
            // positions.
            list.add(convert(array.get(i)));
        }
        return list;
    }

    public static String toJsonString(Hashtable map) {
        return toJson(map).toString();
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return parseObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return parseArray((JSONArray) value);
        }
        // Strings, numbers and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }

    private static Object toJson(Object value) {
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                try {
                    // Keys are stringified, so key 1 becomes "1". If a put fails, for example on a
                    // NaN double, that entry is logged and skipped and the rest are kept.
                    json.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException ex) {
                    logger.warning(ex.toString());
                }
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection) value) {
                array.put(toJson(item));
            }
            return array;
        }
        // A Java null is written as JSON null instead of vanishing.
        return value == null ? JSONObject.NULL : value;
    }
}
