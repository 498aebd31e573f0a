/*
 * Exposes a ZVaultPlan through getPlanId, plus a boolean org-user flag.
 */
package app.vault;

import com.zoho.sdk.vault.model.ZVaultPlan;

public interface PassphraseTimeHolder {
    ZVaultPlan getPlanId();

    boolean isOrgUser();
}
