package com.zoho.wms.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts between the JSON text carried over the wire and the Hashtable / ArrayList forms the
 * messenger and live chat code read: objects become Hashtables, arrays ArrayLists.
 */
public class HttpDataWraper {

	/**
	 * Gives the JSON text of a Hashtable, list, array or plain value.
	 */
	public static String getString(Object object) {
		Object json = toJson(object);
		if (json == null) {
			return null;
		}
		return json.toString();
	}

	/**
	 * Parses JSON text into Hashtables, ArrayLists and plain values; text that is no JSON is given
	 * back as it is.
	 */
	public static Object getObject(String data) {
		if (data == null) {
			return null;
		}
		try {
			return fromJson(new JSONTokener(data).nextValue());
		} catch (JSONException e) {
			return data;
		}
	}

	private static Object fromJson(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Hashtable<String, Object> table = new Hashtable<String, Object>();
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object item = fromJson(object.get(key));
				// Hashtable holds no null; a JSON null is left out.
				if (item != null) {
					table.put(key, item);
				}
			}
			return table;
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(fromJson(array.get(i)));
			}
			return list;
		} else if (value == JSONObject.NULL) {
			return null;
		}
		return value;
	}

	private static Object toJson(Object value) {
		if (value == null) {
			return null;
		}
		try {
			if (value instanceof Map) {
				JSONObject object = new JSONObject();
				for (Object entry : ((Map) value).entrySet()) {
					Map.Entry e = (Map.Entry) entry;
					object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
				}
				return object;
			} else if (value instanceof List) {
				JSONArray array = new JSONArray();
				for (Object item : (List) value) {
					array.put(toJson(item));
				}
				return array;
			} else if (value instanceof Object[]) {
				JSONArray array = new JSONArray();
				for (Object item : (Object[]) value) {
					array.put(toJson(item));
				}
				return array;
			}
		} catch (JSONException e) {
			return null;
		}
		return value;
	}
}
