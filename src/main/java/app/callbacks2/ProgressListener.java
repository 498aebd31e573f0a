/*
 * Reports progress as an int step together with a String message.
 */
package app.callbacks2;

public interface ProgressListener {
    void onProgress(int step, String message);
}
