/*
 * A checked exception with no fields or message of its own.
 */
package app.feedback;

public final class FeedbackException extends Exception {
}
