package app.lifecycle;

/**
 * App-wide foreground and background transitions.
 */
public enum ProcessEvent {
    ON_START,
    ON_STOP
}
