/*
 * Names eight kinds of stats event, each carrying a string that getValue returns, such as
 * "remoteconfig" for RC.
 */
package engagement;

public enum StatsEventType {
    SESSION("sessions"),
    EVENT("events"),
    API("apis"),
    SCREEN("screens"),
    APP_UPDATES_POPUP("popup"),
    RATE_US("rateus"),
    CROSS_PROMO("crosspromo"),
    RC("remoteconfig");

    private final String value;

    StatsEventType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
