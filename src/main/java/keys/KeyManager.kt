package keys

import com.zoho.sdk.vault.preference.VaultInfoPref
import com.zoho.sdk.vault.providers.VaultKeyStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import vault.access.LockedVaultState
import vault.access.LockingInProgressVaultState
import vault.access.LogOutVaultState
import vault.access.LogoutReason
import vault.access.OpenVaultState
import vault.access.VaultState

/**
 * The state of one vault (open, locking, locked, logged out, ...): kept in its vault-info
 * preference so it outlives the process, and published on vaultStateFlow for the screens and the
 * lock manager.
 */
class KeyManager(
    private val vaultInfoPref: VaultInfoPref,
    private val keyStore: VaultKeyStore
) {
    private val stateFlow = MutableStateFlow(vaultInfoPref.fromPersistence())

    /**
     * The current state; a new state is published whenever setState changes it.
     */
    val vaultStateFlow: StateFlow<VaultState>
        get() = stateFlow

    /**
     * Publishes the state; with persist it is also written to the vault-info preference first.
     */
    fun setState(state: VaultState, persist: Boolean) {
        if (persist) {
            vaultInfoPref.persist(state)
        }
        stateFlow.value = state
    }

    /**
     * Marks the vault locked now. A lock that was in progress hands on its geo code and time;
     * otherwise the reason code is kept, with the current time when there is one.
     */
    fun onVaultLocked(comment: String, reasonCode: Int?) {
        val now = System.currentTimeMillis()
        val current = stateFlow.value
        val locked = if (current is LockingInProgressVaultState) {
            LockedVaultState(comment, now, current.geoRangeStateCode, current.geoRangeEventTimeStamp)
        } else {
            LockedVaultState(comment, now, reasonCode, if (reasonCode != null) now else -1L)
        }
        setState(locked, true)
    }

    /**
     * Logs the user out of the vault for the reason, keeping the message the screens show.
     */
    fun logoutWithReason(reason: LogoutReason, message: String) {
        setState(LogOutVaultState(reason, message), true)
    }

    /**
     * False only while the vault is locked out, about to check and log out, or empty; every other
     * state (open, locking, locked, logged out) counts as idle, as SessionHandler.isIdleState reads
     * its state flow.
     */
    fun isIdleState(): Boolean {
        val state = stateFlow.value
        return !(state is vault.access.LockOutUserVaultState || state == vault.access.CheckAndLogOutVaultState || state == vault.access.EmptyVaultState)
    }

    /**
     * Whether the user is signed in to the vault: it is open, locking or locked.
     */
    fun isUserLoggedIn(): Boolean {
        val state = stateFlow.value
        return state == OpenVaultState || state is LockingInProgressVaultState || state is LockedVaultState
    }
}
