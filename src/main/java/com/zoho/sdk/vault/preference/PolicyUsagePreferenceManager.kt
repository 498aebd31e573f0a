/*
 * Gives PolicyUsage.DEFAULT as the default for every PolicyUsage property this delegate backs,
 * whatever property is passed in.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.PolicyUsage
import kotlin.reflect.KProperty

internal class PolicyUsagePreferenceManager : AnyPreferenceManager<PolicyUsage>() {

    override fun getDefaultValue(property: KProperty<*>): PolicyUsage {
        return PolicyUsage.DEFAULT
    }
}
