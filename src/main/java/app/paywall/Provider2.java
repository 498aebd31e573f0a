/*
 * A single supplier method, get, that returns an untyped Object.
 */
package app.paywall;

public interface Provider2 {
    Object get();
}
