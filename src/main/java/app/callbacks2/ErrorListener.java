/*
 * Callback taking one String message through onMessage, returning nothing.
 */
package app.callbacks2;

public interface ErrorListener {
    void onMessage(String message);
}
