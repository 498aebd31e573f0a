/*
 * Click handler for the vault settings screen whose action picks the behaviour: 0 and 1 open
 * VaultCooldownPreferenceActivity with cooldown_type 1 or 2, and any other value acts as back
 * navigation, closing the activity or removing its last fragment.
 */
package app.settings;


import android.content.Intent;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.base.VaultCooldownPreferenceActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.paywall.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VaultSettingsClickListener implements View.OnClickListener {
    /**
     * 0 and 1 open the cooldown screen; every other value means back.
     */
    public final int action;
    public final VaultSettingsActivity activity;

    public VaultSettingsClickListener(VaultSettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VaultSettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    int defaultValue = VaultSettingsActivity.defaultValue;
                    Intent intent = new Intent(activity, VaultCooldownPreferenceActivity.class);
                    intent.putExtra("cooldown_type", 1);
                    // Launching through the activity's result launcher returns the cooldown
                    // screen's result to the callback registered with that launcher.
                    activity.getActivityResultLauncher().launch(intent);
                    return;
                }
            case 1:
                {
                    int defaultValue = VaultSettingsActivity.defaultValue;
                    Intent intent = new Intent(activity, VaultCooldownPreferenceActivity.class);
                    // Same as action 0 except for cooldown_type 2.
                    intent.putExtra("cooldown_type", 2);
                    activity.getActivityResultLauncher().launch(intent);
                    return;
                }
            default:
                {
                    int defaultValue = VaultSettingsActivity.defaultValue;
                    // Back navigation: close the screen, or drop the topmost fragment if one is shown
                    if (activity.getSupportFragmentManager().getFragments().isEmpty()) {
                        activity.finish();
                    } else {
                        androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        List fragments = activity.getSupportFragmentManager().getFragments();
                        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                        // CollectionsKt.last picks the last entry of getFragments; the isEmpty
                        // check above keeps that list non-empty, so it never throws
                        // NoSuchElementException here.
                        transaction.remove((androidx.fragment.app.Fragment) CollectionsKt.last(fragments));
                        // commit schedules the removal to run on the main thread rather than at
                        // once.
                        transaction.commit();
                    }
                    return;
                }
        }
    }
}
