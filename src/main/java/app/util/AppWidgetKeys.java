package app.util;

public abstract class AppWidgetKeys {
    /**
     * Passes the id together with the "appWidget-" prefix.
     */
    public static final String toAppWidgetKey(int i) {
        return com.google.crypto.tink.shaded.protobuf.W_2.h(i, "appWidget-");
    }
}
