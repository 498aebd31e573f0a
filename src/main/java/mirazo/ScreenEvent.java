/*
 * Carries one screen visit's name, device state and timestamps and turns them into a flat JSON
 * object for the stats queue. Equality and hashing look only at the screen name, and size is the
 * length of the JSON text.
 */
package mirazo;

import engagement.StatsEventType;
import engagement.StatsPayload;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ScreenEvent implements StatsPayload {

    public final String screenName;
    public int networkStatus;
    public int orientation;
    public int batteryIn;
    public int batteryOut;
    public long startTime;
    public long endTime;
    public long sessionStartTime;

    public String serviceProvider;
    public String edge;

    /**
     * Numeric state starts at -1 and strings start empty until the tracker fills them in; the
     * three time fields keep Java's default 0.
     */
    public ScreenEvent(String screenName) {
        this.screenName = screenName;

        this.networkStatus  = -1;
        this.serviceProvider = "";
        this.orientation = -1;
        this.batteryIn = -1;
        this.batteryOut = -1;
        this.edge = "";
    }

    @Override
    public StatsEventType getType() {
        return StatsEventType.SCREEN;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject screen = new JSONObject();
            screen.put("screen", screenName);
            screen.put("networkstatus", networkStatus);
            // Bandwidth is always sent as 0; no field backs it.
            screen.put("networkbandwidth", 0);
            screen.put("serviceprovider", serviceProvider);
            screen.put("orientation", orientation);
            screen.put("batteryin", batteryIn);
            screen.put("batteryout", batteryOut);
            screen.put("edge",edge);
            screen.put("starttime", startTime);
            screen.put("endtime", endTime);
            screen.put("sessionstarttime", sessionStartTime);

            return screen;
        } catch (Throwable t) {
            // Android's JSONObject.put declares the checked JSONException, which is rethrown
            // unchanged instead of being wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public int size() {
        // Each call rebuilds the whole JSON, so size costs a full serialisation. Android's
        // JSONObject.toString returns null when serialisation fails, and that counts as 0.
        String json = this.toJson().toString();
        return (json == null) ? 0 : json.length();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenEvent)) return false;

        ScreenEvent that = (ScreenEvent) o;
        // Two visits to the same screen are equal whatever their times, which matches hashCode.
        if (!Intrinsics.areEqual(screenName, that.screenName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return screenName.hashCode();
    }

    @Override
    public String toString() {
        return "Screen(" + "screenName=" + screenName + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is; the RuntimeException
        // return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
