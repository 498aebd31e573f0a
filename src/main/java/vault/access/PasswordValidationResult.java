package vault.access;

import java.util.Set;

/**
 * What a password fails of its vault password policy, as PasswordValidation.validatePassword fills
 * it: each failed check's flag, the disallowed characters found, and the policy limits it reports
 * (-1 / Integer.MAX_VALUE when the check passed).
 */
public final class PasswordValidationResult {
    public boolean maxLengthExceeded;
    public boolean minLengthNotMet;
    public boolean startsWithAlphabetFailed;
    public boolean mixedCaseMissing;
    public boolean numericMissing;
    public Set<Character> disallowedCharacters;
    public int requiredSpecialCharacters;
    public boolean specialCharactersMissing;
    public int minimumLength;
    public int maximumLength;

    /**
     * Whether the password passed every check of its policy (no flag set, no disallowed
     * character): the value SecretEditorViewModel.policyEnforced follows.
     */
    public Boolean getValue() {
        boolean valid = !maxLengthExceeded && !minLengthNotMet && !startsWithAlphabetFailed
                && !mixedCaseMissing && !numericMissing && !specialCharactersMissing
                && disallowedCharacters.isEmpty();
        return Boolean.valueOf(valid);
    }
}
