/*
 * Watches the ratings config flow, and when a non-null config's string form differs from the saved
 * last response, resets rating progress, saves the new string and applies the config as the new
 * criteria.
 */
package com.zoho.zennonix.rateus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import logging.AppticsLogger

internal class ConfigListener() {

    suspend operator fun invoke(scope: CoroutineScope) {
        AppticsLogger.log("ZennonixRatings: Listening for Ratings configs.")
        // collectLatest cancels handling of a value once a newer one arrives, and invoke suspends
        // for as long as the flow runs.
        ZennonixInAppRatings.moduleOf().collectLatest {
            AppticsLogger.log("ZennonixRatings: Configs from network received.")
            AppticsLogger.log("ZennonixRatings: ${it?.toString() ?: "null"}")
            if (it != null) {
                // Equal toString output counts as unchanged.
                if (ZennonixInAppRatings.lastNetworkResponseOf() != it.toString()) {
                    AppticsLogger.log("ZennonixRatings: Local configs not matching Network config.")
                    ZennonixInAppRatings.resetProgress()
                    ZennonixInAppRatings.ratingsPreferences.edit().putString("lastNetworkResponse", it.toString()).apply()
                    ZennonixInAppRatings.updateCriteria(it)
                }
            }
        }
    }

}
