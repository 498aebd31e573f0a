/*
 * Copies the password generator's Compose state into a PasswordPolicy and publishes a freshly
 * generated password each time it is invoked. The policy object is changed in place, so every
 * holder of it sees the new settings.
 */
package app.passwordpolicy.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.zoho.sdk.vault.db.PasswordPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasswordPolicyApplier implements Function0 {
    public final PasswordPolicy policy;

    public final MutableState excludedCharsState;

    public final MutableState passwordOutput;

    public final MutableState mixedCaseState;

    public final MutableState startWithAlphabetState;

    public final MutableState numericState;

    public final MutableIntState specialCountState;

    public final MutableFloatState lengthState;

    public PasswordPolicyApplier(
            final PasswordPolicy policy, final MutableFloatState lengthState,
            final MutableState startWithAlphabetState, final MutableState mixedCaseState,
            final MutableState numericState, final MutableIntState specialCountState,
            final MutableState excludedCharsState,
            final MutableState passwordOutput
    ) {
        this.policy = policy;
        this.lengthState = lengthState;
        this.startWithAlphabetState = startWithAlphabetState;
        this.mixedCaseState = mixedCaseState;
        this.numericState = numericState;
        this.specialCountState = specialCountState;
        this.excludedCharsState = excludedCharsState;
        this.passwordOutput = passwordOutput;
    }

    @Override
    public final Object invoke() {
        // The float length is truncated, not rounded: 12.9 becomes 12.
        policy.setPasswordLength((int) lengthState.getFloatValue());
        policy.setEnforceStartWithAlphabet(PasswordPolicyUi.isStartWithAlphabet(startWithAlphabetState));
        policy.setEnforceMixedCase(PasswordPolicyUi.isMixedCase(mixedCaseState));
        policy.setEnforceNumeric(PasswordPolicyUi.isNumeric(numericState));
        // The count is stored as it stands, with no clamping to a maximum, unlike the path in
        // PolicyUpdateContinuation.
        policy.setNumberOfSpecialCharacters(specialCountState.getIntValue());
        // Special characters are enforced only for a count above zero: 0 turns enforcement off,
        // and 3 turns it on.
        policy.setEnforceSpecialCharacters(specialCountState.getIntValue() > 0);
        policy.setCharactersNotAllowed((String) excludedCharsState.getValue());
        // Generation comes after every setter, so the password reflects the whole updated policy.
        passwordOutput.setValue(PasswordPolicyUi.generatePassword(policy));
        return Unit.INSTANCE;
    }
}
