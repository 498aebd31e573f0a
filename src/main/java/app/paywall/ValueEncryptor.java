package app.paywall;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.FieldType;

import app.util.PasswordValidation;

import kotlin.Pair;
import kotlin.text.StringsKt;

import vault.access.PasswordValidationResult;

/**
 * The field check the secret editors share (SecretEditViewModel.validateField,
 * SecretDraftViewModel.processFieldValue): whether the value entered for a field may be saved, and
 * when a password breaks the vault's password policy, what it breaks (the editor shows it through
 * PasswordValidation.getErrorMessage).
 */
public abstract class ValueEncryptor {

    /**
     * A mandatory field (enforceMandatory) must not be blank; while the password policy applies
     * (policyActive) a password field's non-empty value must pass it. Anything else is valid.
     */
    public static Pair<Boolean, PasswordValidationResult> validateField(Object editor, String value, SecretField field, boolean policyActive, PasswordPolicy passwordPolicy, boolean enforceMandatory) {
        if (enforceMandatory && StringsKt.isBlank(value)) {
            return new Pair<>(Boolean.FALSE, null);
        }
        if (policyActive && passwordPolicy != null && field.getFieldType() == FieldType.PASSWORD && value.length() > 0) {
            PasswordValidationResult result = PasswordValidation.validatePassword(passwordPolicy, value);
            boolean valid = !result.maxLengthExceeded && !result.minLengthNotMet && !result.startsWithAlphabetFailed
                    && !result.mixedCaseMissing && !result.numericMissing && !result.specialCharactersMissing
                    && result.disallowedCharacters.isEmpty();
            return new Pair<>(Boolean.valueOf(valid), valid ? null : result);
        }
        return new Pair<>(Boolean.TRUE, null);
    }

    /**
     * A payment card's number as the vault stores it before it is encrypted with the secret
     * (SaveSecretClickListener): the digits without the spaces and dashes the card form groups them
     * with.
     */
    public static String encrypt(String cardNumber) {
        return cardNumber.replaceAll("[\\s-]", "");
    }
}
