/*
 * A no-argument onSuccess paired with an onFailure that carries a String message.
 */
package app.callbacks2;

public interface SuccessFailureListener {
    public void onSuccess();
    public void onFailure(String message);
}
