/*
 * Turns each vault state into a fixed name string and offers a helper that exposes a coroutine
 * sequence builder as an Iterator. stateName tests the state's class in turn. Sign-up states split
 * on isSignUp, the two singleton states are compared by equals, and the empty state maps to an
 * empty string. Any other VaultState fails with NoWhenBranchMatchedException, so adding a new
 * state type means adding a branch here.
 */
package app.vault.dispatch2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import vault.access.CheckAndLogOutVaultState;
import vault.access.EmptyVaultState;
import vault.access.LockOutUserVaultState;
import vault.access.LockedVaultState;
import vault.access.LockingInProgressVaultState;
import vault.access.LogOutVaultState;
import vault.access.OpenVaultState;
import vault.access.SignUpVaultState;
import vault.access.VaultState;

import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class VaultStateCodeMapper {

    /**
     * For example, a SignUpVaultState with isSignUp true gives "SignUpMasterPassword", and with
     * false gives "SignUpVault".
     */
    public static String stateName(VaultState state) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        if (state instanceof SignUpVaultState) {
            if (((SignUpVaultState) state).isSignUp) {
                return "SignUpMasterPassword";
            }
            return "SignUpVault";
        }
        if (state instanceof OpenVaultState) {
            return "OpenState";
        }
        if (state instanceof LockedVaultState) {
            return "Locked";
        }
        if (state instanceof LockingInProgressVaultState) {
            return "LockingInProgress";
        }
        if (state instanceof LockOutUserVaultState) {
            return "LockOutUser";
        }
        if (state instanceof LogOutVaultState) {
            return "LogOut";
        }
        // These two states are singletons, so they are matched with equals rather than instanceof.
        if (state.equals(CheckAndLogOutVaultState.INSTANCE)) {
            return "CheckAndLogOut";
        }
        if (!state.equals(EmptyVaultState.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        // The empty state maps to "", which callers cannot tell apart from a blank name.
        return "";
    }

    /**
     * The iterator of the sequence the block yields (the library's sequence builder).
     */
    public static java.util.Iterator iterator(Function2 block) {
        // The block does not start until hasNext or next is first called, and it is suspended
        // between yields.
        return kotlin.sequences.SequencesKt.iterator(block);
    }
}
