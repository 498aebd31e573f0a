package U3;

import app.vault.LockState;

/**
 * Renamed name of the vault SDK's LockState (its no-argument onSuccess): an implementer is a
 * LockState wherever one is asked for.
 */
public interface j extends LockState {
}
