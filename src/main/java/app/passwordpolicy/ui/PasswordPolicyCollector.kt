/*
 * Watches a group of Compose states and acts on their settled values. snapshotFlow re-evaluates a
 * PasswordStateSaver built over six of the states, debounce waits out a burst of edits, and
 * collectLatest hands each value that gets through to a PolicyUpdateContinuation holding the
 * policy and all eight states.
 */
package app.passwordpolicy.ui

import androidx.compose.runtime.snapshotFlow
import app.flow.DebounceTimeout
import com.zoho.sdk.vault.db.PasswordPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import androidx.compose.runtime.MutableFloatState as d0_2
import androidx.compose.runtime.MutableIntState as e0_2
import androidx.compose.runtime.MutableState as Y_2
import androidx.compose.runtime.State as X0_2

// Debounces snapshot changes of the policy inputs and handles only the latest one. The launched
// effect of the password policy dialog; built with the dialog's states.
internal class PasswordPolicyCollector(
    private val policy: PasswordPolicy,
    private val policyValue: Y_2<*>,
    private val policyMin: Y_2<*>,
    private val policyMax: Y_2<*>,
    private val policyLimit: Y_2<*>,
    private val policyOptions: Y_2<*>,
    private val policyState: d0_2,
    private val policyFlags: e0_2,
    private val policyScope: X0_2<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until cancelled; collectLatest cancels an unfinished update when a newer value
     * passes the debounce, so only the last change of a burst is fully applied.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // policyOptions and policyScope reach only the update step; they are not handed to the
        // snapshot block built here.
        @Suppress("UNCHECKED_CAST")
        snapshotFlow(
            PasswordStateSaver(
                policyState,
                policyValue,
                policyMin,
                policyMax,
                policyFlags,
                policyLimit,
            ) as () -> Any?
        ).debounce(DebounceTimeout(28)).collectLatest(
            PolicyUpdateContinuation(
                policy,
                null,
                policyValue,
                policyMin,
                policyMax,
                policyLimit,
                policyOptions,
                policyState,
                policyFlags,
                policyScope,
            ) as suspend (Any?) -> Unit
        )
    }
}
