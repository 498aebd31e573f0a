/*
 * Names the alert actions reported by trackAlertEvent, each carrying a string value; two constants
 * share "ignore".
 */
package appupdate;

public enum AlertEvent {
   IMPRESSION("impression"),
   UPDATE_CLICKED("download"),
   IGNORE_CLICKED("ignore"),
   REMIND_LATER_CLICKED("later"),
   @Deprecated NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore");

   private final String value;

   private AlertEvent(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
