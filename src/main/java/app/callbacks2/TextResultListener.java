/*
 * Two String callbacks: onToken receives a token value, and onFailure receives a message.
 */
package app.callbacks2;

public interface TextResultListener {
    void onToken(String token);
    void onFailure(String message);
}
