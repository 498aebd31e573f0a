/*
 * Supplies ZVaultPlan.FREE as the default plan, whichever property is asked.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.ZVaultPlan
import kotlin.reflect.KProperty as StyleKey

internal class ZVaultPlanPreferenceManager : AnyPreferenceManager<ZVaultPlan>() {
    override fun getDefaultValue(property: StyleKey<*>) = ZVaultPlan.FREE
}
