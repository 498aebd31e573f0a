/*
 * Rewrites JSON trees and collects callback configurations. resolveRefIds walks an element tree
 * depth-first and rebuilds every object and list. Each pending JsonRef found under a "refId" key
 * is replaced with a reference made from the next string in a list. The IntRef cursor is shared
 * across the whole recursion, so the ids are used in document order. addWrapped appends a
 * callback's configuration to a list, unwrapping WrappedConfig and adapting any other callback.
 */
package app.paywall;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureCallbacks;
import app.config.ConfigAdapter;
import app.config.WrappedConfig;
import app.collections.CollectionSizer;
import app.collections.MapCapacity;
import com.google.gson.JsonElement;
import app.json.JsonEventList;
import app.json.JsonObject;
import app.json.JsonRef;
import app.json.JsonRefFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class TemplateResolver {
    public static final JsonElement resolveRefIds(Ref.IntRef intRef, List list, JsonElement jsonElement) {
        String str;
        if (jsonElement instanceof JsonObject) {
            Map map = (Map) jsonElement;
            // A LinkedHashMap keeps the input's key order, so refIds are assigned in the order the
            // entries are iterated.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapCapacity.capacityFor(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                str = (String) entry.getKey();
                JsonElement jsonElement2 = (JsonElement) entry.getValue();
                // A replacement needs all four conditions: the key is "refId", ids remain, the
                // value is a JsonRef, and it is pending. Any other value goes through the same
                // recursion instead. The cursor moves past each id it uses, so ids ["a","b"] with
                // three pending refs fill the first two and leave the third as it was.
                JsonElement resolveRefIds = (Intrinsics.areEqual(str, "refId") && intRef.element < list.size() && (jsonElement2 instanceof JsonRef) && ((JsonRef) jsonElement2).isPending()) ? JsonRefFactory.create((String) list.get(intRef.element++)) : resolveRefIds(intRef, list, jsonElement2);
                linkedHashMap.put(key, resolveRefIds);
            }
            return new JsonObject(linkedHashMap);
        } else if (!(jsonElement instanceof JsonEventList)) {
            // Values that are neither JsonObject nor JsonEventList are returned as the same
            // instance.
            return jsonElement;
        } else {
            Iterable iterable = (Iterable) jsonElement;
            ArrayList arrayList = new ArrayList(CollectionSizer.sizeOf((Iterable<?>) iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(resolveRefIds(intRef, list, (JsonElement) it.next()));
            }
            // The input tree is only read; every level of containers is built anew.
            return new JsonEventList(arrayList);
        }
    }

    public static void addWrapped(CameraCaptureCallback button, ArrayList arrayList) {
        if (button instanceof CameraCaptureCallbacks.ComboCameraCaptureCallback) {
            // A ComboCameraCaptureCallback makes throw null raise a NullPointerException, and
            // nothing is added to the list.
            throw null;
        } else if (button instanceof WrappedConfig) {
            // A WrappedConfig contributes its inner config; any other callback is wrapped in a new
            // ConfigAdapter.
            arrayList.add(((WrappedConfig) button).config);
        } else {
            arrayList.add(new ConfigAdapter(button));
        }
    }
}
