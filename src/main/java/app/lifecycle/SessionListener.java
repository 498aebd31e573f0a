package app.lifecycle;

/**
 * A module's listener for the app's process events (start and stop); ZennonixLifecycleManager
 * hands each process event to every registered one.
 */
public interface SessionListener {
}
