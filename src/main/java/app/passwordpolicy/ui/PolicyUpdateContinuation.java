/*
 * Runs as a coroutine body that syncs a PasswordPolicy with the generator's Compose state and
 * regenerates the password only when something has changed. It reads the six settings, clamping
 * the special-character count to the current maximum, and compares them with the policy. On any
 * difference it writes them all, lowers the live count to the maximum if needed, and publishes a
 * new password. The policy and the states are shared with the caller and are mutated in place.
 */
package app.passwordpolicy.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;

import com.zoho.sdk.vault.db.PasswordPolicy;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State maxSpecialCountState;

    public final PasswordPolicy policy;

    public final MutableFloatState lengthState;

    public final MutableState startWithAlphabetState;

    public final MutableState mixedCaseState;

    public final MutableState numericState;

    public final MutableIntState specialCountState;

    public final MutableState excludedCharsState;

    public final MutableState passwordOutput;

    public PolicyUpdateContinuation(
            final PasswordPolicy policy,
            final Continuation continuation,
            final MutableState startWithAlphabetState,
            final MutableState mixedCaseState,
            final MutableState numericState,
            final MutableState excludedCharsState,
            final MutableState passwordOutput, final MutableFloatState lengthState,
            final MutableIntState specialCountState, final State maxSpecialCountState
    ) {
        // Arity 2 matches the Function2 invoke, which takes the emitted value and the
        // continuation.
        super(2, continuation);
        this.policy = policy;
        this.lengthState = lengthState;
        this.startWithAlphabetState = startWithAlphabetState;
        this.mixedCaseState = mixedCaseState;
        this.numericState = numericState;
        this.specialCountState = specialCountState;
        this.excludedCharsState = excludedCharsState;
        this.maxSpecialCountState = maxSpecialCountState;
        this.passwordOutput = passwordOutput;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PolicyUpdateContinuation(
                policy, continuation, startWithAlphabetState, mixedCaseState, numericState, excludedCharsState,
                passwordOutput, lengthState, specialCountState, maxSpecialCountState
        );
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a List, or the cast throws ClassCastException. The body then
        // runs at once through invokeSuspend, and the call returns Unit.
        PolicyUpdateContinuation lambda = (PolicyUpdateContinuation) create((List) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when result holds a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        final int passwordLength = (int) lengthState.getFloatValue();
        final boolean startWithAlphabet = (Boolean) startWithAlphabetState.getValue();
        final boolean mixedCase = (Boolean) mixedCaseState.getValue();
        final boolean numeric = (Boolean) numericState.getValue();
        // A count of 5 with a maximum of 3 gives 3; a count of 2 with a maximum of 3 stays 2.
        final int specialCount = Math.min(specialCountState.getIntValue(), ((Number) maxSpecialCountState.getValue()).intValue());
        final String excludedChars = (String) excludedCharsState.getValue();
        final PasswordPolicy policy = this.policy;
        // excludedChars must not be null; a null state value throws here, before the policy is
        // touched.
        Intrinsics.checkNotNullParameter(excludedChars, "excludedChars");
        // Equal settings return early with no writes and no new password. The comparison uses the
        // clamped count, and it leaves out enforceSpecialCharacters because that flag follows from
        // the count.
        if (policy.getPasswordLength() == passwordLength && policy.isEnforceStartWithAlphabet() == startWithAlphabet && policy.isEnforceMixedCase() == mixedCase && policy.getNumberOfSpecialCharacters() == specialCount && Intrinsics.areEqual(policy.getCharactersNotAllowed(), excludedChars) && policy.isEnforceNumeric() == numeric) {
            return Unit.INSTANCE;
        }
        policy.setPasswordLength(passwordLength);
        policy.setEnforceStartWithAlphabet(startWithAlphabet);
        policy.setEnforceMixedCase(mixedCase);
        policy.setEnforceNumeric(numeric);
        policy.setNumberOfSpecialCharacters(specialCount);
        // A clamped count of 0 turns special-character enforcement off.
        policy.setEnforceSpecialCharacters(specialCount > 0);
        policy.setCharactersNotAllowed(excludedChars);
        // Clamps the live count to the current maximum. The policy has already stored the
        // count limited to the same maximum, so the generated password respects it.
        if (specialCountState.getIntValue() > ((Number) maxSpecialCountState.getValue()).intValue()) {
            specialCountState.setIntValue(((Number) maxSpecialCountState.getValue()).intValue());
        }

        // A new password is generated only on this changed path.
        passwordOutput.setValue(PasswordPolicyUi.generatePassword(policy));
        return Unit.INSTANCE;
    }
}
