/*
 * Single no-argument onSuccess callback returning nothing, so it can be the target of a lambda.
 */
package app.vault;

public interface LockState {
    void onSuccess();
}
