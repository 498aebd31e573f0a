/*
 * Two callbacks: onText receives a String, and onEmpty takes no arguments.
 */
package app.callbacks2;

public interface StringListener {
    public void onText(String text);
    public void onEmpty();
}
