/*
 * Holds one ClickHandler, created when the class loads, shared through a static field.
 */
package app.holder;

public final class SharedHolder {
    public static final ClickHandler sharedEdge = new ClickHandler();
}
