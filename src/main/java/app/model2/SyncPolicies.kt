/*
 * Groups the MFA and password policy objects found under mfa_policy and password_policy. Both are
 * required.
 */
package app.model2

import com.google.gson.annotations.SerializedName as c_2
import com.zoho.accounts.lannovo.v2.model.MFAPolicy as MfaPolicy
import com.zoho.accounts.lannovo.v2.model.PasswordPolicy as PasswordPolicy2

data class SyncPolicies(
    @c_2("mfa_policy")
    var mfaPolicy: MfaPolicy,
    @c_2("password_policy")
    var passwordPolicy: PasswordPolicy2
)
