/*
 * Contract for an editor that validates secret fields: it exposes the entered values and selected
 * fields and returns, for each field, a validity flag with a password validation result.
 */
package app.vault2;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.SecretField;

import kotlin.Pair;
import vault.access.PasswordValidationResult;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public interface SecretEditorContract {
    ValidationConstants CONSTANTS = ValidationConstants.instance;

    LinkedHashMap getFieldValues();

    LinkedHashSet getSelectedFields();

    Pair<Boolean, PasswordValidationResult> validateField(String str, SecretField secretField, boolean z, PasswordPolicy passwordPolicy, boolean z2);
}
