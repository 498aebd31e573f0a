/*
 * A preference delegate for a Classification, with PERSONAL as the default for every property.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.Classification
import kotlin.reflect.KProperty

internal class ClassificationPreferenceManager : AnyPreferenceManager<Classification>() {
    override fun getDefaultValue(property: KProperty<*>): Classification = Classification.PERSONAL
}
