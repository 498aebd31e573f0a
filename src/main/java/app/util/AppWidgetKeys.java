/*
 * Builds a widget key by prefixing an integer, so 5 gives "appWidget-5".
 */
package app.util;

public abstract class AppWidgetKeys {
    public static final String toAppWidgetKey(int i) {
        return ("appWidget-" + i);
    }
}
