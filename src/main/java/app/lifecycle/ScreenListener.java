package app.lifecycle;

/**
 * A module's listener for fragment events (start and stop); ZennonixLifecycleManager hands each
 * fragment event to every registered one.
 */
public interface ScreenListener {
}
