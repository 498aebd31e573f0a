/*
 * Single no-argument run method, so it can be the target of a lambda, like Runnable.
 */
package app.callbacks2;

public interface SimpleCallback {
    void run();
}
