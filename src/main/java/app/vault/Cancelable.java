/*
 * Single no-argument cancel method; as its only abstract method, it lets lambdas implement the
 * interface.
 */
package app.vault;

public interface Cancelable {
    void cancel();
}
