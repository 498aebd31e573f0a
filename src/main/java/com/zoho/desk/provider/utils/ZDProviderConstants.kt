/*
 * Key of the feature-flag entry that getFeatureFlags moves into headers.
 */
package com.zoho.desk.provider.utils

internal const val FEATURE_FLAGS = "featureFlags"
