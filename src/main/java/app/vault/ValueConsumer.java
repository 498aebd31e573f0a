/*
 * Accepts any Object, with no type check, through a single accept method that returns nothing.
 */
package app.vault;

public interface ValueConsumer {
    void accept(Object obj);
}
