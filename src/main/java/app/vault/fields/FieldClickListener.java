package app.vault.fields;

import android.view.View;

import com.zoho.sdk.vault.db.SecretField;

/**
 * The password row's click listener under the name SecretFieldAdapter uses: each click is handed on
 * to PasswordToggleListener of the same kind (0 the end icon's reveal toggle, 1 the detail toggle,
 * 2 copy).
 */
public final class FieldClickListener implements View.OnClickListener {
    public final PasswordToggleListener listener;

    public FieldClickListener(SecretField secretField, SecretViewHolder holder) {
        this.listener = new PasswordToggleListener(secretField, holder);
    }

    public FieldClickListener(SecretViewHolder holder, SecretField secretField, int kind) {
        this.listener = new PasswordToggleListener(holder, secretField, kind);
    }

    @Override
    public void onClick(View view) {
        this.listener.onClick(view);
    }
}
