/*
 * An empty marker interface, implemented by FeedbackState, that declares no members.
 */
package app.feedback;

public interface FeedbackStateHolder {}
