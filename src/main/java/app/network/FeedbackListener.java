/*
 * Marker interface that declares no methods for implementers to provide.
 */
package app.network;

public interface FeedbackListener {
}
