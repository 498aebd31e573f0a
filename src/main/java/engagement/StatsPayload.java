/*
 * Contract for a stats item: its event type, a JSON form and a size.
 */
package engagement;

import org.json.JSONObject;

public interface StatsPayload {
    StatsEventType getType();

    JSONObject toJson();

    int size();
}
