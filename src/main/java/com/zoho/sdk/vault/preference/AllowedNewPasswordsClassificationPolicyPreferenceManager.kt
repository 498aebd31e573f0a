/*
 * A preference delegate for the new-password classification policy, giving ALLOW_USER_TO_CONFIGURE
 * as the default for whichever property it backs.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.AllowedNewPasswordsClassificationPolicy
import kotlin.reflect.KProperty

internal class AllowedNewPasswordsClassificationPolicyPreferenceManager : AnyPreferenceManager<AllowedNewPasswordsClassificationPolicy>() {
    override fun getDefaultValue(property: KProperty<*>): AllowedNewPasswordsClassificationPolicy = AllowedNewPasswordsClassificationPolicy.ALLOW_USER_TO_CONFIGURE
}
