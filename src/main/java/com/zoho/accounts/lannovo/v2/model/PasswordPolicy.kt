/*
 * Gson-mapped password rules: length bounds, minimum digit and special-character counts, a
 * mixed-case flag and a history count.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this without the constructor, leaving absent keys zero or false.
 */
data class PasswordPolicy(

    @SerializedName("max_length")
    val `maxLength`: Int,

    @SerializedName("min_numeric_chars")
    val `minNumericChars`: Int,

    @SerializedName("min_special_chars")
    val `minSpecialChars`: Int,

    @SerializedName("min_length")
    val `minLength`: Int,

    @SerializedName("mixed_case_enforced")
    val `mixedCaseEnforced`: Boolean,

    @SerializedName("history")
    val `history`: Int
)
