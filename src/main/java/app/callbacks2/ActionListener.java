/*
 * Callback with a single no-argument onDone method and no result.
 */
package app.callbacks2;

public interface ActionListener {
    void onDone();
}
