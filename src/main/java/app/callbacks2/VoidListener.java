/*
 * Single no-argument cancel method returning nothing, so it can be the target of a lambda.
 */
package app.callbacks2;

public interface VoidListener {
    void cancel();
}
