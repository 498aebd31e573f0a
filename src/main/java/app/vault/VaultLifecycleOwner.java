/*
 * Extends LifecycleOwner without adding methods, so an implementation only needs to supply
 * getLifecycle.
 */
package app.vault;

import androidx.lifecycle.LifecycleOwner;

public interface VaultLifecycleOwner extends LifecycleOwner {
}
