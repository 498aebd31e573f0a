package app.lifecycle;

/**
 * Fragment visibility events used for screen tracking.
 */
public enum FragmentEvent {
    ON_START,
    ON_STOP
}
