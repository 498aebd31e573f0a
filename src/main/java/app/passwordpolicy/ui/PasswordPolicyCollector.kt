package app.passwordpolicy.ui

import androidx.compose.runtime.snapshotFlow
import app.flow.DebounceTimeout
import com.zoho.sdk.vault.db.PasswordPolicy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import androidx.compose.runtime.MutableFloatState as d0_2
import androidx.compose.runtime.MutableIntState as e0_2
import androidx.compose.runtime.MutableState as Y_2
import androidx.compose.runtime.State as X0_2

// Debounces snapshot changes of the policy inputs and handles only the latest one.
internal suspend fun collectPasswordPolicy(
    policy: PasswordPolicy,
    policyState: d0_2,
    policyValue: Y_2<*>,
    policyMin: Y_2<*>,
    policyMax: Y_2<*>,
    policyFlags: e0_2,
    policyLimit: Y_2<*>,
    policyOptions: Y_2<*>,
    policyScope: X0_2<*>,
) {
    // collectLatest cancels an update still running when a newer debounced snapshot arrives, so
    // only the latest input is applied.
    snapshotFlow(
        PasswordStateSaver(
            policyState,
            policyValue,
            policyMin,
            policyMax,
            policyFlags,
            policyLimit,
        )
    ).debounce(DebounceTimeout(28)).collectLatest(
        PolicyUpdateContinuation(
            policy,
            policyValue,
            policyMin,
            policyMax,
            policyLimit,
            policyOptions,
            policyState,
            policyFlags,
            policyScope,
        )
    )
}
