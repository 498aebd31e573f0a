/*
 * Abstract base with no members, extended by DoneResult and ErrorResult.
 */
package app.network;

public abstract class FeedbackTaskBase {
}
