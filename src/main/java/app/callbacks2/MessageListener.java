/*
 * Pairs a no-argument onReset with onInput, which receives one String.
 */
package app.callbacks2;

public interface MessageListener {
    public void onReset();
    public void onInput(String string);
}
