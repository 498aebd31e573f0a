package app.databinding;

import android.view.View;

/**
 * The vault screens' included header layout (slot 2 of ContentVaultBinding and
 * ContentSecretsBinding): its views are those of PageStatusBinding, which binds it.
 */
public final class VaultHeaderBinding {

    private VaultHeaderBinding() {
    }

    public static PageStatusBinding bind(View view) {
        return PageStatusBinding.bind(view);
    }
}
