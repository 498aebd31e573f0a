/*
 * Supplies an empty ZVFeature set as the default for feature-set preference properties.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.ZVFeature
import kotlin.reflect.KProperty as StyleKey

internal class ZVFeaturePreferenceManager : AnyPreferenceManager<HashSet<ZVFeature>>() {
    override fun getDefaultValue(property: StyleKey<*>) = HashSet<ZVFeature>()
}
