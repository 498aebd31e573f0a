package com.zoho.zennonix.core.exceptions

/**
 * How many device and user pairs one sync reads from the crash and non-fatal tables (a plain cap
 * of 10; no other value for it is in the app).
 */
internal const val DEFAULT_GROUP_COUNT = 10
