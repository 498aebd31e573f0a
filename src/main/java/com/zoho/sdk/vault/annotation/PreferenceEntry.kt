package com.zoho.sdk.vault.annotation

/**
 * Names the stored key of a delegated preference property and the default returned while the key
 * is absent; the force flags encrypt the key or value even in a preference file that does not
 * encrypt them otherwise.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferenceEntry(
    val value: String,
    val defaultSting: String = "",
    val defaultInt: Int = 0,
    val defaultFloat: Float = 0f,
    val defaultDouble: Double = 0.0,
    val defaultLong: Long = 0L,
    val defaultBoolean: Boolean = false,
    val isForceEncryptKey: Boolean = false,
    val isForceEncryptValue: Boolean = false
)
