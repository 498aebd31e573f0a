/*
 * Activity signals for listeners: ON_START is sent on each resume and ON_STOP on each pause.
 */
package app.lifecycle;

public enum ActivityEvent {
    ON_START,
    ON_STOP
}
