package app.vault;

import androidx.lifecycle.E_2;

/**
 * Marker interface that adds no members of its own.
 */
public interface VaultLifecycleOwner extends E_2 {
}
