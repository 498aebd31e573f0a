/*
 * Holds a set of distinct strings that reads from and writes to comma separated text. fromString
 * splits and drops empty entries, and toString joins the entries in sorted order.
 */
package com.zoho.sdk.vault.model

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class CSVString(var value: HashSet<String> = HashSet()) {
    fun toSortedArray(): List<String> {
        // Sorts by natural String order, so toString gives the same text for equal sets however
        // the HashSet iterates.
        return value.sortedWith { first, second -> first.compareTo(second) }
    }

    companion object {
        // Parses a comma separated list into its distinct entries
        @JvmStatic
        fun fromString(string: String): CSVString {
            // Entries are not trimmed, so "a,,b,a" gives {a, b} while "a, b" gives {"a", " b"}.
            return CSVString(HashSet(string.split(",").filter { it.isNotEmpty() }))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CSVString

        // Compares contents only, ignoring insertion order.
        if (value.toSet() != (other as CSVString).value.toSet()) return false

        return true
    }

    override fun hashCode(): Int {
        // A HashSet's hash is the sum of its element hashes, so sets with equal contents hash
        // equally, which matches equals.
        return value.hashCode()
    }

    override fun toString(): String {
        return TextUtils.join(",", this.toSortedArray())
    }
}
