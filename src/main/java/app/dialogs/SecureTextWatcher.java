package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.sdk.vault.model.SecureData;

import kotlin.jvm.functions.Function1;

/**
 * Watches a secret field's input: each change becomes the field's new value (to be encrypted when
 * the secret is saved), then the edited text goes to the callback (which checks the field).
 */
public final class SecureTextWatcher implements TextWatcher {
    public final SecureData secureData;
    public final Function1 callback;

    public SecureTextWatcher(SecureData secureData, Function1 callback) {
        this.secureData = secureData;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.secureData.setNewValue(String.valueOf(editable));
        this.callback.invoke(editable);
    }
}
