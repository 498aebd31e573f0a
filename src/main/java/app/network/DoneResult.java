/*
 * Empty FeedbackTaskBase subtype with no state or behaviour of its own.
 */
package app.network;

public final class DoneResult extends FeedbackTaskBase {
}
