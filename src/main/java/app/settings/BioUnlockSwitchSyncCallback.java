/*
 * Keeps the vault settings screen's second toggle in step with stored state: each time a fragment
 * resumes under the manager this callback watches, it re-reads the current user's biometric unlock
 * token and checks the switch only if one exists.
 */
package app.settings;

import kotlin.text.StringsKt;

import android.content.Context;

import app.databinding.SwitchItemBaseBinding;
import app.resources.VariantHolder;
import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BioUnlockSwitchSyncCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final VaultSettingsActivity activity;

    public BioUnlockSwitchSyncCallback(VaultSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentResumed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        VaultSettingsActivity activity = this.activity;
        SwitchItemBaseBinding binding = activity.getBinding();
        Context appContext = LannoVoApplication.appContext;
        // The current user's zuid comes from app-wide preferences and defaults to an empty string;
        // for a zuid of 123 the key becomes vault_bio_unlock_token123.
        String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // The switch is on only while a biometric unlock token is stored
        String key = "vault_bio_unlock_token".concat(userZuid != null ? userZuid : "");
        Intrinsics.checkNotNullParameter(key, "key");
        String token = new VariantHolder(activity).getPrefs().getString(key, null);
        // A blank token, such as one made only of spaces, counts as absent.
        boolean hasToken = !(token == null || StringsKt.isBlank(token));
        binding.secondToggle.setChecked(hasToken);
    }
}
