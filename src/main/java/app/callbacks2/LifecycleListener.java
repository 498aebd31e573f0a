/*
 * Three no-argument hooks, onStart, onStop and onPause, each returning nothing.
 */
package app.callbacks2;

public interface LifecycleListener {
    void onStart();
    void onStop();
    void onPause();
}
