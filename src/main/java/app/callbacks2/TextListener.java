/*
 * Receives loaded String content through onLoaded, or a failure message through onFailed.
 */
package app.callbacks2;

public interface TextListener {
    void onLoaded(String content);
    void onFailed(String message);
}
