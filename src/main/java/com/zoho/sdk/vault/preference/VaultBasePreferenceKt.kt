/*
 * Reads and writes delegated properties as Gson JSON strings in a VaultBasePreference. The getters
 * take the stored key name and defaults from the PreferenceEntry annotation. A property with no
 * annotations falls back to its own name and to zero, empty or false. getValueFormJson and
 * setValueAsJson encrypt the key, and separately the value, when the preference or the annotation
 * asks, so both sides reach the same decision for a round trip.
 */
@file:JvmName("VaultBasePreferenceKt")

package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.util.AppUtil.createBaseGsonBuilder
import kotlin.reflect.KProperty as StyleKey
import kotlin.reflect.jvm.javaType
import java.util.NoSuchElementException

/**
 * A property named token with no annotations is stored under token; if annotations exist but none
 * is PreferenceEntry, getPreferenceEntry throws.
 */
internal fun <R> StyleKey<R>.getPreferenceKey(): String {
    return if (annotations.isEmpty()) {
        name
    } else {
        annotations.getPreferenceEntry().value
    }
}

internal fun <R> StyleKey<R>.getDefaultString(): String {
    return if (annotations.isEmpty()) {
        ""
    } else {
        annotations.getPreferenceEntry().defaultSting
    }
}

internal fun <R> StyleKey<R>.getDefaultInt(): Int {
    return if (annotations.isEmpty()) {
        0
    } else {
        annotations.getPreferenceEntry().defaultInt
    }
}


internal fun <R> StyleKey<R>.getDefaultFloat(): Float {
    return if (annotations.isEmpty()) {
        0f
    } else {
        annotations.getPreferenceEntry().defaultFloat
    }
}

private fun <R> StyleKey<R>.getDefaultDouble(): Double {
    return if (annotations.isEmpty()) {
        0.toDouble()
    } else {
        annotations.getPreferenceEntry().defaultDouble
    }
}

internal fun <R> StyleKey<R>.getDefaultLong(): Long {
    return if (annotations.isEmpty()) {
        0
    } else {
        annotations.getPreferenceEntry().defaultLong
    }
}

internal fun <R> StyleKey<R>.getDefaultBoolean(): Boolean {
    return if (annotations.isEmpty()) {
        false
    } else {
        annotations.getPreferenceEntry().defaultBoolean
    }
}

private fun <R> StyleKey<R>.isForceEncryptKey(): Boolean {
    return if (annotations.isEmpty()) {
        false
    } else {
        annotations.getPreferenceEntry().isForceEncryptKey
    }
}

private fun <R> StyleKey<R>.isForceEncryptValue(): Boolean {
    return if (annotations.isEmpty()) {
        false
    } else {
        annotations.getPreferenceEntry().isForceEncryptValue
    }
}

@Suppress("IMPLICIT_CAST_TO_ANY")
internal fun <T> getValueFormJson(thisRef: VaultBasePreference, property: StyleKey<*>, defaultValue: T): T {
    val k = property.getPreferenceKey()
    // Deterministic key encryption yields the same stored name that setValueAsJson wrote, so the
    // lookup finds it.
    val key = if (thisRef.isEncryptedKey || property.isForceEncryptKey()) thisRef.encryptKey(k) else k
    // A missing entry returns defaultValue without decrypting or parsing.
    val data = thisRef.preference.getString(key, null) ?: return defaultValue
    val value = if (thisRef.isEncryptedValue || property.isForceEncryptValue()) thisRef.decryptValue(data, thisRef.preferenceName) else data
    // javaType keeps generic arguments, so a HashSet<ZVFeature> property parses with its element
    // type.
    return createBaseGsonBuilder().create().fromJson<T>(value, property.returnType.javaType)
}

internal fun setValueAsJson(thisRef: VaultBasePreference, property: StyleKey<*>, value: Any?) {
    val json = createBaseGsonBuilder().create().toJson(value)
    var k = property.getPreferenceKey()
    k = if (thisRef.isEncryptedKey || property.isForceEncryptKey()) thisRef.encryptKey(k) else k
    // apply queues the write asynchronously; the value is encrypted with preferenceName as
    // associated data, matching the read path.
    thisRef.preference.edit().putString(k, if (thisRef.isEncryptedValue || property.isForceEncryptValue()) thisRef.encryptValue(json, thisRef.preferenceName) else json).apply()
}

private fun List<Annotation>.getPreferenceEntry(): PreferenceEntry {
    for (element in this) if (element is PreferenceEntry) return element
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}
