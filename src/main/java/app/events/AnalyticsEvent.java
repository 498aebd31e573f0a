package app.events;

import engagement.StatsEventType;
import engagement.StatsPayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One custom event that AnalyticsEventLogger enqueues: its name and group, the screen it was
 * recorded on, the device state at that time and the validated custom properties (null when none).
 */
public final class AnalyticsEvent implements StatsPayload {
    public final String eventName;
    public final String eventGroup;
    public JSONObject customProperties;
    public long timestamp;
    public long sessionStartTime;
    public String screen = "";
    public int networkStatus = -1;
    public int batteryStatus = -1;

    public AnalyticsEvent(String eventName, String eventGroup) {
        this.eventName = eventName;
        this.eventGroup = eventGroup;
    }

    @Override
    public StatsEventType getType() {
        return StatsEventType.EVENT;
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("group", eventGroup);
            event.put("screen", screen);
            event.put("starttime", timestamp);
            event.put("sessionstarttime", sessionStartTime);
            event.put("networkstatus", networkStatus);
            event.put("battery", batteryStatus);
            if (customProperties != null) {
                event.put("customproperties", customProperties);
            }
            return event;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** The length of the serialized JSON text. */
    @Override
    public int size() {
        return toJson().toString().length();
    }
}
