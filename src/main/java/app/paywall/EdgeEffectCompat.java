package app.paywall;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {

    // Returns a pull distance depending on the API level of the device
    public static float getDistance(EdgeEffect edgeEffect) {
        // Before API 31 an edge effect does not track pull distance, so it reports 0.
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.EdgeEffectCompat.getDistance(edgeEffect); // Newer API: Get distance directly
        }
        return 0.0f; // Default for older versions
    }

    // Adjust the effect's pull distance based on the API level
    public static float onPull(EdgeEffect edgeEffect, float distanceValue, float deltaValue) {
        if (Build.VERSION.SDK_INT >= 31) {
            return androidx.core.widget.EdgeEffectCompat.onPullDistance(edgeEffect, distanceValue, deltaValue); // Newer API: pull and return the consumed distance
        } else {
            edgeEffect.onPull(distanceValue, deltaValue); // Older API: Call onPull, it returns nothing
            // On older APIs the full distance is reported as consumed.
            return distanceValue; // Return the distance as is
        }
    }

    // Helper function to safely compare two objects, handling null values
    public static boolean equalsNullSafe(Object firstObject, Object secondObject) {
        if (firstObject != secondObject) {
            // Reached only when the two references differ, so one null and one non-null object
            // give false.
            return firstObject != null && firstObject.equals(secondObject);
        }
        return true; // Both are the same, return true
    }
}
