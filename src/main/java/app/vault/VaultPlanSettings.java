/*
 * Read-only accessors for plan-level settings: the trial plan, a retention period counted in days,
 * policy ids and a last-update time held as longs, a PolicyUsage object, and a set of boolean
 * permission flags. No setters are declared, so each implementation decides where these values
 * come from.
 */
package app.vault;

import com.zoho.sdk.vault.model.PolicyUsage;
import com.zoho.sdk.vault.model.ZVaultPlan;

public interface VaultPlanSettings {
    boolean getRestrictPersonalAudit();

    boolean getShowUserDefinedSecretTypes();

    ZVaultPlan getTrialPlanId();

    int getDataRetentionPeriodInDays();

    long getDefaultPasswordPolicyId();

    long getLastConfigUpdatedTime();

    long getMasterPasswordPolicyId();

    PolicyUsage getPolicyUsage();

    boolean isAllowAddFolder();

    boolean isAllowAddSecrets();

    boolean isAllowEnterpriseSecrets();

    boolean isAllowMultipleUrls();

    boolean isAllowOfflineAccess();

    boolean isAllowPassphrasePaste();

    boolean isAllowPersonalSecrets();

    boolean isAllowSamePasswordName();

    boolean isAllowSharingSecrets();

    boolean isAllowSharingSecretsWithOutsiders();

    boolean isAssignParentAsOwnerOfSubFolders();

    boolean isGeoRestrictionEnabled();
}
