/*
 * Keeps diagnostic messages grouped by category, plus a list of pending row ids, in static
 * collections, and turns each into a fresh flat list of DiagnosticInfo entries. Each read holds a
 * lock for the whole copy: getDiagnosticInfos holds rowIdsLock and getPendingFeedbackRows holds
 * diagnosticsLock. Code that writes each collection must hold that same lock.
 */
package zennonix.feedback;

import diagnostics.DiagnosticInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores diagnostic information entries.
 */
public abstract class DiagnosticsStore {

    public static final Object diagnosticsLock = new Object();
    public static final Object rowIdsLock = new Object();

    public static final ArrayList pendingRowIds = new ArrayList<>();
    public static final HashMap diagnosticInfoMap = new HashMap<>();

    public static ArrayList getDiagnosticInfos() {
        synchronized (rowIdsLock) {
            // Example: {"Net": ["a", "b"]} yields Net flagged true, then a and b flagged false.
            // Categories come out in HashMap iteration order, not insertion order.
            ArrayList<DiagnosticInfo> items = new ArrayList<>();
            Set entries = diagnosticInfoMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "diagnosticInfoMap.entries");
            for (Map.Entry entry : (Set<Map.Entry>) entries) {
                Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "it.key");
                String category = (String) key;
                items.add(new DiagnosticInfo(category, true));
                Object msgs = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(msgs, "it.value");
                for (String msg : (Iterable<String>) msgs) {
                    items.add(new DiagnosticInfo(msg, false));
                }
            }
            return items;
        }
    }

    public static ArrayList getPendingFeedbackRows() {
        synchronized (diagnosticsLock) {
            ArrayList<DiagnosticInfo> items = new ArrayList<>();
            for (String rowId : (ArrayList<String>) pendingRowIds) {
                // Every pending row id becomes one entry flagged false, in list order.
                items.add(new DiagnosticInfo(rowId, false));
            }
            return items;
        }
    }
}
