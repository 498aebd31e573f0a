/*
 * Carries one update-popup analytics record as a StatsPayload of type APP_UPDATES_POPUP. toJson
 * builds the payload fresh on each call, and size measures the serialized text, so both reflect
 * later changes to edge and networkStatus.
 */
package appupdate;

import app.db.query.Strings;

import kotlin.jvm.internal.Intrinsics;

import engagement.StatsEventType;
import engagement.StatsPayload;

import org.json.JSONObject;

public final class AppUpdatesPopupEvent implements StatsPayload {
   public final String action;
   public String edge;
   public int networkStatus;
   public final long sessionStartTime;
   public final long triggeredTime;
   public final String updateId;

   public AppUpdatesPopupEvent(String action, long sessionStartTime, long triggeredTime, String updateId) {
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(updateId, "updateId");
      this.action = action;
      this.sessionStartTime = sessionStartTime;
      this.triggeredTime = triggeredTime;
      this.updateId = updateId;
      // edge starts empty and networkStatus at -1 until a caller sets them; both are mutable.
      this.edge = "";
      this.networkStatus = -1;
   }

   @Override
   public final StatsEventType getType() {
      return StatsEventType.APP_UPDATES_POPUP;
   }

   @Override
   public final JSONObject toJson() {
      try {
         String action = this.action;
         // A blank action yields no payload, and size then reports 0.
         if (Strings.isBlank(action)) {
            return null;
         }

         JSONObject json = new JSONObject();
         json.put("action", action);
         json.put("sessionstarttime", this.sessionStartTime);
         json.put("triggeredtime", this.triggeredTime);
         json.put("updateid", this.updateId);
         json.put("edge", this.edge);
         json.put("networkstatus", this.networkStatus);
         json.put("networkbandwidth", 0);
         return json;
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keeps the method's control flow complete.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int size() {
      // Builds a new JSON object on each call; for example, a payload serializing to 120
      // characters gives 120.
      JSONObject json = this.toJson();
      int size;
      if (json != null) {
         String text = json.toString();
         if (text != null) {
            size = text.length();
            return size;
         }
      }

      size = 0;
      return size;
   }

   // Rethrows checked JSON errors without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
