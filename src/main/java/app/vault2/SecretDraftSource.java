package app.vault2;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.SecretField;

import kotlin.Pair;
import vault.access.PasswordValidationResult;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The draft editor's field values, selected fields and field check, under the names the draft
 * gives them; as a SecretEditorContract (the field rows) they are the same.
 */
public interface SecretDraftSource extends SecretEditorContract {
    LinkedHashMap getFieldMap();

    LinkedHashSet getSelectedFieldIds();

    Pair processFieldValue(String str, SecretField secretField, boolean z, PasswordPolicy passwordPolicy, boolean z2);

    @Override
    default LinkedHashMap getFieldValues() {
        return getFieldMap();
    }

    @Override
    default LinkedHashSet getSelectedFields() {
        return getSelectedFieldIds();
    }

    @Override
    @SuppressWarnings("unchecked")
    default Pair<Boolean, PasswordValidationResult> validateField(String str, SecretField secretField, boolean z, PasswordPolicy passwordPolicy, boolean z2) {
        return processFieldValue(str, secretField, z, passwordPolicy, z2);
    }
}
