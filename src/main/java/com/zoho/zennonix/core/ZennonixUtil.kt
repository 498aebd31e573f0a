package com.zoho.zennonix.core

/**
 * The time every stat is stamped with: the wall clock in milliseconds since the epoch.
 */
fun getCurrentTime(): Long = System.currentTimeMillis()
